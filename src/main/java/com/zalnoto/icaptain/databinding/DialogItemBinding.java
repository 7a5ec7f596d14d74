/*
 * Binds a dialog layout to one Items object and one ButtonHandlers object. Setting either variable
 * sets a bit in mDirtyFlags and asks for a rebind. executeBindings then takes and clears those
 * bits under the object lock and writes the item's name, image and price into the views. Five
 * click listeners, each built with its own source id, are attached to the buttons and checkbox and
 * send every click to _internalCallbackOnClick, which hands the clicked view and the current item
 * to the handler. Instances come from the inflate and bind factories, which check the root view's
 * tag first.
 */
package com.zalnoto.icaptain.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zalnoto.icaptain.Models.Items;
import com.zalnoto.icaptain.R;
import com.zalnoto.lib.CustomersControls.ButtonHandlers;

/**
 * Implements the callback listener interface so the five listeners built in the constructor can
 * report clicks back to this object by source id.
 */
public class DialogItemBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Unit1 and NotesETxt are looked up by resource id and land in slots 9 and 10 of the
        // bindings array, so the constructor does not clear their tags; slots 0 to 8 hold the
        // other views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.Unit1, 9);
        sViewsWithIds.put(R.id.NotesETxt, 10);
    }
    // views
    @NonNull
    public final com.zalnoto.lib.CustomersControls.cButton Cancel;
    @NonNull
    public final com.zalnoto.lib.CustomersControls.cEditText NotesETxt;
    @NonNull
    public final com.zalnoto.lib.CustomersControls.cButton Save;
    @NonNull
    public final android.support.v7.widget.AppCompatCheckBox TakeAwayCk;
    @NonNull
    public final com.zalnoto.lib.CustomersControls.cEditText Unit1;
    @NonNull
    public final com.zalnoto.lib.CustomersControls.cButtonIcon Unit1Minus;
    @NonNull
    public final com.zalnoto.lib.CustomersControls.cButtonIcon Unit1Plus;
    // variables
    @Nullable
    private Items mItem;
    @Nullable
    private ButtonHandlers mHl;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final com.zalnoto.lib.CustomersControls.cTextView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final com.zalnoto.lib.CustomersControls.cEditText mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;

    public DialogItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings fills an 11-slot array from the root, and the casts below depend on each
        // slot holding the view type this layout puts there; a different view type would throw
        // ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.Cancel = (com.zalnoto.lib.CustomersControls.cButton) bindings[8];
        this.Cancel.setTag(null);
        this.NotesETxt = (com.zalnoto.lib.CustomersControls.cEditText) bindings[10];
        this.Save = (com.zalnoto.lib.CustomersControls.cButton) bindings[7];
        this.Save.setTag(null);
        this.TakeAwayCk = (android.support.v7.widget.AppCompatCheckBox) bindings[6];
        this.TakeAwayCk.setTag(null);
        this.Unit1 = (com.zalnoto.lib.CustomersControls.cEditText) bindings[9];
        this.Unit1Minus = (com.zalnoto.lib.CustomersControls.cButtonIcon) bindings[5];
        this.Unit1Minus.setTag(null);
        this.Unit1Plus = (com.zalnoto.lib.CustomersControls.cButtonIcon) bindings[4];
        this.Unit1Plus.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.zalnoto.lib.CustomersControls.cTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.zalnoto.lib.CustomersControls.cEditText) bindings[3];
        this.mboundView3.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // listeners
        mCallback9 = new android.databinding.generated.callback.OnClickListener(this, 4);
        mCallback8 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallback7 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback6 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback10 = new android.databinding.generated.callback.OnClickListener(this, 5);
        // Runs after every view and listener is assigned, so the first rebind never sees a null
        // field. Flag 0x4 also falls inside mask 0x5, so this first pass fills the text views from
        // a null item as well as attaching the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending item or handler bit is replaced by 0x4.
                // Nothing is lost: 0x4 updates the item views through mask 0x5, and the handler
                // bit drives no view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the all-ones starting value before
            // invalidateAll replaces it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 selects the item and id 1 the handler. Any other id stores nothing and returns
        // false. A value of the wrong type throws ClassCastException in the cast.
        if (3 == variableId) {
            setItem((Items) variable);
        }
        else if (1 == variableId) {
            setHl((ButtonHandlers) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable Items Item) {
        this.mItem = Item;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to read and clear the
            // flags. A setter that races a rebind therefore lands either before the snapshot or in
            // the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Nullable
    public Items getItem() {
        return mItem;
    }
    public void setHl(@Nullable ButtonHandlers Hl) {
        this.mHl = Hl;
        synchronized(this) {
            // Bit 0x2 is never tested in executeBindings because the handler is read only when a
            // click arrives. Flags of 0x2 alone skip both branches and change no view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public ButtonHandlers getHl() {
        return mHl;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the flags in one locked step; bits set afterwards wait for the
            // next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemPriceJavaLangObjectNull = null;
        float itemPrice = 0;
        java.lang.String itemName = null;
        // mItem is read once into a local, so name, image and price all come from the same object
        // even if setItem runs during the pass.
        com.zalnoto.icaptain.Models.Items item = mItem;
        java.lang.String itemImage = null;

        // Mask 0x5 matches an item change (0x1) or a full invalidation (0x4). With a null item,
        // name and image stay null and the price text becomes "0.0", because itemPrice keeps its 0
        // and string concatenation formats that float as 0.0.
        if ((dirtyFlags & 0x5L) != 0) {

                if (item != null) {
                    // read item.Price
                    itemPrice = item.Price;
                    // read item.Name
                    itemName = item.Name;
                    // read item.Image
                    itemImage = item.Image;
                }

                // read ("" + item.Price)
                itemPriceJavaLangObjectNull = ("" + itemPrice);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemName);
            com.zalnoto.lib.Basics.BasicModel.loadImage(this.mboundView2, itemImage);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemPriceJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Source ids follow the constructor: Unit1Plus sends 1, Unit1Minus 2, TakeAwayCk 3,
            // Save 4 and Cancel 5.
            this.Cancel.setOnClickListener(mCallback10);
            this.Save.setOnClickListener(mCallback9);
            this.TakeAwayCk.setOnClickListener(mCallback8);
            this.Unit1Minus.setOnClickListener(mCallback7);
            this.Unit1Plus.setOnClickListener(mCallback6);
        }
    }

    /**
     * Every source id 1 to 5 does the same thing: if a handler is set, it receives the clicked
     * view and the item current at click time. Without a handler the click is dropped, and an id
     * outside 1 to 5 matches no case. The handler has to tell the controls apart by the view it
     * receives.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
            boolean hlBoolean = false;
            com.zalnoto.icaptain.Models.Items item = null;
            ButtonHandlers hl = null;

// The fields are copied to locals once, so the null check and the call use the same handler even
// if setHl runs on another thread.
hl = mHl;
hlBoolean = (hl != null);
item = mItem;

        switch (sourceId) {
            case 1: {
if (hlBoolean) {
hl.onClick(callbackArg_0, item);
}
                break;
            }
            case 2: {
if (hlBoolean) {
hl.onClick(callbackArg_0, item);
}
                break;
            }
            case 3: {
if (hlBoolean) {
hl.onClick(callbackArg_0, item);
}
                break;
            }
            case 4: {
if (hlBoolean) {
hl.onClick(callbackArg_0, item);
}
                break;
            }
            case 5: {
if (hlBoolean) {
hl.onClick(callbackArg_0, item);
}
                break;
            }
        }
    }

    @NonNull
    public static DialogItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component use the default one. Overloads given a parent go through
        // DataBindingUtil. Those without a parent inflate with no parent and then call bind, so
        // the tag check applies to them.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<DialogItemBinding>inflate(inflater, R.layout.dialog_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.dialog_item, null, false), bindingComponent);
    }
    @NonNull
    public static DialogItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root tagged for this layout. Any other view, including one with no tag,
        // throws a RuntimeException that names the tag it found.
        if (!"layout/dialog_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogItemBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): hl
        flag 2 (0x4L): null
    flag mapping end*/
}
