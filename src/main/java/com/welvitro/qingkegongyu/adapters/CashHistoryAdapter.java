/*
 * Lists cash history records, one cash_histor_ltem_layout row per record, each showing the amount
 * and a combined time and status line. setData replaces the list and redraws all rows.
 * getItemCount reports zero until the first call.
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
import com.welvitro.qingkegongyu.beans.CashHistoryBean;

import java.util.List;

public class CashHistoryAdapter extends BaseRecyclerViewAdapter {
    private List<CashHistoryBean.DataBean> dataList;
    private Context context;

    public CashHistoryAdapter(Context context) {
        this.context = context;

    }

    @Override
    public void setData(Object object) {
        this.dataList = (List<CashHistoryBean.DataBean>) object;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.cash_histor_ltem_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        CashHistoryBean.DataBean dataBean = dataList.get(position);
        double amount = dataBean.getAmount();
        // The amount uses Java's default double-to-text conversion, so 50 shows as "50.0"; the
        // AccountDetailAdapter and BalanceRecordAdapter here use CommonTools.formatAmount instead.
        viewHolder.mMoney.setText("" + amount);
        String cTimeStr = dataBean.getCTimeStr();
        String stateStr = dataBean.getStateStr();
        // Time and status are joined with a spaced separator, and a null value becomes the text
        // "null" through string concatenation.
        viewHolder.mDate.setText(cTimeStr + "  丨  " + stateStr);
    }

    @Override
    public int getItemCount() {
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
