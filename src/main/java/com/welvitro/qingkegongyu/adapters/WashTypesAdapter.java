/*
 * Derives row count, view type and list index from two inputs, the programme list and an optional
 * washer detail, and both setters refresh every row. Each programme row gets a fresh click
 * listener at bind time that reports the click, rewrites the select flags and refreshes again, so
 * the tick icons follow the flags alone.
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

import com.bumptech.glide.Glide;
import com.welvitro.qingkegongyu.R;
import com.welvitro.qingkegongyu.beans.WashDetailBean;
import com.welvitro.qingkegongyu.beans.WashTypes;
import com.welvitro.qingkegongyu.tools.CommonTools;

import java.util.List;

/**
 * Lists wash programmes with icon, name and duration, and keeps at most one of them selected
 * through each bean's select flag. Once a washer's detail is set, a header row shows it above the
 * programmes (positions then count the header); its two buttons report clicks at position 0.
 */
public class WashTypesAdapter extends BaseRecyclerViewAdapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<WashTypes.DataBean> types;
    private WashDetailBean.DataBean washDetail;

    @Override
    public void setData(Object d) {
        // There is no instanceof check here, unlike WashAdapter: a non-List argument throws
        // ClassCastException, while null is accepted and means no programmes.
        types = (List<WashTypes.DataBean>) d;
        notifyDataSetChanged();
    }

    public void setWashTypes(List<WashTypes.DataBean> types) {
        setData(types);
    }

    /**
     * Null removes the header row; a non-null detail adds it and shifts every programme down by
     * one.
     */
    public void setWashDetail(WashDetailBean.DataBean washDetail) {
        this.washDetail = washDetail;
        notifyDataSetChanged();
    }

    public WashTypesAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        return washDetail != null && position == 0 ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // RecyclerView.ViewHolder is abstract, hence the empty subclass; the header's views are
        // looked up by id at each bind rather than through ButterKnife.
        if (viewType == 1) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_wash_detail, parent, false)) {
            };
        }
        View view = LayoutInflater.from(context).inflate(R.layout.item_wash_type, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (getItemViewType(position) == 1) {
            ((TextView) holder.itemView.findViewById(R.id.tv_code)).setText(washDetail.getMachineName());
            ((TextView) holder.itemView.findViewById(R.id.tv_address)).setText(washDetail.getAddress());
            // The view argument tells rl_2 from btn_saoma, since both report the same position.
            View.OnClickListener header = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick2(view, 0);
                    }
                }
            };
            holder.itemView.findViewById(R.id.rl_2).setOnClickListener(header);
            holder.itemView.findViewById(R.id.btn_saoma).setOnClickListener(header);
            return;
        }
        // Example: with a header, position 3 reads types index 2; without one, the two numbers
        // match.
        final int index = washDetail != null ? position - 1 : position;
        MyHolder myHolder = (MyHolder) holder;
        WashTypes.DataBean bean = types.get(index);
        myHolder.mTvWashName.setText(bean.getName());
        myHolder.mTvWashTime.setText(bean.getWorkingtime() + "分钟");
        int iconRes = CommonTools.getRoomTypeIconRes(bean.getMaOptioncode());
        // CommonTools supplies a drawable id for the option code, and Glide loads it, showing
        // default_img until then.
        Glide.with(context).load(Integer.valueOf(iconRes)).placeholder(R.drawable.default_img).into(myHolder.mIvIcon);

        myHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    // This reports the adapter position, not the list index: with a header, the
                    // first programme reports 1.
                    itemClickListener.onItemClick2(view, position);
                }
                // Example: clicking index 2 clears every flag and sets only types[2];
                // notifyDataSetChanged then rebinds all rows, header included, so each icon is
                // redrawn.
                for (int i = 0; i < types.size(); i++) {
                    types.get(i).setSelect(false);
                    if (i == index) {
                        types.get(i).setSelect(true);
                    }
                }
                notifyDataSetChanged();
            }
        });
        // Both branches set an icon, so a recycled row never keeps another row's tick.
        if (bean.isSelect()) {
            myHolder.mSelect.setImageResource(R.drawable.m_selectimg);
        } else {
            myHolder.mSelect.setImageResource(R.drawable.not_select);
        }
    }

    @Override
    public int getItemCount() {
        // Example: three programmes and a detail give 4 rows; a detail set before any list gives
        // 1, the header alone.
        return (types == null ? 0 : types.size()) + (washDetail != null ? 1 : 0);
    }

    public static class MyHolder extends RecyclerView.ViewHolder {


        @Bind(R.id.iv_icon)
        ImageView mIvIcon;
        @Bind(R.id.tv_wash_name)
        TextView mTvWashName;
        @Bind(R.id.tv_wash_time)
        TextView mTvWashTime;
        @Bind(R.id.select)
        ImageView mSelect;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
