/*
 * Data binding for a one-view spinner row. A Category set through setItem or setVariable marks a
 * dirty bit and asks for a rebind, and executeBindings later copies the category's Name into the
 * text view. The setters and executeBindings share mDirtyFlags under a lock on this object, so a
 * change that lands while a pass runs stays marked for the next pass.
 */
package com.zalnoto.icaptain.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.zalnoto.icaptain.Models.Category;

/**
 * Binds one spinner row (BasicSpinnerAdapter): the row is a text view showing item.Name.
 * Dirty bits: 0x1 item, 0x2 full rebind.
 */
public class SpinnerRowBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final com.zalnoto.lib.CustomersControls.cTextView mboundView0;
    // variables
    @Nullable
    private Category mItem;

    public SpinnerRowBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks the inflated tree into an array of one slot; slot 0 is the root text view.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (com.zalnoto.lib.CustomersControls.cTextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with the full-rebind bit, so the first
        // pass sets the text even if no item is ever given.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 is the item variable. Any other id returns false, so the caller can tell that the
        // variable is not part of this layout.
        if (3 == variableId) {
            setItem((Category) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable Category Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Nullable
    public Category getItem() {
        return mItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step; a setItem during the pass sets its bit
        // again and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Category item = mItem;
        java.lang.String itemName = null;

        // Mask 0x3 means item or full rebind. A null item leaves itemName null, so null text is
        // passed to the view.
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                // read item.Name
                itemName = item.Name;
            }
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, itemName);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
