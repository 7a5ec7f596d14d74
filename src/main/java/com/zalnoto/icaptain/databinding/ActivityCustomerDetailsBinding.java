/*
 * Keeps the customer details form in step with a Customers object and sends its two button clicks
 * to a handler. Setters set a dirty bit and ask for a rebind. Later, executeBindings takes the
 * bits and clears them under the lock. It copies the three customer strings into the edit texts
 * when the customer or everything is dirty, and on a full rebind it attaches the text watchers and
 * click listeners. Typing fires the inverse listeners, which write the text back into whichever
 * customer is set at that moment.
 */
package com.zalnoto.icaptain.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.zalnoto.icaptain.Models.Customers;
import com.zalnoto.lib.CustomersControls.ButtonHandlers;

/**
 * Binds activity_customer_details. The name, e-mail and mobile fields are bound both ways to
 * customer.customer, customer.Email and customer.Mob; Save and Cancel send their clicks to hl with
 * the customer. Dirty bits: 0x1 customer, 0x2 hl, 0x4 full rebind.
 */
public class ActivityCustomerDetailsBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.zalnoto.lib.CustomersControls.cEditText mboundView1;
    @NonNull
    private final com.zalnoto.lib.CustomersControls.cEditText mboundView2;
    @NonNull
    private final com.zalnoto.lib.CustomersControls.cEditText mboundView3;
    @NonNull
    public final com.zalnoto.lib.CustomersControls.cButton Save;
    @NonNull
    public final com.zalnoto.lib.CustomersControls.cButton Cancel;
    // variables
    @Nullable
    private Customers mCustomer;
    @Nullable
    private ButtonHandlers mHl;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    // inverse binding events
    private android.databinding.InverseBindingListener mboundView1androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of customer.customer
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // The customer is read when the text changes, so typing after setCustomer writes into
            // the new object; with no customer set, the typed text is not stored anywhere.
            Customers customer = mCustomer;
            if ((customer) != (null)) {
                customer.customer = callbackArg_0;
            }
        }
    };
    private android.databinding.InverseBindingListener mboundView2androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of customer.Email
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            Customers customer = mCustomer;
            if ((customer) != (null)) {
                customer.Email = callbackArg_0;
            }
        }
    };
    private android.databinding.InverseBindingListener mboundView3androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of customer.Mob
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            Customers customer = mCustomer;
            if ((customer) != (null)) {
                customer.Mob = callbackArg_0;
            }
        }
    };

    /**
     * Each captured view has its tag cleared after the cast, and the root is tagged with this
     * binding through setRootTag before the first invalidate.
     */
    public ActivityCustomerDetailsBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots, one per bound view: the root LinearLayout at 0, the three edit texts at 1 to
        // 3, Save at 4 and Cancel at 5. The casts below depend on these indices.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.zalnoto.lib.CustomersControls.cEditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.zalnoto.lib.CustomersControls.cEditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.zalnoto.lib.CustomersControls.cEditText) bindings[3];
        this.mboundView3.setTag(null);
        this.Save = (com.zalnoto.lib.CustomersControls.cButton) bindings[4];
        this.Save.setTag(null);
        this.Cancel = (com.zalnoto.lib.CustomersControls.cButton) bindings[5];
        this.Cancel.setTag(null);
        setRootTag(root);
        // listeners
        mCallback14 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Both listeners are built before invalidateAll, so the first executeBindings has them
        // ready to attach. Their source ids 1 and 2 come back to _internalCallbackOnClick, which
        // does not read them.
        mCallback15 = new android.databinding.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x4 alone is enough for a full pass, because executeBindings tests the
                // text with mask 0x5 and the listeners with 0x4, so both blocks run. Assigning
                // instead of OR-ing also drops any pending 0x1 or 0x2 bit, since 0x4 covers them.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Any nonzero flag counts as pending, including the all-ones start value.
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
     * Id 2 is customer and id 1 is hl; any other id returns false and stores nothing. A value of
     * the wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setCustomer((Customers) variable);
        }
        else if (1 == variableId) {
            setHl((ButtonHandlers) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 makes the next pass reread all three fields. Changes made later to the fields of the
     * same object are not seen, because onFieldChange always returns false; call setCustomer again
     * or invalidateAll to show them.
     */
    public void setCustomer(@Nullable Customers Customer) {
        this.mCustomer = Customer;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Nullable
    public Customers getCustomer() {
        return mCustomer;
    }
    /**
     * Bit 0x2 is in no mask that executeBindings tests, so a new handler rewrites no view. The
     * click callback reads mHl when a click happens, so the new handler still takes effect.
     */
    public void setHl(@Nullable ButtonHandlers Hl) {
        this.mHl = Hl;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public ButtonHandlers getHl() {
        return mHl;
    }

    /**
     * No observable fields are registered, so there is never a change to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed in one locked step. A setter that runs during the pass
        // therefore sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Customers customer = mCustomer;
        java.lang.String customerCustomer = null;
        java.lang.String customerEmail = null;
        java.lang.String customerMob = null;

        // Mask 0x5 means customer or full rebind. For example, after only setCustomer the flags
        // are 0x1: the texts are rewritten, but 0x1 & 0x4 is 0, so the listeners are not attached
        // again. With a null customer the three strings stay null and are passed to setText as
        // null.
        if ((dirtyFlags & 0x5L) != 0) {
            if (customer != null) {
                // read customer.customer
                customerCustomer = customer.customer;
                // read customer.Email
                customerEmail = customer.Email;
                // read customer.Mob
                customerMob = customer.Mob;
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, customerCustomer);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, customerEmail);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, customerMob);
        }
        // Listeners are attached only on a full rebind, and the constructor's invalidateAll makes
        // sure the first pass is one.
        if ((dirtyFlags & 0x4L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
            this.Save.setOnClickListener(mCallback14);
            this.Cancel.setOnClickListener(mCallback15);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both buttons make the same call; the handler tells them apart by the view.
        ButtonHandlers hl = mHl;
        Customers customer = mCustomer;
        // The customer is passed as it is at click time and may be null. A click before setHl is
        // ignored.
        if (hl != null) {
            hl.onClick(callbackArg_0, customer);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): customer
        flag 1 (0x2L): hl
        flag 2 (0x4L): null
    flag mapping end*/
}
