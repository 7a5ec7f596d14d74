/*
 * Shows one tab per floor, each holding a TableFragment for that floor's number. onCreate binds
 * activity_tables and builds the pager from the Floors rows in the local database, sorted by No,
 * filling a title list and a fragment list side by side. onResume starts a new SignalRConnection
 * each time the screen comes to the foreground, including right after onCreate.
 */
package com.zalnoto.icaptain;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import com.zalnoto.icaptain.Fragments.TableFragment;
import com.zalnoto.icaptain.Models.Floors;
import com.zalnoto.icaptain.Services.SignalRConnection;
import com.zalnoto.icaptain.databinding.ActivityTablesBinding;
import com.zalnoto.lib.Basics.BasicActivity;
import com.zalnoto.lib.Basics.BasicFragmentPagerAdapter;
import com.orm.query.Select;

import java.util.ArrayList;
import java.util.List;

public class TablesActivity extends BasicActivity {

    private ActivityTablesBinding dbu;
    /**
     * mTitles and mFragments are parallel lists: entry i of each belongs to the same floor, and
     * the adapter receives both together.
     */
    private List<String> mTitles = new ArrayList<>();
    private List<Fragment> mFragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dbu = DataBindingUtil.setContentView(this, R.layout.activity_tables);
        setPagerAdapter();

    }

    private void setPagerAdapter() {
        // Both lists are emptied first so that building the pager again cannot add duplicate tabs.
        mFragments.clear();
        mTitles.clear();
        // Floors are sorted by No, so the tab order follows floor numbers. With no floors stored,
        // the pager gets an adapter with no pages.
        List<Floors> floors = Select.from(Floors.class).orderBy("No").list();
        for (Floors floor : floors) {
            mTitles.add(floor.FloorName);
            mFragments.add(TableFragment.newInstance(ap, mHubsServices, floor.No,null));
        }
        BasicFragmentPagerAdapter itemsFragmentPagerAdapter = new BasicFragmentPagerAdapter(getSupportFragmentManager(), getActivity(), mFragments, mTitles);
        dbu.pager.setAdapter(itemsFragmentPagerAdapter);
        dbu.SlidingTabs.setDistributeEvenly(false);
        // Called after the pager has its adapter, so the tab strip is attached to a pager whose
        // pages are already set.
        dbu.SlidingTabs.setViewPager(dbu.pager);
        dbu.SlidingTabs.setSelectedIndicatorColors(ContextCompat.getColor(getActivity(), R.color.White));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so each return to this screen creates and starts another
        // connection object.
        new SignalRConnection(this).Start();
    }
}
