/*
 * Shows TenementBean entries, each with a photo loaded through Glide, the rent, a status text, the
 * room name, the payment mode and, for state 0 only, a button area with pay and cancel. setData
 * replaces the list and refreshes the view. onBindViewHolder runs the CommonTools item animation
 * and fills the row. Each holder forwards pay and cancel clicks, with its adapter position, to the
 * base class's item click listener.
 */
package com.welvitro.qingkegongyu.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.welvitro.qingkegongyu.R;
import com.welvitro.qingkegongyu.beans.TenementBean;
import com.welvitro.qingkegongyu.tools.CommonTools;

import java.util.List;

public class TenementAdapter extends BaseRecyclerViewAdapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<TenementBean.DataBean> items;
    private int viewMode;
    private boolean selectMode;
    private boolean enabled=true;

    public TenementAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void setData(Object data) {
        // A null list is accepted and yields zero rows through getItemCount.
        items = (List<TenementBean.DataBean>) data;
        notifyDataSetChanged();
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the inflater does not apply layout parameters from the
        // item's root element.
        View view = LayoutInflater.from(context).inflate(R.layout.item_tenement, null);
        return new ViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder h = (ViewHolder) holder;

        // The CommonTools animation helpers run on every bind: state is reset first, then this
        // row's view is animated using its position.
        CommonTools.resetAnimationState();
        CommonTools.animateItemIn(holder.itemView, position, false);

        // The tags record the bind position, but the holder's onClick uses getAdapterPosition
        // instead.
        h.mTenementItemPay.setTag(position);
        h.mTenementItemCancel.setTag(position);

        if (items != null && items.size() > 0) {
            TenementBean.DataBean bean = items.get(position);


            // Glide starts the load asynchronously and cross-fades from the placeholder, replacing
            // any earlier request on the same reused ImageView.
            Glide.with(context)
                    .load("http://mis.rental.example" + bean.getPhoto()) // 加载地址
                    .placeholder(R.drawable.default_img) // 本地默认图片
                    .crossFade()
                    .into(h.mTenementItemIcon); // 显示控件

            // Appending an empty string passes text to setText; if the rent is an int, this stops
            // it being read as a resource id.
            h.mTenementItemMoney.setText(bean.getRoomRent() + "");
            h.mTenementItemState.setText(CommonTools.getOrderStatusText(bean.getState()));
            // The room type name and the room number are joined with no separator.
            h.mTenementItemRoomName.setText(bean.getRoomTypesName() + bean.getRNo());
            String paymentMode=CommonTools.getPaymentModeText(bean.getPaymentType()+"");
            h.mTenementItemType.setText(paymentMode);

            // Only state 0 rows show the pay and cancel area. The else branch is needed because a
            // reused holder may have shown it before.
            if(bean.getState()==0) h.mTenementItemBt.setVisibility(View.VISIBLE);
            else h.mTenementItemBt.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Kept as an inner, non-static class so onClick can reach the adapter's itemClickListener.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.tenementItem_state)
        TextView mTenementItemState;
        @Bind(R.id.tenementItem_icon)
        ImageView mTenementItemIcon;
        @Bind(R.id.tenementItem_RoomName)
        TextView mTenementItemRoomName;
        @Bind(R.id.tenementItem_type)
        TextView mTenementItemType;
        @Bind(R.id.tenementItem_money)
        TextView mTenementItemMoney;
        @Bind(R.id.tenementItem_pay)
        ImageView mTenementItemPay;
        @Bind(R.id.tenementItem_cancel)
        ImageView mTenementItemCancel;
        @Bind(R.id.tenementItem_bt)
        RelativeLayout mTenementItemBt;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            // Listeners are set once per holder, not per bind, because onClick looks up the
            // current position when it fires.
            mTenementItemPay.setOnClickListener(this);
            mTenementItemCancel.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition follows the row's current place in the data after moves, and
            // returns NO_POSITION (-1) while an update is pending.
            int position = getAdapterPosition();
            itemClickListener.onItemClick2(v, position);
        }
    }
}
