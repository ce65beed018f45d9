/*
 * A generic RecyclerView adapter over its own copy of the items. setData replaces that copy and
 * redraws everything, onCreateViewHolder inflates the same row layout for every position, and
 * onBindViewHolder passes the item at that position to the subclass's bindData.
 */
package com.zensanor.android.fyqq.shell.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter that inflates one row layout for every item and leaves the binding to
 * bindData.
 */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    private final Context mContext;
    private final int mLayoutResId;
    private final List<T> mData = new ArrayList<>();

    public BaseAdapter(Context context, int layoutResId) {
        this.mContext = context;
        this.mLayoutResId = layoutResId;
    }

    /**
     * Copies the items, so later changes to the caller's list show only after another setData. The
     * argument must not be null, because addAll needs a collection.
     */
    public void setData(List<T> data) {
        mData.clear();
        mData.addAll(data);
        // Redraws every row, since the whole list may have changed.
        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row its layout params from the parent.
        // RecyclerView itself attaches the row, and viewType is ignored because there is only one
        // layout.
        return new BaseViewHolder(LayoutInflater.from(mContext).inflate(mLayoutResId, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        bindData(holder, mData.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    protected abstract void bindData(BaseViewHolder holder, T bean, int position);
}
