/*
 * Lists a user's rooms in a repayment popup and reports which row was tapped. setData stores the
 * room list and refreshes. The RecyclerView then calls onCreateViewHolder and onBindViewHolder,
 * which forward to inflateHolder and bindHolder. Each row's clickable layout carries its position
 * as a tag, and the adapter itself is the click listener. onClick reads that tag back, looks up
 * the room and passes its contract number to the registered ItemClickListener. Selection styling
 * comes from each room's own isSelect flag, not from state held here.
 */
package com.welvitro.qingkegongyu.adapters;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welvitro.qingkegongyu.R;
import com.welvitro.qingkegongyu.beans.PeopleCenterBean;
import com.welvitro.qingkegongyu.callbacks.ItemClickListener;

import java.util.List;

public class RepaymentPopupAdapter extends BaseRecyclerViewAdapter implements View.OnClickListener {

    private Context context;

    private List<PeopleCenterBean.DataBean.RoomlistBean> rooms;

    public RepaymentPopupAdapter(Context context) {
        this.context = context;
    }

    public RepaymentPopupAdapter.ViewHolder inflateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.repayment_popup_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        // One listener, the adapter, serves every row; rows are told apart by the tag that
        // bindHolder sets.
        holder.mPopupItem.setOnClickListener(this);
        return holder;
    }

    private ItemClickListener clickListener;

    public void setClickListener(ItemClickListener listener){
        clickListener = listener;
    }

    public void bindHolder(RepaymentPopupAdapter.ViewHolder holder, int position) {
        PeopleCenterBean.DataBean.RoomlistBean roomlistBean = rooms.get(position);
        String contractNo = roomlistBean.getRNo();
        // The label is the type name and the room number joined by one space, so "A" and "101"
        // give "A 101".
        String roomName = roomlistBean.getTypeName() + " " + contractNo;
        holder.mRoomName.setText(roomName);
        boolean select = roomlistBean.isSelect();

        // Set on every bind because holders are reused for other positions, and onClick unboxes
        // this tag as an int.
        holder.mPopupItem.setTag(position);
        if(select){
            // 如果被选中， 就显示绿e色 并出现“勾”
            holder.mView.setVisibility(View.VISIBLE);
            int color = ContextCompat.getColor(context, R.color.qingkeGreen);
            holder.mRoomName.setTextColor(color);
        }else{
            int color = ContextCompat.getColor(context, R.color.c333);
            holder.mRoomName.setTextColor(color);
            holder.mView.setVisibility(View.GONE);
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return rooms == null ? 0 : rooms.size();
    }

    @Override
    public void setData(Object data) {
        // An unchecked cast; null leaves getItemCount at 0, and the refresh happens in every case.
        rooms = (List<PeopleCenterBean.DataBean.RoomlistBean>) data;
        notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // Clicks do nothing until setClickListener has been called.
        if(clickListener != null){
            int position = (int) v.getTag();
            PeopleCenterBean.DataBean.RoomlistBean roomlistBean = rooms.get(position);
            String contractNo = roomlistBean.getRNo();
            clickListener.onItemClick(v, position, contractNo);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateHolder(parent, viewType);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.room_name)
        TextView mRoomName;
        @Bind(R.id.popup_item)
        LinearLayout mPopupItem;
        @Bind(R.id.room_select)
        ImageView mView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
