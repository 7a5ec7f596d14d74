/*
 * Feeds a Spinner from a list of BasicModel rows, inflating RowResource for each row and binding
 * the model to the data binding variable id Variable. The drop-down list reuses the same binding
 * path through BaseAdapter, then restyles each row as a TextView, optionally treating the first
 * item as a greyed-out hint.
 */
package com.zalnoto.lib.Basics;

import android.graphics.Color;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.zalnoto.icaptain.R;
import com.zalnoto.lib.Utilities.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class BasicSpinnerAdapter extends BaseAdapter implements SpinnerAdapter {
    private List<BasicModel> mItems = new ArrayList<>();
    /**
     * When true, position 0 is shown as a disabled hint in the drop-down; the shorter constructor
     * leaves it false.
     */
    private boolean isFirstHints=false;
    private int RowResource;
    private int Variable;

    public BasicSpinnerAdapter(List<BasicModel> items, int rowResource, int variable) {
        mItems = items;
        RowResource = rowResource;
        Variable = variable;
        AppUtils.sLog(" Basic Adapter spinner init");
        AppUtils.sLog(" Items size : "+mItems.size());
    }
    public BasicSpinnerAdapter(List<BasicModel> items, int rowResource, int variable,boolean isFirstHints) {
        mItems = items;
        RowResource = rowResource;
        Variable = variable;
        this.isFirstHints=isFirstHints;
        AppUtils.sLog(" Basic Adapter spinner init");
        AppUtils.sLog(" Items size : "+mItems.size());
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public Object getItem(int i) {
        return mItems.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0, so item ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // convertView is ignored, so each call inflates and binds a fresh view.
        View view = inflater.inflate(RowResource, parent, false);
        BasicAdapter.BindingHolder holder = new BasicAdapter.BindingHolder(view);

        BasicModel m = mItems.get(position);
        holder.getBinding().setVariable(Variable, m);
        holder.getBinding().executePendingBindings();

        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // BaseAdapter builds drop-down rows through getView, so the row layout's root must be a
        // TextView for the cast below.
        final View view = super.getDropDownView(position, convertView, parent);
        TextView tv = (TextView) view;
        if(isFirstHints) {
            if (position == 0) {
                // Set the hint text color dark gray
                tv.setTextColor(Color.DKGRAY);
                tv.setEnabled(false);
            } else {
                tv.setTextColor(Color.BLACK);
                tv.setEnabled(true);
            }
        }
        // setBackground exists only from API 16, so older devices use setBackgroundDrawable with
        // the same selector.
        if (Build.VERSION.SDK_INT < 16)
            tv.setBackgroundDrawable(ContextCompat.getDrawable(tv.getContext(), R.drawable.spanner_row_selector));
        else
            tv.setBackground(ContextCompat.getDrawable(tv.getContext(), R.drawable.spanner_row_selector));
        return view;
    }

}
