/*
 * Lists steward entries in a RecyclerView, with each row showing the name, floor name and phone of
 * a StewardBean.DataListBean. The list starts as null, so there are no rows until setData hands in
 * a list and triggers a full redraw. A tap passes the view and position to the inherited item
 * click listener. The view also carries the phone string as its tag, so the listener can read the
 * phone without going back to the list.
 */
package com.welvitro.qingkegongyu.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welvitro.qingkegongyu.R;
import com.welvitro.qingkegongyu.beans.StewardBean;

import java.util.List;

/**
 * My stewards: name, building and phone. A tapped row carries the steward's phone as its tag.
 */
public class StewardAdapter extends BaseRecyclerViewAdapter<StewardAdapter.MyHolder> {
    private final Context context;
    /**
     * Null until setData is called; getItemCount counts null as empty.
     */
    private List<StewardBean.DataListBean> stewards;

    public StewardAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void setData(Object data) {
        stewards = (List<StewardBean.DataListBean>) data;
        notifyDataSetChanged();
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.item_steward, parent, false));
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        StewardBean.DataListBean steward = stewards.get(position);
        holder.mTvName.setText(steward.getName());
        holder.mTvFloor.setText(steward.getFloorName());
        holder.mTvPhone.setText(steward.getPhone());
        // Set on every bind because a recycled row would otherwise keep the previous steward's
        // phone as its tag.
        holder.itemView.setTag(steward.getPhone());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick2(view, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return stewards == null ? 0 : stewards.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_name)
        TextView mTvName;
        @Bind(R.id.tv_floor)
        TextView mTvFloor;
        @Bind(R.id.tv_phone)
        TextView mTvPhone;

        public MyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
