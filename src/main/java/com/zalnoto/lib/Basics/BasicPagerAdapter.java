package com.zalnoto.lib.Basics;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zalnoto.lib.Utilities.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages are inflated from a data-binding layout, and each item is bound to the given binding
 * variable id.
 */
public class BasicPagerAdapter extends PagerAdapter {
    private List<BasicModel> mItems = new ArrayList<>();
    private int RowResource;
    private int Variable;

    public BasicPagerAdapter(List<BasicModel> items, int rowResource, int variable) {
        // The caller's list is kept by reference, not copied; it must not be null.
        mItems = items;
        RowResource = rowResource;
        Variable = variable;
        AppUtils.sLog(" Page items count : " + mItems.size());
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The row layout's root must be a LinearLayout, or this cast and the one in destroyItem
        // throw.
        return view == ((LinearLayout) object);
    }

    /**
     * Create the page for the given position. The adapter is responsible
     * for adding the view to the container given here, although it only
     * must ensure this is done by the time it returns from
     * {@link #finishUpdate(ViewGroup)}.
     *
     * @param collection The containing View in which the page will be shown.
     * @param position   The page position to be instantiated.
     * @return Returns an Object representing the new page.  This does not
     * need to be a View, but can be some other container of the page.
     */
    @Override
    public Object instantiateItem(ViewGroup collection, int position) {
        LayoutInflater inflater = LayoutInflater.from(collection.getContext());
        // attachToRoot is false so the view can be added explicitly below; the pager expects it in
        // the container before finishUpdate.
        View view = inflater.inflate(RowResource, collection, false);
        BasicAdapter.BindingHolder holder = new BasicAdapter.BindingHolder(view);
        BasicModel m = mItems.get(position);
        holder.getBinding().setVariable(Variable, m);
        // Bindings are executed now so the page is fully populated before it is measured.
        holder.getBinding().executePendingBindings();

        collection.addView(view);

        AppUtils.sLog("instantiateItem " + position);
        // The page view itself is the key object, which isViewFromObject relies on.
        return view;
    }


    /**
     * Remove a page for the given position.  The adapter is responsible
     * for removing the view from its container, although it only must ensure
     * this is done by the time it returns from {@link #finishUpdate(ViewGroup)}.
     *
     * @param container The containing View from which the page will be removed.
     * @param position  The page position to be removed.
     * @param object    The same object that was returned by
     *                  {@link #instantiateItem(ViewGroup, int)}.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((LinearLayout) object);
    }

}
