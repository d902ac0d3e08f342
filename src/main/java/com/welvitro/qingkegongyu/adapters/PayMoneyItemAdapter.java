/*
 * Feeds a list widget with payment lines, each showing a name and an amount formatted by
 * CommonTools.formatAmountText. The list reference given at construction is stored without
 * copying, so later getView calls read whatever the caller has put in it.
 */
package com.welvitro.qingkegongyu.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welvitro.qingkegongyu.R;
import com.welvitro.qingkegongyu.beans.PayMoneyItemBean;
import com.welvitro.qingkegongyu.tools.CommonTools;

import java.util.List;

public class PayMoneyItemAdapter extends BaseAdapter {
    private Context context;
    private List<PayMoneyItemBean> items;

    public PayMoneyItemAdapter(Context context, List<PayMoneyItemBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no row is requested.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a fresh row is inflated and bound. A recycled row brings its ViewHolder back
        // through the view's tag, so the view lookups happen once per row view rather than once
        // per call.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.pay_money_item_layout, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        PayMoneyItemBean itemBean = items.get(position);
        holder.mName.setText(itemBean.getName());
        holder.mMoney.setText(CommonTools.formatAmountText(itemBean.getMoney()));
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.name)
        TextView mName;
        @Bind(R.id.money)
        TextView mMoney;

        /**
         * ButterKnife.bind fills mName and mMoney from this row view, and it must run before
         * getView reads them.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
