/*
 * Lists houses by name from a list given at construction, animating each row in as it is bound.
 * The adapter stores the caller's list reference without copying it, and each bind reads the
 * current entry at that position.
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
import com.welvitro.qingkegongyu.beans.WashFloorBean;
import com.welvitro.qingkegongyu.tools.CommonTools;

import java.util.ArrayList;

public class WashHouseAdapter extends BaseRecyclerViewAdapter<RecyclerView.ViewHolder> {

    private Context context;
    private final ArrayList<WashFloorBean.DataBean> houses;

    @Override
    public void setData(Object o) {

    }

    public WashHouseAdapter(Context context, ArrayList<WashFloorBean.DataBean> houses) {
        this.context = context;
        this.houses = houses;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_wash_house, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyHolder myHolder = (MyHolder) holder;
        // Both calls run on every bind, recycled rows included: CommonTools' animation state is
        // reset first, then the row is animated with its position and false.
        CommonTools.resetAnimationState();
        CommonTools.animateItemIn(myHolder.itemView, position, false);
        WashFloorBean.DataBean bean = houses.get(position);
        myHolder.mTvHouseName.setText(bean.getName());
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder never reaches houses.get in that case.
        return houses == null?0:houses.size();
    }

    public static class MyHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_house_name)
        TextView mTvHouseName;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
