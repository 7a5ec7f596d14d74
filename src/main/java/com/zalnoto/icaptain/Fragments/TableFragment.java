/*
 * Shows the tables of one floor in a four-column searchable grid. Tapping a table starts
 * OrderActivity with the table's number under TABLE_NO, then fires the caller's callback.
 * setAdapter reads the tables from local storage on view creation. It reads them again whenever an
 * EventBus MessageEvent with sentEvent 2 is delivered on the main thread. The fragment registers
 * in onStart and unregisters only in onDestroy, so it keeps receiving events between onStop and
 * onDestroy.
 */
package com.zalnoto.icaptain.Fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalnoto.icaptain.Activities.OrderActivity;
import com.zalnoto.icaptain.Classes.MessageEvent;
import com.zalnoto.icaptain.HubsServices.HubsServices;
import com.zalnoto.icaptain.Models.Tables;
import com.zalnoto.icaptain.BR;
import com.zalnoto.icaptain.R;
import com.zalnoto.icaptain.databinding.FragmentTablesBinding;
import com.zalnoto.lib.Basics.BasicAdapter;
import com.zalnoto.lib.Basics.BasicFragment;
import com.zalnoto.lib.Basics.RecycleViewSelectedItem;
import com.zalnoto.lib.CustomersControls.ButtonHandlers;
import com.zalnoto.lib.Utilities.AppUtils;
import com.zalnoto.lib.Utilities.CallBacks;
import com.orm.query.Select;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TableFragment extends BasicFragment {

    /**
     * Bundle key under which floorId survives recreation.
     */
    private static final String FLOOR_ID = "FLOOR_ID";
    private BasicAdapter mAdapter;
    private List<Tables> tablesList;
    private FragmentTablesBinding dbu;
    /**
     * An int concatenated straight into the query, so it needs no quoting.
     */
    private int floorId;
    private CallBacks callBacks;


    public TableFragment() {

    }


    public static TableFragment newInstance(AppUtils ap, HubsServices mHubsServices) {
        TableFragment fragment = new TableFragment();
        fragment.ap = ap;
        fragment.mHubsServices = mHubsServices;
        return fragment;
    }

    /**
     * floorId defaults to 0 in the other factories, which then query Floor_Id = 0. It is kept in
     * the arguments too, so a fragment that Android recreates shows the same floor.
     */
    public static Fragment newInstance(AppUtils ap, HubsServices mHubsServices, int floorId, CallBacks callBacks) {
        TableFragment fragment = new TableFragment();
        fragment.ap = ap;
        fragment.mHubsServices = mHubsServices;
        fragment.floorId = floorId;
        fragment.callBacks = callBacks;
        Bundle args = new Bundle();
        args.putInt(FLOOR_ID, floorId);
        fragment.setArguments(args);
        return fragment;
    }

    public static TableFragment newInstance() {
        return new TableFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the floor after recreation; a bundle without this key yields 0.
        if (getArguments() != null) floorId = getArguments().getInt(FLOOR_ID);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        dbu = DataBindingUtil.inflate(inflater, R.layout.fragment_tables,
                container, false);
        View view = dbu.getRoot();
        setAdapter();

        return view;
    }


    /**
     * Builds a new adapter on each call, ordered by No and capped at 200 rows. The search filter
     * is reattached so it works on the new list.
     */
    private void setAdapter() {
        tablesList = Select.from(Tables.class).where(" Floor_Id =  " + floorId).orderBy("No").limit("200").list();
        mAdapter = new BasicAdapter((List) tablesList, "TableNumber", R.layout.table_row, BR.table, BR.Hl, mButtonHandlers);
        dbu.rv.setAdapter(mAdapter);
        // Four columns per row.
        dbu.rv.setLayoutManager(new GridLayoutManager(getContext(), 4));
        mAdapter.setAllowAnimation(false);
        dbu.searchEditText.adapterFilter(mAdapter);
        mAdapter.setOnSelectItem(new RecycleViewSelectedItem() {
            @Override
            public void SelectedObject(Object object) {
                Tables table = (Tables) object;
                Map<String, Object> params = new HashMap<>();
                // OrderActivity reads the table number under this key.
                params.put("TABLE_NO", table.No);
                ap.StartActivity(OrderActivity.class, params);
                // Runs after the activity start is requested; without a callback nothing more
                // happens.
                if (callBacks != null) callBacks.Handler();
            }

            @Override
            public void Selected(int position) {

            }
        });
    }



    ButtonHandlers mButtonHandlers = new ButtonHandlers() {
        @Override
        public void onClick(View view, Object item) {
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onMessageEvent(MessageEvent event) {
        // Only event 2 rebuilds the grid; every other value is ignored.
        if (event.sentEvent == 2) {
            setAdapter();
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // onStart runs each time the fragment becomes visible again, and EventBus throws if a
        // subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters only if registered, matching the guarded registration in onStart.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
