/*
 * Shows a history of remaining electricity balance entries, one item_elct_record row per record,
 * with a separator shown where a new date group begins. setData replaces the whole list and
 * redraws. onBindViewHolder formats each record and decides on the separator by comparing the
 * record's group key with the previous record's key in the same list. The list stays null until
 * setData, and getItemCount reports that as zero rows.
 */
package com.welvitro.qingkegongyu.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welvitro.qingkegongyu.R;
import com.welvitro.qingkegongyu.beans.BalanceRecordBean;
import com.welvitro.qingkegongyu.tools.CommonTools;

import java.util.List;

public class BalanceRecordAdapter extends BaseRecyclerViewAdapter {
    private List<BalanceRecordBean.DataBean> dataList;
    private Context context;
    public BalanceRecordAdapter(Context context) {
        this.context = context;
    }


    @Override
    public void setData(Object object) {
        this.dataList = (List<BalanceRecordBean.DataBean>) object;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_elct_record, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        BalanceRecordBean.DataBean dataBean = dataList.get(position);
        String ctime = dataBean.getCtime();
        if (!TextUtils.isEmpty(ctime)) {
            // Only the text before the first "T" is shown, so "aaaTbbb" displays "aaa" and a value
            // without "T" is shown whole.
            String[] arr = ctime.split("T");

            viewHolder.mDate.setText(arr[0]);
        }
        double money = dataBean.getAvailable();
        // The empty-string prefix turns the formatted amount into the String passed to setText.
        viewHolder.mMoney.setText("" + CommonTools.formatAmount(money));
        viewHolder.mIntroduce.setText("剩余电量金额");
        String groupByDate = dataBean.getGroupByDate();
        if (!TextUtils.isEmpty(groupByDate)) {
            // The separator is visible only when this is not the first row and its group key
            // differs from the previous record's; keys A, A, B give GONE, GONE, VISIBLE.
            String prevDate = position > 0 ? dataList.get(position - 1).getGroupByDate() : null;
            // An empty group key skips this block and leaves the separator's visibility as the
            // reused view last had it.
            if (position != 0 && !groupByDate.equals(prevDate)) {
                viewHolder.mAllLine.setVisibility(View.VISIBLE);
            } else {
                viewHolder.mAllLine.setVisibility(View.GONE);
            }
        }
        String roomName = dataBean.getRoomName();
        // A missing room name falls back to a fixed label, so the address view is always
        // overwritten on rebind.
        if (!TextUtils.isEmpty(roomName)) {
            viewHolder.mAddress.setText(roomName);
        } else {
            viewHolder.mAddress.setText("Sample Residence");
        }
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.introduce)
        TextView mIntroduce;
        @Bind(R.id.date)
        TextView mDate;
        @Bind(R.id.money)
        TextView mMoney;
        @Bind(R.id.address)
        TextView mAddress;
        @Bind(R.id.line_all)
        LinearLayout mAllLine;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
