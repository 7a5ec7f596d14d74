package android.databinding;

import android.view.View;

/**
 * The mapper DataBindingUtil creates. It hands every lookup on to DataBinderMapperImpl, which
 * extends it and overrides each of them.
 */
public class DataBinderMapper {
    static final int TARGET_MIN_SDK = 16;
    private DataBinderMapper mImpl;

    /**
     * The implementation is built on the first lookup, not when this mapper is made, and kept for
     * every later lookup.
     */
    private DataBinderMapper impl() {
        if (mImpl == null) {
            mImpl = new DataBinderMapperImpl();
        }
        return mImpl;
    }

    /**
     * Each public lookup below goes through impl() and adds nothing of its own.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        return impl().getDataBinder(bindingComponent, view, layoutId);
    }

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return impl().getDataBinder(bindingComponent, views, layoutId);
    }

    public int getLayoutId(String tag) {
        return impl().getLayoutId(tag);
    }

    public String convertBrIdToString(int localId) {
        return impl().convertBrIdToString(localId);
    }
}
