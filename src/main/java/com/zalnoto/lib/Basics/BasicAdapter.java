/*
 * RecyclerView adapter that shows a list of BasicModel through one data-binding row layout,
 * setting on each row the variable ids passed to the constructor. mAllItems holds the full list
 * and mItems the shown one. filter swaps mItems between the full list and a new filtered copy, and
 * every row method reads mItems. Clicks go to an optional RecycleViewSelectedItem with the row's
 * model and its current adapter position.
 */
package com.zalnoto.lib.Basics;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import com.zalnoto.lib.CustomersControls.ButtonHandlers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * RecyclerView adapter over data-bound rows: each row gets its model, the handler and, when a
 * position variable is given, its position. Rows can be filtered by one field of the model.
 */
public class BasicAdapter extends RecyclerView.Adapter<BasicAdapter.BindingHolder> {
    private final List<BasicModel> mAllItems;
    private List<BasicModel> mItems;
    private final String mFilterField;
    private final int mRowLayout;
    private final int mItemVariable;
    private final int mHandlerVariable;
    private final int mPositionVariable;
    private final ButtonHandlers mHl;
    private RecycleViewSelectedItem mSelectedItem;
    private boolean mAllowAnimation = true;

    public BasicAdapter(List<BasicModel> items, String filterField, int rowLayout, int itemVariable, int handlerVariable, ButtonHandlers hl) {
        // A position variable of -1 means rows get no position; onBindViewHolder skips it.
        this(items, filterField, rowLayout, itemVariable, handlerVariable, hl, -1);
    }

    public BasicAdapter(List<BasicModel> items, String filterField, int rowLayout, int itemVariable, int handlerVariable, ButtonHandlers hl, int positionVariable) {
        mAllItems = items;
        // Unfiltered, both fields point at the same list the caller gave.
        mItems = items;
        mFilterField = filterField;
        mRowLayout = rowLayout;
        mItemVariable = itemVariable;
        mHandlerVariable = handlerVariable;
        mPositionVariable = positionVariable;
        mHl = hl;
    }

    public void setOnSelectItem(RecycleViewSelectedItem selectedItem) {
        mSelectedItem = selectedItem;
    }

    public void setAllowAnimation(boolean allowAnimation) {
        mAllowAnimation = allowAnimation;
    }

    /**
     * Keeps the rows whose filter field contains the text, ignoring case; empty text keeps all.
     */
    public void filter(String text) {
        // text must not be null. The query is trimmed and lower-cased once; e.g. " Tab " becomes
        // "tab" and keeps a row whose field reads "Table 4".
        String query = text.trim().toLowerCase(Locale.ROOT);
        if (query.isEmpty()) {
            mItems = mAllItems;
        } else {
            mItems = new ArrayList<>();
            for (BasicModel m : mAllItems) {
                Object value;
                try {
                    // Reflection finds only public fields, inherited ones included. A missing
                    // field or a null field name ends up as a null value, and that row is dropped.
                    value = m.getClass().getField(mFilterField).get(m);
                } catch (Exception e) {
                    value = null;
                }
                if (value != null && String.valueOf(value).toLowerCase(Locale.ROOT).contains(query)) mItems.add(m);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public BindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BindingHolder(LayoutInflater.from(parent.getContext()).inflate(mRowLayout, parent, false));
    }

    @Override
    public void onBindViewHolder(final BindingHolder holder, int position) {
        final BasicModel m = mItems.get(position);
        // BindingHolder made the binding once; here only the variables change.
        ViewDataBinding binding = holder.getBinding();
        binding.setVariable(mItemVariable, m);
        binding.setVariable(mHandlerVariable, mHl);
        if (mPositionVariable >= 0) binding.setVariable(mPositionVariable, position);
        // Applies the values now instead of on the next frame, so a recycled row never shows its
        // old model.
        binding.executePendingBindings();
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, so it reflects later moves. The model is the
                // one captured at this bind.
                if (mSelectedItem != null) {
                    mSelectedItem.SelectedObject(m);
                    mSelectedItem.Selected(holder.getAdapterPosition());
                }
            }
        });
        if (mAllowAnimation) {
            holder.itemView.startAnimation(AnimationUtils.loadAnimation(holder.itemView.getContext(), android.R.anim.fade_in));
        }
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public static class BindingHolder extends RecyclerView.ViewHolder {
        private final ViewDataBinding mBinding;

        public BindingHolder(View view) {
            super(view);
            mBinding = DataBindingUtil.bind(view);
        }

        public ViewDataBinding getBinding() {
            return mBinding;
        }
    }
}
