/*
 * Data binding for one table cell: a LinearLayout whose background comes from the table, and a
 * text view with the table's number. setTable marks bit 0x1 and requests a rebind. executeBindings
 * then reads getTableBackground() and TableNumber and pushes both to the views in one pass. The
 * handler variable is only stored, and the flags in mDirtyFlags are read and cleared under a lock
 * on this object.
 */
package com.zalnoto.icaptain.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.zalnoto.icaptain.Models.Tables;
import com.zalnoto.lib.CustomersControls.ButtonHandlers;

/**
 * Binds one table of the floor grid: its number, on the background that shows whether it is busy.
 * Dirty bits: 0x1 table, 0x2 hl, 0x4 full rebind.
 */
public class TableRowBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.zalnoto.lib.CustomersControls.cTextView mboundView1;
    // variables
    @Nullable
    private Tables mTable;
    @Nullable
    private ButtonHandlers mHl;

    public TableRowBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two bound views: slot 0 is the root layout and slot 1 is the number text.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.zalnoto.lib.CustomersControls.cTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets only the full-rebind bit 0x4, which the 0x5 mask in executeBindings covers, so the
        // first pass draws the cell even before a table is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Ids 7 and 1 map to table and handler; any other id returns false.
        if (7 == variableId) {
            setTable((Tables) variable);
        }
        else if (1 == variableId) {
            setHl((ButtonHandlers) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTable(@Nullable Tables Table) {
        this.mTable = Table;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Nullable
    public Tables getTable() {
        return mTable;
    }
    public void setHl(@Nullable ButtonHandlers Hl) {
        // No view of this row reads the handler.
        this.mHl = Hl;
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
        // Flags are copied and zeroed in one locked step, so a setTable during the pass stays
        // pending for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Tables table = mTable;
        int tableTableBackground = 0;
        int tableTableNumber = 0;
        java.lang.String tableTableNumberText = null;

        // 0x5 means table or full rebind. The hl bit 0x2 lies outside the mask, so a handler
        // change alone redraws nothing.
        if ((dirtyFlags & 0x5L) != 0) {
            if (table != null) {
                // read table.tableBackground
                tableTableBackground = table.getTableBackground();
                // read table.TableNumber
                tableTableNumber = table.TableNumber;
            }
            // Concatenation turns the int into text, e.g. TableNumber 12 gives "12". With a null
            // table both values stay 0, so the cell shows "0" and background 0 is passed on.
            tableTableNumberText = "" + tableTableNumber;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            com.zalnoto.lib.Basics.BasicModel.setbackground_drawable(this.mboundView0, tableTableBackground);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, tableTableNumberText);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): table
        flag 1 (0x2L): hl
        flag 2 (0x4L): null
    flag mapping end*/
}
