/*
 * Shows history work orders in a RecyclerView, one item_history row per HistoryBean.DataListBean,
 * each animated in through CommonTools when bound. A row shows an icon chosen by typeId, the
 * creation time string, 工单号 followed by the order number, the type name and the state name. A rate
 * button replaces the state text only for orders in state 2 whose getIntAmount is 0. Tapping that
 * button, and not the row itself, reports the view and adapter position to the inherited
 * itemClickListener.
 */
package com.welvitro.qingkegongyu.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welvitro.qingkegongyu.R;
import com.welvitro.qingkegongyu.beans.HistoryBean;
import com.welvitro.qingkegongyu.tools.CommonTools;

import java.util.List;

/**
 * 历史工单的适配器
 */

public class HistoryAdapter extends BaseRecyclerViewAdapter<RecyclerView.ViewHolder> {
    /**
     * Replaced as a whole by setData. A null list means zero rows.
     */
    private List<HistoryBean.DataListBean> items;
    private final Context context;

    public HistoryAdapter(List<HistoryBean.DataListBean> items, Context context) {
        this.items = items;
        this.context = context;
    }

    /**
     * The argument must be a List of DataListBean. Null is accepted and leaves the adapter empty.
     */
    @Override
    public void setData(Object items) {
        this.items = (List<HistoryBean.DataListBean>) items;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyHolder myHolder = createHolder(parent, viewType);
        return myHolder;
    }

    public MyHolder createHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_history, parent, false);
        MyHolder myHolder = new MyHolder(v);
        return myHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Runs on every bind, so rows re-entering the screen animate again.
        CommonTools.resetAnimationState();
        CommonTools.animateItemIn(holder.itemView,position,true);

        MyHolder h = (MyHolder) holder;

        // RecyclerView only binds when getItemCount is above zero, so this check does not skip any
        // row it would otherwise draw.
        if (items != null && items.size() > 0) {
            HistoryBean.DataListBean dataListBean = items.get(position);
            int typeId = dataListBean.getTypeId();
            // Type ids 1 to 5 each pick their own service drawable. Any other id leaves the icon
            // background as it was.
            switch (typeId) {
                case 1:
                    h.mIvIcon.setBackgroundResource(R.drawable.m_service1);
                    break;
                case 2:
                    h.mIvIcon.setBackgroundResource(R.drawable.m_service2);
                    break;
                case 3:
                    h.mIvIcon.setBackgroundResource(R.drawable.m_service3);
                    break;
                case 4:
                    h.mIvIcon.setBackgroundResource(R.drawable.m_service4);
                    break;
                case 5:
                    h.mIvIcon.setBackgroundResource(R.drawable.m_service5);
                    break;
            }

            h.mTvServeTime.setText(dataListBean.getCtimeString());
            h.mTvServeName.setText("工单号" + dataListBean.getNo());
            h.mTvStateTip.setText(dataListBean.getTypeName());
            h.mTvState.setText(dataListBean.getStateName());
            // Example: state 2 with amount 0 shows the rate button and hides the state text. State
            // 2 with amount 5, or state 1 with amount 0, shows the state text and hides the
            // button.
            if (dataListBean.getState() == 2 && dataListBean.getIntAmount() == 0) {
                h.mBtPingjia.setVisibility(View.VISIBLE);
                h.mTvState.setVisibility(View.GONE);
            } else {
                h.mBtPingjia.setVisibility(View.GONE);
                h.mTvState.setVisibility(View.VISIBLE);
            }

        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.iv_icon)
        ImageView mIvIcon;
        @Bind(R.id.tv_serve_time_tip)
        TextView mTvStateTip;
        @Bind(R.id.tv_serve_time)
        TextView mTvServeTime;
        @Bind(R.id.tv_serve_name)
        TextView mTvServeName;
        @Bind(R.id.tv_state)
        TextView mTvState;
        @Bind(R.id.btn_pingjia)
        TextView mBtPingjia;
        @Bind(R.id.line_1)
        TextView mLine1;//灰线

        /**
         * Only the rate button gets the click listener, so taps elsewhere on the row are not
         * reported.
         */
        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mBtPingjia.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int adapterPosition = getAdapterPosition();
            itemClickListener.onItemClick2(v, adapterPosition);
        }
    }
}
