/*
 * Keeps the sign-in form in step with a Members object. The mobile and password edit texts are
 * filled from the member and write typed text back into it, and the sign-in button hands the
 * clicked view and the member to hl. Setters set dirty bits and request a rebind. The pass copies
 * the two strings when the member or everything is dirty, and it attaches the watchers and the
 * click listener only on the full rebind that the constructor triggers.
 */
package com.zalnoto.icaptain.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.zalnoto.icaptain.Models.Members;
import com.zalnoto.lib.CustomersControls.ButtonHandlers;

/**
 * Binds login_activity_layout. The mobile and password fields are bound both ways to
 * member.Mobile and member.Password, and SignInBtn sends its click to hl with the member.
 * Dirty bits: 0x1 hl, 0x2 member, 0x4 full rebind.
 */
public class LoginActivityLayoutBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final com.zalnoto.lib.CustomersControls.cEditText MobileTxt;
    @NonNull
    private final com.zalnoto.lib.CustomersControls.cEditText mboundView2;
    @NonNull
    public final com.zalnoto.lib.CustomersControls.cButton SignInBtn;
    // variables
    @Nullable
    private ButtonHandlers mHl;
    @Nullable
    private Members mMember;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    // inverse binding events
    private android.databinding.InverseBindingListener MobileTxtandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of member.Mobile
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(MobileTxt);
            // The member is read when the text changes, so text typed after setMember goes into
            // the new member; with no member set, the text is not stored.
            Members member = mMember;
            if ((member) != (null)) {
                member.Mobile = callbackArg_0;
            }
        }
    };
    private android.databinding.InverseBindingListener mboundView2androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of member.Password
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            Members member = mMember;
            if ((member) != (null)) {
                member.Password = callbackArg_0;
            }
        }
    };

    public LoginActivityLayoutBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root at 0, MobileTxt at 1, the password field at 2 and SignInBtn at 3.
        // The casts below depend on these indices.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.MobileTxt = (com.zalnoto.lib.CustomersControls.cEditText) bindings[1];
        this.MobileTxt.setTag(null);
        this.mboundView2 = (com.zalnoto.lib.CustomersControls.cEditText) bindings[2];
        this.mboundView2.setTag(null);
        this.SignInBtn = (com.zalnoto.lib.CustomersControls.cButton) bindings[3];
        this.SignInBtn.setTag(null);
        setRootTag(root);
        // listeners
        mCallback13 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 runs both blocks of executeBindings, because the mask 0x6 also
                // contains 0x4.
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
        // Id 1 is hl and id 4 is member; any other id returns false and changes nothing.
        boolean variableSet = true;
        if (1 == variableId) {
            setHl((ButtonHandlers) variable);
        }
        else if (4 == variableId) {
            setMember((Members) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 is in no mask that executeBindings tests, so no view is rewritten. The click
     * callback reads mHl at press time, so the new handler is still used.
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
    /**
     * Bit 0x2 rewrites both fields on the next pass: 0x2 & 0x6 is 0x2, which is nonzero. Later
     * edits to this member's fields from code are not seen until setMember or invalidateAll runs
     * again, because onFieldChange watches nothing.
     */
    public void setMember(@Nullable Members Member) {
        this.mMember = Member;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Nullable
    public Members getMember() {
        return mMember;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and zeroed together, so a setter that runs during the pass schedules
        // another pass instead of losing its bit.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Members member = mMember;
        java.lang.String memberMobile = null;
        java.lang.String memberPassword = null;

        // Mask 0x6 means member or full rebind. A null member leaves both strings null, and the
        // fields are then set to null text.
        if ((dirtyFlags & 0x6L) != 0) {
            if (member != null) {
                // read member.Mobile
                memberMobile = member.Mobile;
                // read member.Password
                memberPassword = member.Password;
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.MobileTxt, memberMobile);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, memberPassword);
        }
        // The watchers and the click listener are attached only on the full pass. Later member
        // changes keep using them, because they read mMember when they fire.
        if ((dirtyFlags & 0x4L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.MobileTxt, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, MobileTxtandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            this.SignInBtn.setOnClickListener(mCallback13);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        ButtonHandlers hl = mHl;
        Members member = mMember;
        // A click before setHl does nothing, and the member passed to the handler may be null.
        if (hl != null) {
            hl.onClick(callbackArg_0, member);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): hl
        flag 1 (0x2L): member
        flag 2 (0x4L): null
    flag mapping end*/
}
