/*
 * Binds one Items object onto a FrameLayout row holding an image, a name text and a price text.
 * setItem sets bit 0x1 and requests a rebind, and executeBindings then loads the image and sets
 * both texts. The static inflate and bind helpers create the binding for the items_order_row
 * layout, and bind rejects a view whose tag does not match it. The ButtonHandlers variable is only
 * stored and returned; no view or listener here uses it.
 */
package com.zalnoto.icaptain.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ItemsOrderRowBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    @NonNull
    private final android.widget.ImageView imageView;
    @NonNull
    private final com.zalnoto.lib.CustomersControls.cTextView nameView;
    @NonNull
    private final com.zalnoto.lib.CustomersControls.cTextView priceView;
    // variables
    @Nullable
    private com.zalnoto.lib.CustomersControls.ButtonHandlers mHl;
    @Nullable
    private com.zalnoto.icaptain.Models.Items mItem;

    /**
     * super runs first with no observed fields. mapBindings then returns the layout's 4 bound
     * views: index 0 root, 1 image, 2 name, 3 price.
     */
    public ItemsOrderRowBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView = (android.widget.ImageView) bindings[1];
        this.imageView.setTag(null);
        this.nameView = (com.zalnoto.lib.CustomersControls.cTextView) bindings[2];
        this.nameView.setTag(null);
        this.priceView = (com.zalnoto.lib.CustomersControls.cTextView) bindings[3];
        this.priceView.setTag(null);
        setRootTag(root);
        // Starts with a full refresh, so the views are filled on the first pass even if setItem is
        // never called.
        invalidateAll();
    }

    /**
     * Here the full-refresh bit is 0x4 and the item bit is 0x1; together they form mask 0x5 in
     * executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * After construction only bits 0x1 and 0x4 can be set, and both lead to a view update.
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
     * Id 3 expects an Items and id 1 a ButtonHandlers; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setItem((com.zalnoto.icaptain.Models.Items) variable);
        }
        else if (1 == variableId) {
            setHl((com.zalnoto.lib.CustomersControls.ButtonHandlers) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.zalnoto.icaptain.Models.Items Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Nullable
    public com.zalnoto.icaptain.Models.Items getItem() {
        return mItem;
    }
    /**
     * Unlike setItem, this neither flags, notifies nor rebinds, so a new handler is visible only
     * through getHl.
     */
    public void setHl(@Nullable com.zalnoto.lib.CustomersControls.ButtonHandlers Hl) {
        this.mHl = Hl;
    }
    @Nullable
    public com.zalnoto.lib.CustomersControls.ButtonHandlers getHl() {
        return mHl;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalnoto.icaptain.Models.Items item = mItem;
        java.lang.String itemImage = null;
        java.lang.String itemName = null;
        float itemPrice = 0;
        java.lang.String itemPrice1 = null;

        // With a null item the image gets a null path, the name text gets null and the price text
        // gets "0.0".
        if ((dirtyFlags & 0x5L) != 0) {
        if (item != null) {
            // read item.Price
            itemPrice = item.Price;
            // read item.Name
            itemName = item.Name;
            // read item.Image
            itemImage = item.Image;
        }

            // The price is turned into text by string concatenation, so 4.75 shows as "4.75" and
            // 10 shows as "10.0".
            itemPrice1 = "" + itemPrice;
        }

        if ((dirtyFlags & 0x5L) != 0) {
            com.zalnoto.lib.Basics.BasicModel.loadImage(this.imageView, itemImage);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, itemName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceView, itemPrice1);
        }
    }

    /**
     * Uses the default DataBindingComponent. The overload below hands the parent to
     * DataBindingUtil, so layout parameters come from it.
     */
    @NonNull
    public static ItemsOrderRowBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemsOrderRowBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot,
            @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ItemsOrderRowBinding) android.databinding.DataBindingUtil.inflate(inflater, com.zalnoto.icaptain.R.layout.items_order_row, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemsOrderRowBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and no attaching, then goes through bind, which checks the root's
     * tag.
     */
    @NonNull
    public static ItemsOrderRowBinding inflate(@NonNull android.view.LayoutInflater inflater,
            @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.zalnoto.icaptain.R.layout.items_order_row, null, false), bindingComponent);
    }

    @NonNull
    public static ItemsOrderRowBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemsOrderRowBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view from any other layout is refused with a RuntimeException that names the tag it
        // found.
        if (!"layout/items_order_row_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemsOrderRowBinding(bindingComponent, view);
    }

    /**
     * No observable fields are tracked, so a field change never triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
