/*
 * Lists activities, each row showing a name and a thumbnail loaded by Glide, and reports row taps
 * to the listener held by BaseRecyclerViewAdapter. One click listener, the adapter itself, is
 * attached to each row's mLlItem when the holder is created. onBindViewHolder stores the current
 * position in that view's tag, and onClick reads the tag back to tell the listener which row was
 * tapped.
 */
package com.welvitro.qingkegongyu.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.welvitro.qingkegongyu.R;
import com.welvitro.qingkegongyu.beans.ActivityFramgentBean;

import java.util.List;

public class ActivityFramgentAdapter extends BaseRecyclerViewAdapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    private List<ActivityFramgentBean.DataListBean> dataList;
    private Context context;

    public ActivityFramgentAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void setData(Object object) {
        this.dataList = (List<ActivityFramgentBean.DataListBean>) object;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return newViewHolder(parent, viewType);
    }

    public ViewHolder newViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_friend, parent, false);
        ViewHolder holder = new ViewHolder(view);
        // Attached once per holder rather than on every bind; which row was tapped is taken from
        // the tag set in onBindViewHolder.
        holder.mLlItem.setOnClickListener(this);
        return holder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        ActivityFramgentBean.DataListBean friendBean = dataList.get(position);
        viewHolder.mActivityItemTable.setText(friendBean.getActivityName());
        String smallPicUrl = friendBean.getSmallPicUrl();

        // The default_img placeholder is shown until the small picture finishes loading.
        Glide.with(context).load(smallPicUrl).placeholder(R.drawable.default_img).into(viewHolder.mActivityItemIcon);
        // Refreshed on every bind so a recycled holder reports its new position; a holder first
        // bound at 0 and later reused at 7 reports 7.
        viewHolder.mLlItem.setTag(position);
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public void onClick(View view) {
        if (itemClickListener != null) {
            // The tag holds the boxed position from the last bind of this view.
            int position = (Integer) view.getTag();
            itemClickListener.onItemClick2(view, position);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.activity_item_table)
        TextView mActivityItemTable;
        @Bind(R.id.activity_item_title)
        LinearLayout mActivityItemTitle;
        @Bind(R.id.activity_item_icon)
        ImageView mActivityItemIcon;
        @Bind(R.id.ll_item)
        LinearLayout mLlItem;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
