/*
 * Horizontal tab strip for a ViewPager. setViewPager builds one TextView per page title inside a
 * LinearLayout, and tapping a tab moves the pager to its page. A page listener calls markSelected
 * so that the current page's tab is filled with the indicator colour. The pager and the colour are
 * shared state that markSelected reads each time.
 */
package com.zalnoto.lib.CustomersControls;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A strip of tabs, one per page title of a ViewPager. A tap selects the page, and the selected
 * tab is filled with the indicator colour.
 */
public class SlidingTabLayout extends HorizontalScrollView {
    private final LinearLayout mTabStrip;
    private ViewPager mViewPager;
    private boolean mDistributeEvenly;
    private int mIndicatorColor = Color.WHITE;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // Lets the strip stretch to the view's width when the tabs are narrower than it.
        setFillViewport(true);
        mTabStrip = new LinearLayout(context);
        addView(mTabStrip, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    public void setDistributeEvenly(boolean distributeEvenly) {
        mDistributeEvenly = distributeEvenly;
    }

    public void setSelectedIndicatorColors(int... colors) {
        // At least one colour must be given; only the first is used.
        mIndicatorColor = colors[0];
        markSelected();
    }

    public void setViewPager(ViewPager viewPager) {
        mViewPager = viewPager;
        mTabStrip.removeAllViews();
        // The pager needs its adapter before this call, since the page count and titles come from
        // it.
        PagerAdapter adapter = viewPager.getAdapter();
        // 12 dp in pixels; at density 2.0 that is 24 px.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, padding, padding, padding);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mViewPager.setCurrentItem(position);
                }
            });
            // Call setDistributeEvenly first. Only tabs built after it get width 0 with weight 1,
            // which splits the strip equally.
            mTabStrip.addView(tab, mDistributeEvenly
                    ? new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                markSelected();
            }
        });
        markSelected();
    }

    private void markSelected() {
        if (mViewPager == null) return;
        for (int i = 0; i < mTabStrip.getChildCount(); i++) {
            TextView tab = (TextView) mTabStrip.getChildAt(i);
            // The selected tab gets the colour as its background with black text; the others are
            // transparent with text in the colour.
            boolean selected = i == mViewPager.getCurrentItem();
            tab.setSelected(selected);
            tab.setBackgroundColor(selected ? mIndicatorColor : Color.TRANSPARENT);
            tab.setTextColor(selected ? Color.BLACK : mIndicatorColor);
        }
    }
}
