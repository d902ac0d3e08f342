/*
 * Shows floors as a single-choice RecyclerView list, highlighting the row at selectedPosition with
 * a selected background and a green text colour. Tapping a row stores its position as the
 * selection and reports the view and position through the inherited itemClickListener. It then
 * redraws all rows so the old highlight clears and the new one appears. The floor list comes only
 * from the constructor.
 */
package com.welvitro.qingkegongyu.adapters;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welvitro.qingkegongyu.R;
import com.welvitro.qingkegongyu.beans.FloorBean;

import java.util.List;

/**
 * 楼层适配器
 */

public class FloorAdapter extends BaseRecyclerViewAdapter {
    private Context context;
    private List<FloorBean> floors;

    public FloorAdapter(Context context, List<FloorBean> floors) {
        this.context = context;
        this.floors = floors;
    }

    /**
     * Ignores its argument, so the floors passed to the constructor stay in place.
     */
    @Override
    public void setData(Object data) {

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyHolder h = (MyHolder) holder;
        bindHolder(h, position);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyHolder myHolder = createHolder(parent, viewType);
        return myHolder;
    }

    public MyHolder createHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_floor, parent, false);
        MyHolder myHolder = new MyHolder(v);
        return myHolder;
    }

    /**
     * Background and text colour are set in both branches, so a recycled row never keeps the
     * highlight from a different floor.
     */
    public void bindHolder(MyHolder holder, int position) {
        FloorBean bean = floors.get(position);
        holder.mTvFloor.setText(bean.getFloorId());
        if (position == selectedPosition) {
            holder.mTvFloor.setBackgroundResource(R.drawable.xuanzong_img);
            holder.mTvFloor.setTextColor(Color.parseColor("#00AE66"));
        } else {
            holder.mTvFloor.setBackgroundResource(R.drawable.weixuan_img);
            holder.mTvFloor.setTextColor(Color.rgb(0x09, 0x09, 0x09));
        }
    }

    @Override
    public int getItemCount() {
        return floors == null ? 0 : floors.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.tv_floor)
        TextView mTvFloor;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        /**
         * Order matters here: the selection is stored before the listener runs so the listener
         * sees the new choice. notifyDataSetChanged then rebinds every row to move the highlight.
         */
        @Override
        public void onClick(View v) {
            int adapterPosition = getAdapterPosition();
            selectedPosition = adapterPosition;
            itemClickListener.onItemClick2(v, adapterPosition);
            notifyDataSetChanged();
        }
    }

    /**
     * Starts at 0, so the first floor is highlighted before any tap.
     */
    private int selectedPosition = 0;
}
