/*
 * Binds the order screen's views to two variables, a ButtonHandlers and an Orders, and sends
 * clicks from five of its views back to that handler. The constructor pulls the views out of the
 * inflated tree by slot index, makes one click callback for each id from 1 to 5, and invalidates
 * everything so the first binding pass attaches them. The setters record what changed as bits in
 * mDirtyFlags and request a rebind. executeBindings then takes a snapshot of those bits, clears
 * them, and updates only the views whose inputs changed. A click goes through
 * _internalCallbackOnClick, which reads mHl at click time, so replacing the handler needs no new
 * listener.
 */
package com.zalnoto.icaptain.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalnoto.icaptain.Models.Orders;
import com.zalnoto.icaptain.R;
import com.zalnoto.lib.CustomersControls.ButtonHandlers;

public class ActivityOrderBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views listed here are found by their resource id and take slots 7 to 14. Slots 0 to 6
        // are the views whose tag the constructor clears below.
        sViewsWithIds.put(R.id.rv, 7);
        sViewsWithIds.put(R.id.CustomerInfoLyt, 8);
        sViewsWithIds.put(R.id.NameTxt, 9);
        sViewsWithIds.put(R.id.MobileTxt, 10);
        sViewsWithIds.put(R.id.Notes, 11);
        sViewsWithIds.put(R.id.ItemsPagerLyt, 12);
        sViewsWithIds.put(R.id.SlidingTabs, 13);
        sViewsWithIds.put(R.id.pager, 14);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout AddNewItemLyt;
    @NonNull
    public final com.zalnoto.lib.CustomersControls.cButton Cancel;
    @NonNull
    public final android.widget.LinearLayout CustomerInfoLyt;
    @NonNull
    public final android.widget.ImageView DeleteSelectedItems;
    @NonNull
    public final android.widget.LinearLayout ItemsPagerLyt;
    @NonNull
    public final com.zalnoto.lib.CustomersControls.cEditText MobileTxt;
    @NonNull
    public final com.zalnoto.lib.CustomersControls.cEditText NameTxt;
    @NonNull
    public final com.zalnoto.lib.CustomersControls.cEditText NetTotalEditText;
    @NonNull
    public final com.zalnoto.lib.CustomersControls.cEditText Notes;
    @NonNull
    public final com.zalnoto.lib.CustomersControls.cButton Save;
    @NonNull
    public final android.widget.ImageView ShowItemsList;
    @NonNull
    public final com.zalnoto.lib.CustomersControls.SlidingTabLayout SlidingTabs;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.support.v4.view.ViewPager pager;
    @NonNull
    public final android.support.v7.widget.RecyclerView rv;
    // variables
    @Nullable
    private ButtonHandlers mHl;
    @Nullable
    private Orders mOrder;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public ActivityOrderBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The slot count of 15 covers indices 0 to 14, and 14 is the highest index placed in
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.AddNewItemLyt = (android.widget.LinearLayout) bindings[3];
        // Each view found by tag has its tag cleared once it is stored. Views found by id, such as
        // CustomerInfoLyt or rv, are left as they are.
        this.AddNewItemLyt.setTag(null);
        this.Cancel = (com.zalnoto.lib.CustomersControls.cButton) bindings[6];
        this.Cancel.setTag(null);
        this.CustomerInfoLyt = (android.widget.LinearLayout) bindings[8];
        this.DeleteSelectedItems = (android.widget.ImageView) bindings[2];
        this.DeleteSelectedItems.setTag(null);
        this.ItemsPagerLyt = (android.widget.LinearLayout) bindings[12];
        this.MobileTxt = (com.zalnoto.lib.CustomersControls.cEditText) bindings[10];
        this.NameTxt = (com.zalnoto.lib.CustomersControls.cEditText) bindings[9];
        this.NetTotalEditText = (com.zalnoto.lib.CustomersControls.cEditText) bindings[4];
        this.NetTotalEditText.setTag(null);
        this.Notes = (com.zalnoto.lib.CustomersControls.cEditText) bindings[11];
        this.Save = (com.zalnoto.lib.CustomersControls.cButton) bindings[5];
        this.Save.setTag(null);
        this.ShowItemsList = (android.widget.ImageView) bindings[1];
        this.ShowItemsList.setTag(null);
        this.SlidingTabs = (com.zalnoto.lib.CustomersControls.SlidingTabLayout) bindings[13];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pager = (android.support.v4.view.ViewPager) bindings[14];
        this.rv = (android.support.v7.widget.RecyclerView) bindings[7];
        // Marks the root with this binding so the binding can be got back from the view later.
        setRootTag(root);
        // listeners
        mCallback2 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback5 = new android.databinding.generated.callback.OnClickListener(this, 5);
        mCallback4 = new android.databinding.generated.callback.OnClickListener(this, 4);
        mCallback3 = new android.databinding.generated.callback.OnClickListener(this, 3);
        // Sets the 0x4 bit, which is the only bit that makes executeBindings attach the click
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. The 0x4 bit passes both the 0x4 test and the 0x6
                // mask, so one pass attaches the listeners and also writes the net total text.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from the moment a setter or invalidateAll marks a bit until the next
            // executeBindings clears the flags. Before the constructor's invalidateAll, the field
            // starts with every bit set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 sets the handler and id 5 sets the order. Any other id returns false so the caller
        // knows this layout did not take the value. A value of the wrong type causes a
        // ClassCastException in the cast.
        if (1 == variableId) {
            setHl((ButtonHandlers) variable);
        }
        else if (5 == variableId) {
            setOrder((Orders) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHl(@Nullable ButtonHandlers Hl) {
        this.mHl = Hl;
        synchronized(this) {
            // executeBindings tests only the 0x4 bit and the 0x6 mask, so the 0x1 bit alone starts
            // a pass that updates no view. The new handler still takes effect because each click
            // reads mHl directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public ButtonHandlers getHl() {
        return mHl;
    }
    public void setOrder(@Nullable Orders Order) {
        this.mOrder = Order;
        synchronized(this) {
            // The 0x2 bit falls inside the 0x6 mask, so the next pass rewrites NetTotalEditText
            // from the new order.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public Orders getOrder() {
        return mOrder;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and reset under the same lock the setters use. A setter that runs
        // during the pass sets fresh bits and requests another rebind, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // hl
        ButtonHandlers hl = mHl;
        // Order.netTotal
        float orderNetTotal = 0f;
        // Order
        Orders order = mOrder;
        // "" + Order.netTotal
        String orderNetTotalNullStringJavaLangString = null;

        // Order != null
        boolean orderJavaLangObjectNull = false;

        // The 0x6 mask matches a changed order (0x2) or a full invalidate (0x4).
        if ((dirtyFlags & 0x6L) != 0) {
            orderJavaLangObjectNull = (order) != (null);
            // If the order is null, orderNetTotal stays at 0f, so the field shows "0.0".
            if (orderJavaLangObjectNull) {


                orderNetTotal = order.netTotal;
            }

            // Concatenation formats the float with Float.toString. For example, a netTotal of
            // 12.5f gives "12.5" and 10f gives "10.0".
            orderNetTotalNullStringJavaLangString = "" + orderNetTotal;
        }

        // Listeners are attached only on a full invalidate. After construction, that happens only
        // when invalidateAll is called again.
        if ((dirtyFlags & 0x4L) != 0) {

            this.AddNewItemLyt.setOnClickListener(mCallback3);
            this.Cancel.setOnClickListener(mCallback5);
            this.DeleteSelectedItems.setOnClickListener(mCallback2);
            this.Save.setOnClickListener(mCallback4);
            this.ShowItemsList.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.NetTotalEditText, orderNetTotalNullStringJavaLangString);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // hl
        ButtonHandlers hl = mHl;
        // hl != null
        boolean hlJavaLangObjectNull = false;



        // All five cases call hl.onClick with the clicked view and null. The view is the only
        // thing that tells the handler which control fired. If no handler is set, the click is
        // ignored.
        switch(sourceId) {
            case 1: {
                // hl != null
                hlJavaLangObjectNull = (hl) != (null);
                if (hlJavaLangObjectNull) {



                    hl.onClick(callbackArg_0, null);
                }
                break;
            }
            case 2: {
                // hl != null
                hlJavaLangObjectNull = (hl) != (null);
                if (hlJavaLangObjectNull) {



                    hl.onClick(callbackArg_0, null);
                }
                break;
            }
            case 3: {
                // hl != null
                hlJavaLangObjectNull = (hl) != (null);
                if (hlJavaLangObjectNull) {



                    hl.onClick(callbackArg_0, null);
                }
                break;
            }
            case 4: {
                // hl != null
                hlJavaLangObjectNull = (hl) != (null);
                if (hlJavaLangObjectNull) {



                    hl.onClick(callbackArg_0, null);
                }
                break;
            }
            case 5: {
                // hl != null
                hlJavaLangObjectNull = (hl) != (null);
                if (hlJavaLangObjectNull) {



                    hl.onClick(callbackArg_0, null);
                }
                break;
            }
        }
    }

    @NonNull
    public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds because the layout inflated here is activity_order.
        return (ActivityOrderBinding) DataBindingUtil.inflate(inflater, R.layout.activity_order, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind so the root tag is checked.
        return bind(inflater.inflate(R.layout.activity_order, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityOrderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOrderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry exactly this tag. A missing tag or a different tag throws, and the
        // message includes the tag that was found.
        if (!"layout/activity_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOrderBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, since the constructor passes 0 local fields to super, so
        // there is no field change to act on.
        return false;
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): hl
        flag 1 (0x2L): Order
        flag 2 (0x4L): null
    flag mapping end*/
}
