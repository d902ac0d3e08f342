/*
 * Shows a list of rooms with one room number per row, drawing the row at selectedPosition in green
 * and the rest in grey. A row click stores its position in selectedPosition, notifies the item
 * click listener and redraws every row, so the old highlight clears and the new one appears.
 * setData swaps in a new list and moves the highlight back to the first row.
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

public class RoomAdapter extends BaseRecyclerViewAdapter  {

    private Context context;
    private List<FloorBean.RoomBean> rooms;

    private static final String TAG = "RoomAdapter";

    public RoomAdapter(Context context, List<FloorBean.RoomBean> rooms) {
        this.context = context;
        this.rooms = rooms;
    }

    @Override
    public void setData(Object data) {
        // Null or non-list data is ignored, and the list, the selection and the display stay as
        // they are.
        if(data != null && data instanceof List){
            rooms = (List<FloorBean.RoomBean>) data;
            selectedPosition = 0;
            notifyDataSetChanged();
        }
    }


    public RoomAdapter.MyHolder inflateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_room, parent, false);
        MyHolder holder = new MyHolder(view);
        return holder;
    }




    /**
     * Index of the highlighted row; it starts at the first row and goes back to it when setData
     * replaces the list.
     */
    int selectedPosition = 0;

    public void bindHolder(RoomAdapter.MyHolder holder, int position) {
        FloorBean.RoomBean roomBean = rooms.get(position);
        // Both branches set a color because a reused holder may still carry the other one.
        if(selectedPosition == position){
            holder.mTvFloor.setTextColor(Color.parseColor("#00ae66"));
        }else {
            holder.mTvFloor.setTextColor(Color.parseColor("#999999"));
        }
        String rNo = roomBean.getRNo();
        holder.mTvFloor.setText(rNo);
    }

    @Override
    public int getItemCount() {
        return rooms == null ? 0 : rooms.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((MyHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateHolder(parent, viewType);
    }

    public class MyHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        @Bind(R.id.tv_floor)
        TextView mTvFloor;
        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            selectedPosition = position;
            itemClickListener.onItemClick2(v,position);
            // The whole list is redrawn rather than two rows because the previously selected
            // position is not kept.
            notifyDataSetChanged();
        }
    }
}
