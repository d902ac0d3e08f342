/*
 * Shows one row per washing machine with its name, address and a status line chosen from the
 * bean's state and iscurrentuse values. The list arrives through setData, which swaps it in and
 * refreshes the whole view; until then the adapter reports zero rows. Rows are inflated from
 * item_washes, and MyHolder's fields are filled by ButterKnife when the holder is built.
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
import com.welvitro.qingkegongyu.beans.WashesBean;

import java.util.List;

public class WashAdapter extends BaseRecyclerViewAdapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<WashesBean.DataBean> washes;


    @Override
    public void setData(Object d) {
        // An argument that is not a List is ignored with no refresh, and the list's elements are
        // not checked here.
        if (d instanceof List) {
            washes = (List<WashesBean.DataBean>) d;
            notifyDataSetChanged();
        }
    }

    public WashAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_washes, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // With no list yet there is nothing to bind; getItemCount already reports zero in that
        // case.
        if (washes == null) {
            return;
        }
        WashesBean.DataBean bean = washes.get(position);
        MyHolder myHolder = (MyHolder) holder;
        myHolder.mTvName.setText(bean.getMachineName());
        myHolder.mTvAddress.setText(bean.getAddress());
        // Only states 0 and 1 set the status views; state 0 shows 闲置 (idle) in its own colour and
        // hides the second line.
        if (bean.getState() == 0) {
            myHolder.mTvState.setText("闲置");
            myHolder.mTvState.setTextColor(context.getResources().getColor(R.color.wash_xianzhi));
            myHolder.mTvState2.setVisibility(View.GONE);
        } else if (bean.getState() == 1) {
            if (bean.getIscurrentuse() == 0) {
                myHolder.mTvState.setText("我在使用");
                myHolder.mTvState.setTextColor(context.getResources().getColor(R.color.wash_wozaishiyong));
                myHolder.mTvState2.setVisibility(View.VISIBLE);
                // Remaining time is divided by 60 for the minutes shown, so a value of 600
                // displays 剩余10分钟.
                myHolder.mTvState2.setText("剩余" + bean.getRemainingTime() / 60 + "分钟");
            } else {
                myHolder.mTvState.setText("使用中");
                myHolder.mTvState.setTextColor(context.getResources().getColor(R.color.wash_shiyong));
                myHolder.mTvState2.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return washes == null ? 0 : washes.size();
    }

    public static class MyHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_icon)
        ImageView mIvIcon;
        @Bind(R.id.tv_code)
        TextView mTvName;
        @Bind(R.id.tv_address)
        TextView mTvAddress;
        @Bind(R.id.tv_state)
        TextView mTvState;
        @Bind(R.id.tv_state2)
        TextView mTvState2;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
