/*
 * Lists menu items in a three-column searchable grid; tapping one opens an ItemDialog against the
 * current order. setAdapter reads the items from local storage, first on view creation and again
 * after each pull-to-refresh, once the hub call reports back. The order and callback given to the
 * factory are passed to every dialog. A fragment recreated inside OrderActivity takes both from
 * that activity instead. The category SQL text travels from the factory through the arguments
 * bundle into the query.
 */
package com.zalnoto.icaptain.Fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalnoto.icaptain.Activities.OrderActivity;
import com.zalnoto.icaptain.HubsServices.HubsServices;
import com.zalnoto.icaptain.Models.Items;
import com.zalnoto.icaptain.Models.Orders;
import com.zalnoto.icaptain.BR;
import com.zalnoto.icaptain.R;
import com.zalnoto.icaptain.databinding.ActivityItemsBinding;
import com.zalnoto.lib.Basics.BasicAdapter;
import com.zalnoto.lib.Basics.BasicFragment;
import com.zalnoto.lib.Basics.RecycleViewSelectedItem;
import com.zalnoto.lib.CustomersControls.ButtonHandlers;
import com.zalnoto.lib.Utilities.AppUtils;
import com.zalnoto.lib.Utilities.CallBacks;
import com.zalnoto.lib.Utilities.HubCallBacks;
import com.orm.query.Select;

import java.util.ArrayList;
import java.util.List;

public class ItemsGridFragment extends BasicFragment {

    /**
     * Bundle key under which category survives recreation.
     */
    private static final String CATEGORY = "CATEGORY";
    private BasicAdapter mAdapter;
    private List<Items> itemsList;
    private List<String> mTitles = new ArrayList<>();
    private List<Fragment> mFragments = new ArrayList<>();
    private ActivityItemsBinding dbu;
    /**
     * Starts empty, so without arguments the query adds no extra condition.
     */
    private String category = "";
    private Orders order;
    private CallBacks callBacks;


    /**
     * Android recreates fragments through this constructor, so only the arguments bundle is
     * restored. ap, mHubsServices, order and callBacks are plain fields that this path does not
     * refill.
     */
    public ItemsGridFragment() {

    }


    /**
     * This overload leaves category empty, so the grid shows every item.
     */
    public static ItemsGridFragment newInstance(AppUtils ap, HubsServices mHubsServices) {
        ItemsGridFragment fragment = new ItemsGridFragment();
        fragment.ap = ap;
        fragment.mHubsServices = mHubsServices;
        return fragment;
    }

    /**
     * category is appended as raw SQL right after the Item_Place condition, so it must begin with
     * a connector such as " and ...", or be an empty string. It is kept in the arguments too, so
     * a fragment that Android recreates shows the same category.
     */
    public static Fragment newInstance(AppUtils ap, HubsServices mHubsServices, String category, Orders order, CallBacks callBacks) {
        ItemsGridFragment fragment = new ItemsGridFragment();
        fragment.ap = ap;
        fragment.mHubsServices = mHubsServices;
        fragment.category = category;
        fragment.order = order;
        fragment.callBacks = callBacks;
        Bundle args = new Bundle();
        args.putString(CATEGORY, category);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Sets no fields here, so ap, mHubsServices, order and callBacks stay unset by this factory.
     */
    public static ItemsGridFragment newInstance() {
        ItemsGridFragment fragment = new ItemsGridFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation, the bundle's value replaces the field, so the grid keeps its category.
        if (getArguments() != null) category = getArguments().getString(CATEGORY);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        dbu = DataBindingUtil.inflate(inflater, R.layout.activity_items,
                container, false);
        View view = dbu.getRoot();
        // A recreated fragment takes the order screen's current order and its refresh.
        if (order == null && getActivity() instanceof OrderActivity) {
            order = ((OrderActivity) getActivity()).order;
            callBacks = ((OrderActivity) getActivity()).itemCallBacks;
        }
        setAdapter();
        dbu.swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner stops only when the hub call reports back. The grid is then rebuilt
                // from the local table.
                mHubsServices.getItems(new HubCallBacks() {
                    @Override
                    public void Handler(Object dataRow) {
                        dbu.swipeContainer.setRefreshing(false);
                        setAdapter();
                    }
                });
            }
        });

        return view;
    }

    /**
     * Builds a new adapter on each call instead of updating the old one. The search box filter is
     * reattached to it, so search works on the fresh list.
     */
    private void setAdapter() {
        // Excludes items with Item_Place 3 and shows the newest 200 by No.
        itemsList = Select.from(Items.class).where(" Item_Place <> 3 " + category).orderBy("No desc").limit("200").list();
        mAdapter = new BasicAdapter((List) itemsList, "Name", R.layout.items_order_row, BR.item, BR.Hl, mButtonHandlers);
        dbu.rv.setAdapter(mAdapter);
        // Three columns per row.
        dbu.rv.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mAdapter.setAllowAnimation(false);
        dbu.searchEditText.adapterFilter(mAdapter);
        mAdapter.setOnSelectItem(new RecycleViewSelectedItem() {
            @Override
            public void SelectedObject(Object object) {
                Items item = (Items) object;
                // The dialog shows itself from its constructor, so no reference is kept. Passing
                // null lets the dialog find any saved line for this item itself.
                new ItemDialog(getActivity(), item.No, order, null, ap, callBacks);

            }

            @Override
            public void Selected(int position) {

            }
        });   }



    /**
     * Bound to each row as its button handler but does nothing; taps are handled by
     * setOnSelectItem instead.
     */
    ButtonHandlers mButtonHandlers = new ButtonHandlers() {
        @Override
        public void onClick(View view, Object item) {
        }
    };

}
