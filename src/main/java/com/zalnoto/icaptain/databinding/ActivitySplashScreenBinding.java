/*
 * Holds the splash layout's root RelativeLayout and its ProgressBar, and accepts a ButtonHandlers
 * variable that no view uses. setHl only stores the handler: it marks no dirty bit and requests no
 * rebind. executeBindings only takes and clears the dirty flags. The static inflate and bind
 * overloads check the root tag before building the binding.
 */
package com.zalnoto.icaptain.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalnoto.icaptain.R;
import com.zalnoto.lib.CustomersControls.ButtonHandlers;

public class ActivitySplashScreenBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The progress bar is found by id in slot 1, and the root is found by tag in slot 0. This
        // makes the slot count of 2 used below.
        sViewsWithIds.put(R.id.progressBar, 1);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout activitySplashScreen;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    // variables
    @Nullable
    private ButtonHandlers mHl;

    public ActivitySplashScreenBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.activitySplashScreen = (android.widget.RelativeLayout) bindings[0];
        // The root's tag is cleared once the root is stored.
        this.activitySplashScreen.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for a full invalidate. Since executeBindings updates no views,
                // this bit only makes hasPendingBindings report true until the next pass.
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
        // Only id 1 is accepted. Any other id returns false and changes nothing.
        if (1 == variableId) {
            setHl((ButtonHandlers) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHl(@Nullable ButtonHandlers Hl) {
        // Unlike the order binding's setter, this marks no dirty bit and sends no change notice.
        // getHl returns whatever was stored last.
        this.mHl = Hl;
    }
    @Nullable
    public ButtonHandlers getHl() {
        return mHl;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags here is what makes hasPendingBindings go back to false.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // hl

        ButtonHandlers hl = mHl;
    }

    @NonNull
    public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivitySplashScreenBinding) DataBindingUtil.inflate(inflater, R.layout.activity_splash_screen, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_splash_screen, null, false), bindingComponent);
    }
    @NonNull
    public static ActivitySplashScreenBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySplashScreenBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without this exact tag, including a null tag, makes bind throw instead of
        // building the binding.
        if (!"layout/activity_splash_screen_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySplashScreenBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so no field change is handled.
        return false;
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): hl
        flag 1 (0x2L): null
    flag mapping end*/
}
