/*
 * Common base for the list adapters. It adds an untyped setData entry point for replacing content,
 * plus one optional item-click listener that subclasses call with the tapped view and its
 * position.
 */
package com.welvitro.qingkegongyu.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class BaseRecyclerViewAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected OnItemClickListener itemClickListener;

    public abstract void setData(Object data);

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick2(View view, int position);
    }
}
