/*
 * Shows a list of account transaction records in a RecyclerView, one account_detail_item row per
 * record. setData swaps in the whole list and redraws everything; onCreateViewHolder inflates a
 * row whose holder binds three TextViews; onBindViewHolder fills in type, date and a signed,
 * coloured amount. The list is the only shared state and stays null until setData is called, which
 * getItemCount treats as empty.
 */
package com.welvitro.qingkegongyu.adapters;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welvitro.qingkegongyu.R;
import com.welvitro.qingkegongyu.beans.AccountDetailBean;
import com.welvitro.qingkegongyu.tools.CommonTools;

import java.util.List;

public class AccountDetailAdapter extends BaseRecyclerViewAdapter {
    /**
     * Null until setData is called; onBindViewHolder reads it by position without a bounds check.
     */
    private List<AccountDetailBean.DataBean> dataList;
    private Context context;

    public AccountDetailAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void setData(Object object) {
        // The unchecked cast makes a non-list argument fail here with ClassCastException, while a
        // list of another element type fails only later, when a row is bound.
        this.dataList = (List<AccountDetailBean.DataBean>) object;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return newViewHolder(parent, viewType);
    }

    public ViewHolder newViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.account_detail_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        AccountDetailBean.DataBean dataBean = dataList.get(position);
        double arTransactionAmount = dataBean.getAmount();
        String arcTimeString = dataBean.getARCTimeString();
        String arTypeIDName = dataBean.getARTypeIDName();
        // An empty or null type or date leaves that view's current text untouched.
        if (!TextUtils.isEmpty(arTypeIDName)) {
            viewHolder.mMoneyType.setText(arTypeIDName);
        }
        if (!TextUtils.isEmpty(arcTimeString)) {
            viewHolder.mDate.setText(arcTimeString);
        }
        int ARState = dataBean.getARState();
        // The amount is formatted once here and then only prefixed with a sign, so the sign shown
        // comes from the state, not from the amount value.
        String arTransactionAmount2 = CommonTools.formatAmount(arTransactionAmount);
        // 状态 2、3 显示为收入，其余显示为支出
        if (ARState == 2 || ARState == 3) {
            viewHolder.mMoney.setText("+" + arTransactionAmount2);
            viewHolder.mMoney.setTextColor(ContextCompat.getColor(context,R.color.Account_text_color));
        } else {
            viewHolder.mMoney.setText("-" + arTransactionAmount2);
            viewHolder.mMoney.setTextColor(ContextCompat.getColor(context,R.color.Account_text_color1));
        }
    }

    @Override
    public int getItemCount() {
        // Reports zero rows until setData has supplied a list.
        return dataList == null ? 0 : dataList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.money_type)
        TextView mMoneyType;
        @Bind(R.id.money)
        TextView mMoney;
        @Bind(R.id.date)
        TextView mDate;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
