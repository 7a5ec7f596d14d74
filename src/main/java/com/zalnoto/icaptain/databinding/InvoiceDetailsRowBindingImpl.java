/*
 * Binds one invoice line, an OrderDetails held in mItem, onto a row of nine views: name, count,
 * price and total texts, a selection check box, a take-away check box, two quantity buttons and a
 * root layout whose background depends on the row position. Each setter stores its value, ORs a
 * bit into mDirtyFlags under the object lock and asks for a rebind. executeBindings later takes
 * and clears those bits and refreshes only the view groups whose bits are set. The three buttons
 * share one click dispatcher that forwards the clicked view and the current item to the
 * ButtonHandlers in mHl.
 */
package com.zalnoto.icaptain.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public class InvoiceDetailsRowBindingImpl extends InvoiceDetailsRowBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final com.zalnoto.lib.CustomersControls.cTextView nameView;
    @NonNull
    private final com.zalnoto.lib.CustomersControls.cTextView countView;
    @NonNull
    private final com.zalnoto.lib.CustomersControls.cTextView priceView;
    @NonNull
    private final com.zalnoto.lib.CustomersControls.cTextView totalView;
    @NonNull
    private final android.support.v7.widget.AppCompatCheckBox takeAwayCheckBox;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener itemCheckCallback;
    @Nullable
    private final android.view.View.OnClickListener plusCallback;
    @Nullable
    private final android.view.View.OnClickListener minusCallback;

    public InvoiceDetailsRowBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's 9 bound views into an array, and the private
        // constructor then picks them out by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private InvoiceDetailsRowBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices 1, 5 and 3 go to the superclass as the item check box, minus button and plus
        // button; indices 0, 2, 4, 6, 7 and 8 are kept in this class.
        super(bindingComponent, root, 0
            , (android.support.v7.widget.AppCompatCheckBox) bindings[1]
            , (com.zalnoto.lib.CustomersControls.cButtonIcon) bindings[5]
            , (com.zalnoto.lib.CustomersControls.cButtonIcon) bindings[3]
            );
        // Each view's tag is cleared once the view has been mapped, so the binding marker no
        // longer sits on it.
        this.ItemCheckBox.setTag(null);
        this.MinusBtn.setTag(null);
        this.PlusBtn.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameView = (com.zalnoto.lib.CustomersControls.cTextView) bindings[2];
        this.nameView.setTag(null);
        this.countView = (com.zalnoto.lib.CustomersControls.cTextView) bindings[4];
        this.countView.setTag(null);
        this.priceView = (com.zalnoto.lib.CustomersControls.cTextView) bindings[6];
        this.priceView.setTag(null);
        this.totalView = (com.zalnoto.lib.CustomersControls.cTextView) bindings[7];
        this.totalView.setTag(null);
        this.takeAwayCheckBox = (android.support.v7.widget.AppCompatCheckBox) bindings[8];
        this.takeAwayCheckBox.setTag(null);
        // setRootTag attaches this binding to the root view so the binding can be looked up from
        // that view later.
        setRootTag(root);
        // listeners
        itemCheckCallback = new OnClickListener(this, 1);
        plusCallback = new OnClickListener(this, 2);
        minusCallback = new OnClickListener(this, 3);
        // Marks everything dirty, so the first pass fills every view and sets the click listeners
        // even before any variable is set.
        invalidateAll();
    }

    /**
     * Assigns 0x8 instead of OR-ing it in. Bit 0x8 is part of both masks 0xd and 0x9, and it is
     * the only bit that attaches listeners, so this single bit stands for a full refresh.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Returns true for any set bit, including 0x2 from setHl, even though executeBindings updates
     * no view for that bit.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable id to its typed setter (3 item, 1 handlers, 6 position) and returns false
     * for any other id. A value of the wrong type fails its cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setItem((com.zalnoto.icaptain.Models.OrderDetails) variable);
        }
        else if (1 == variableId) {
            setHl((com.zalnoto.lib.CustomersControls.ButtonHandlers) variable);
        }
        else if (6 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written before the flag, so the rebind that follows reads the new item. Bit 0x1
     * makes the next pass redo the texts, both check boxes, the visibility and the background.
     */
    @Override
    public void setItem(@Nullable com.zalnoto.icaptain.Models.OrderDetails Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * Bit 0x2 is part of no mask in executeBindings, so a new handler changes no view; the handler
     * is read only when a click arrives.
     */
    @Override
    public void setHl(@Nullable com.zalnoto.lib.CustomersControls.ButtonHandlers Hl) {
        this.mHl = Hl;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Bit 0x4 belongs only to mask 0xd, so changing just the position recomputes only the
     * background color.
     */
    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Copies and zeroes the dirty bits under the lock, so a setter that runs during this pass
     * leaves its bit for the next pass instead of losing it.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalnoto.icaptain.Models.OrderDetails item = mItem;
        com.zalnoto.lib.CustomersControls.ButtonHandlers hl = mHl;
        java.lang.Integer Position = mPosition;
        java.lang.String itemCountText = null;
        java.lang.String itemPriceText = null;
        java.lang.String itemTotalText = null;
        int backgroundColor = 0;
        boolean itemIsSelectedUnboxed = false;
        boolean notTakeAway = false;
        java.lang.String itemItemName = null;
        int visibility = 0;

        // Mask 0xd combines 0x1 (item), 0x4 (position) and 0x8 (full refresh), because the
        // background depends on both item and position. Example: after only setPosition the flags
        // are 0x4, so 0x4 & 0xd is non-zero while 0x4 & 0x9 is zero, and the inner block is
        // skipped.
        if ((dirtyFlags & 0xdL) != 0) {

            if ((dirtyFlags & 0x9L) != 0) {
                float itemTotal = 0.0f;
                int itemTransfer = 0;
                float itemCount = 0.0f;
                java.lang.Boolean itemIsSelected = null;
                com.zalnoto.icaptain.Models.Items itemItem = null;
                int itemTakeAway = 0;
                float itemPrice = 0.0f;

                // With a null item every local keeps its default: the texts become "0.0", the name
                // stays null, the take-away box ends up checked and the row stays visible.
                if (item != null) {
                    // read item.total
                    itemTotal = item.getTotal();
                    // read item.item
                    itemItem = item.getItem();
                    // read item.TakeAway
                    itemTakeAway = item.TakeAway;
                    // read item.price
                    itemPrice = item.price;
                    // read item.transfer
                    itemTransfer = item.transfer;
                    // read item.countOfItems
                    itemCount = item.getCountOfItems();
                    // read item.isSelected
                    itemIsSelected = item.isSelected;
                }
                // Builds the text by concatenating a float with a string, so a total of 12.5 gives
                // "12.5" and a whole 3 gives "3.0".
                itemTotalText = "" + itemTotal;
                // The take-away box is checked when TakeAway is 0; for example, TakeAway 1 leaves
                // it unchecked.
                notTakeAway = itemTakeAway == 0;
                itemPriceText = "" + itemPrice;
                boolean notTransferred = itemTransfer == 0;
                itemCountText = "" + itemCount;
                // safeUnbox turns a null isSelected into false, so the selection box is then
                // unchecked.
                itemIsSelectedUnboxed = android.databinding.ViewDataBinding.safeUnbox(itemIsSelected);
                if((dirtyFlags & 0x9L) != 0) {
                    if(notTransferred) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                if (itemItem != null) {
                    // read item.item.Name
                    itemItemName = itemItem.Name;
                }

                // transferred rows hide the check box and the quantity buttons
                visibility = ((notTransferred) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            // A null position unboxes to 0, and getBackgroundColor then receives 0.
            int PositionUnboxed = android.databinding.ViewDataBinding.safeUnbox(Position);
            if (item != null) {
                // read item.getBackgroundColor(Position)
                backgroundColor = item.getBackgroundColor(PositionUnboxed);
            }
        }
        // Views are written only after every value is computed, and each block tests the same mask
        // used above, so it writes only what was recomputed.
        if ((dirtyFlags & 0x9L) != 0) {
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.ItemCheckBox, itemIsSelectedUnboxed);
            this.ItemCheckBox.setVisibility(visibility);
            this.MinusBtn.setVisibility(visibility);
            this.PlusBtn.setVisibility(visibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, itemItemName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.countView, itemCountText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceView, itemPriceText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.totalView, itemTotalText);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.takeAwayCheckBox, notTakeAway);
        }
        // Listeners are attached only on a full refresh, because the callback objects are final
        // and never change.
        if ((dirtyFlags & 0x8L) != 0) {
            this.ItemCheckBox.setOnClickListener(itemCheckCallback);
            this.MinusBtn.setOnClickListener(minusCallback);
            this.PlusBtn.setOnClickListener(plusCallback);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // When item is null, backgroundColor stays 0 and is still passed to setBRColor.
            com.zalnoto.lib.Basics.BasicModel.setBRColor(this.rootLayout, backgroundColor);
        }
    }

    /**
     * All three source ids run the same code. The handler and item are read at click time; a null
     * handler makes the click do nothing, and a null item is passed on as null. The handler can
     * tell the three views apart only by the view argument.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.zalnoto.lib.CustomersControls.ButtonHandlers hl = mHl;
                com.zalnoto.icaptain.Models.OrderDetails item = mItem;
                boolean hlJavaLangObjectNull = false;

                hlJavaLangObjectNull = (hl) != (null);
                if (hlJavaLangObjectNull) {
                    hl.onClick(callbackArg_0, item);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.zalnoto.lib.CustomersControls.ButtonHandlers hl = mHl;
                com.zalnoto.icaptain.Models.OrderDetails item = mItem;
                boolean hlJavaLangObjectNull = false;

                hlJavaLangObjectNull = (hl) != (null);
                if (hlJavaLangObjectNull) {
                    hl.onClick(callbackArg_0, item);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.zalnoto.lib.CustomersControls.ButtonHandlers hl = mHl;
                com.zalnoto.icaptain.Models.OrderDetails item = mItem;
                boolean hlJavaLangObjectNull = false;

                hlJavaLangObjectNull = (hl) != (null);
                if (hlJavaLangObjectNull) {
                    hl.onClick(callbackArg_0, item);
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Returns false because this binding registers no observable fields.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
