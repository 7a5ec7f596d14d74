/*
 * Wires the two buttons on the main screen to one ButtonHandlers variable. The constructor
 * captures the buttons and builds two click listeners. Then invalidateAll sets bit 0x2, and the
 * first executeBindings attaches the listeners. After that, each click goes through
 * _internalCallbackOnClick, which passes the clicked view and a null model to whatever handler is
 * set at that moment.
 */
package com.zalnoto.icaptain.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.zalnoto.lib.CustomersControls.ButtonHandlers;

/**
 * Binds activity_main. Both buttons send their clicks to hl with no model.
 */
public class ActivityMainBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final com.zalnoto.lib.CustomersControls.cButton OrderBtn;
    @NonNull
    public final com.zalnoto.lib.CustomersControls.cButton RegisterBtn;
    // variables
    @Nullable
    private ButtonHandlers mHl;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;

    public ActivityMainBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root LinearLayout at 0, OrderBtn at 1 and RegisterBtn at 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.OrderBtn = (com.zalnoto.lib.CustomersControls.cButton) bindings[1];
        this.OrderBtn.setTag(null);
        this.RegisterBtn = (com.zalnoto.lib.CustomersControls.cButton) bindings[2];
        this.RegisterBtn.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // The listeners are created before invalidateAll so that the first pass can attach them.
        mCallback12 = new android.databinding.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-rebind bit here, while 0x1 belongs to hl, which is the
                // reverse of the order in the customer details binding.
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
        // Only id 1, for hl, is recognised; any other id returns false.
        boolean variableSet = true;
        if (1 == variableId) {
            setHl((ButtonHandlers) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 is tested nowhere in executeBindings, so setting hl rebinds no view. The handler
     * still takes effect on the next click, because the callback reads mHl at that time.
     */
    public void setHl(@Nullable ButtonHandlers Hl) {
        this.mHl = Hl;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached on a full invalidate; clicks read hl when they happen.
        if ((dirtyFlags & 0x2L) != 0) {
            this.OrderBtn.setOnClickListener(mCallback11);
            this.RegisterBtn.setOnClickListener(mCallback12);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both sources make the same call; the handler tells them apart by the view.
        ButtonHandlers hl = mHl;
        // Clicks do nothing until setHl has been called with a handler.
        if (hl != null) {
            hl.onClick(callbackArg_0, null);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): hl
        flag 1 (0x2L): null
    flag mapping end*/
}
