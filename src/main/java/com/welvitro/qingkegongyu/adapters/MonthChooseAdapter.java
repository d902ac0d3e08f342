/*
 * Lists rent-time options and marks at most one of them as selected. selectedPosition is the only
 * selection state. A row tap or setSelectedPosition sets it and redraws all rows, and setData
 * resets it to -1 along with the new list. onBindViewHolder draws the row at selectedPosition
 * green with white text and every other row plain.
 */
package com.welvitro.qingkegongyu.adapters;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welvitro.qingkegongyu.R;
import com.welvitro.qingkegongyu.beans.PaymentTypeBean;

import java.util.List;

public class MonthChooseAdapter extends BaseRecyclerViewAdapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<PaymentTypeBean.DataEntity.RentTimeEntity> rentTimes;
    /**
     * -1 means nothing is selected, since no row has that position.
     */
    private int selectedPosition = -1;

    public MonthChooseAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void setData(Object data) {
        // Input that is not a List keeps the previous options, but the selection is still cleared.
        if (data instanceof List) {
            rentTimes = (List<PaymentTypeBean.DataEntity.RentTimeEntity>) data;
        }
        notifyItemChanged(selectedPosition);
        selectedPosition = -1;
        notifyDataSetChanged();
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_floor, parent, false);
        MyHolder myHolder = new MyHolder(inflate);
        return myHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        MyHolder holder1 = (MyHolder) holder;
        String text = rentTimes.get(position).getText();
        holder1.mTvFloorName.setText(text);
        // Each bind installs a new listener that holds this bind's position. A tap first tells the
        // outside listener, then moves the selection to that row.
        holder1.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener!=null){
                    itemClickListener.onItemClick2(v,position);
                }
                selectedPosition=position;
                notifyDataSetChanged();
            }
        });

        // Both branches set the text colour and the background, so a recycled view never keeps
        // another row's selected or unselected look.
        if (position==selectedPosition){
            holder1.mTvFloorName.setBackgroundResource(R.drawable.btn_green_background2);
            holder1.mTvFloorName.setTextColor(ContextCompat.getColor(context,R.color.white));
        }else {
            holder1.mTvFloorName.setTextColor(ContextCompat.getColor(context,R.color.c333));
            holder1.mTvFloorName.setBackgroundResource(R.drawable.weixuan_img);

        }

    }

    @Override
    public int getItemCount() {
        // Shows zero rows until setData has supplied a list.
        return rentTimes==null ? 0:rentTimes.size();
    }
    public static class MyHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_floor)
        TextView mTvFloorName;
        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
