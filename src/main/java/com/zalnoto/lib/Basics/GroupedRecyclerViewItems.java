/*
 * Wraps one row of a sectioned RecyclerView list: either a section header carrying a title,
 * category and showMore flag, or a general row carrying a BasicModel. VIEW_TYPE is set by the
 * constructor used; the no-argument one leaves it 0, which equals TYPE_SECTION.
 */
package com.zalnoto.lib.Basics;

import android.databinding.BindingAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

public class GroupedRecyclerViewItems {
    public static final int TYPE_SECTION  = 0;
    public static final int TYPE_GENERAL = 1;
    public String sectionTitle;
    public int category;
    public BasicModel model;
    public int VIEW_TYPE;
    public boolean showMore = true;

    public GroupedRecyclerViewItems() {
    }

    public GroupedRecyclerViewItems(BasicModel m) {
        model = m;
        VIEW_TYPE = TYPE_GENERAL;
    }

    public GroupedRecyclerViewItems(String t, int cat) {
        sectionTitle = t;
        category = cat;
        VIEW_TYPE = TYPE_SECTION;
    }

    public GroupedRecyclerViewItems(String t, int cat, boolean isShowMore) {
        sectionTitle = t;
        category = cat;
        VIEW_TYPE = TYPE_SECTION;
        showMore = isShowMore;
    }


    public boolean isShowMore() {
        return showMore;
    }

    @BindingAdapter("bind:setHeight")
    public static void setHeight(View view, int height) {
        // -1 keeps the current height; any other value is written into the existing
        // RecyclerView.LayoutParams in place, so the view must be a LinearLayout inside a
        // RecyclerView.
        if(height!=-1){
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) ((LinearLayout) view).getLayoutParams();
            params.height = height;
        }
    }
}
