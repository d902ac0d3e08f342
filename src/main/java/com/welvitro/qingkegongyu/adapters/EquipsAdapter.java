/*
 * Shows a room's facilities as a RecyclerView list built from an array of numeric code strings
 * fixed at construction. Each code is parsed to an int, and CommonTools maps it to both the icon
 * drawable and the display name of its row. Every bind also runs CommonTools' item entrance
 * animation on the row.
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
import com.welvitro.qingkegongyu.tools.CommonTools;

/**
 * 房间配置设施
 */

public class EquipsAdapter extends BaseRecyclerViewAdapter<RecyclerView.ViewHolder> {

    private String[] equipIds;

    private Context context;

    public EquipsAdapter(String[] equipIds, Context context) {
        this.equipIds = equipIds;
        this.context = context;
    }

    /**
     * Does nothing, so the facility list can only be set through the constructor.
     */
    @Override
    public void setData(Object data) {

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_equips, parent, false);
        MyHolder holder = new MyHolder(inflate);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The shared animation state is reset before each row is animated in with its position, on
        // every bind including rebinds of recycled rows.
        CommonTools.resetAnimationState();
        CommonTools.animateItemIn(holder.itemView, position, true);
        MyHolder myHolder = (MyHolder) holder;
        String equip = equipIds[position];
        // Each entry must be a decimal integer string such as "3", which gives code 3. Any other
        // text makes parseInt throw NumberFormatException.
        int code = Integer.parseInt(equip);
        int icon = CommonTools.getFacilityIconRes(code);
        String equipName = CommonTools.getImgNameByCode(context, code);
        myHolder.mTvEquip.setText(equipName);
        myHolder.mIvIcon.setBackgroundResource(icon);
    }

    @Override
    public int getItemCount() {
        return equipIds == null ? 0 : equipIds.length;
    }

    static class MyHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_equip)
        TextView mTvEquip;
        @Bind(R.id.iv_icon)
        ImageView mIvIcon;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
