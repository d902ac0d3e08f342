/*
 * Shows a RecyclerView list of key and value pairs, one explain_layout row per ExplainBean. The
 * key and value text views take the bean's key and value as they are. The adapter starts empty and
 * shows data only after setData stores a list and refreshes every row.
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
import com.welvitro.qingkegongyu.beans.ExplainBean;

import java.util.List;

/**
 * 说明条目列表适配器
 */

public class ExplainAdapter extends BaseRecyclerViewAdapter {
    private List<ExplainBean> items;
    private Context context;

    public ExplainAdapter(Context context) {
        this.context = context;
    }


    /**
     * The argument must be a List of ExplainBean. Null clears the list, and getItemCount then
     * reports 0.
     */
    @Override
    public void setData(Object data) {
        items = (List<ExplainBean>) data;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.explain_layout, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Position is within the list because RecyclerView binds only positions below
        // getItemCount.
        ExplainBean item = items.get(position);
        viewHolder.mKey.setText(item.getKey());
        viewHolder.mValue.setText(item.getValue());

    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.key)
        TextView mKey;
        @Bind(R.id.value)
        TextView mValue;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
