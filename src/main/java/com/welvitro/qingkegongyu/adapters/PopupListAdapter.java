/*
 * Lists repayment entries, one repayment_item row per RepaymentBean.DataBean. Each row shows the
 * room name, the rental period, a photo loaded with Glide and a line saying how many days remain
 * until payment or how many days it is overdue. setDataList replaces the list and redraws. getView
 * reuses rows through a ViewHolder stored in the row's tag.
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

import com.bumptech.glide.Glide;
import com.welvitro.qingkegongyu.R;
import com.welvitro.qingkegongyu.beans.RepaymentBean;
import com.welvitro.qingkegongyu.editViews.FilletImgView;
import com.welvitro.qingkegongyu.tools.CommonTools;

import java.util.ArrayList;

public class PopupListAdapter extends BaseAdapter {

    private ArrayList<RepaymentBean.DataBean> dataList;

    private Context context;
    private OnSelectListener listener;

    public PopupListAdapter(Context context) {
        this.context = context;
    }

    public PopupListAdapter(Context context, ArrayList<RepaymentBean.DataBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    /**
     * An argument that is not an ArrayList fails here with ClassCastException. The element type is
     * not checked until getView reads an item.
     */
    public void setDataList(Object dataList) {
        this.dataList = (ArrayList<RepaymentBean.DataBean>) dataList;
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        // A null list counts as zero rows, so the single-argument constructor is usable before
        // data arrives.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public Object getItem(int i) {
        return dataList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.repayment_item, viewGroup, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else holder = (ViewHolder) convertView.getTag();
        //房间名称
        RepaymentBean.DataBean dataBean = dataList.get(i);
        String roomName = dataBean.getRoomName();
        holder.mRoomName.setText(roomName);

        //期数
        String rentTime = dataBean.getRentTime();
        // Appends the period suffix, so a rentTime of "3" shows as "3期".
        holder.mDate.setText(rentTime + "期");


        String ico = dataBean.getPhoto();
        // Glide loads the photo string into the row's image view, replacing whatever a recycled
        // row showed.
        Glide.with(context).load(ico).into(holder.mIcon);

        String ptime = dataBean.getPtime();
        String prefix;
        // A minus sign marks time still remaining. For example, "-5" becomes "5" and reads as 5
        // days left, while "3" with no minus reads as 3 days overdue. In both cases the
        // highlighted fragment is ptime plus "天", coloured c_ff5353.
        if (ptime.contains("-")) {
            ptime = ptime.replace("-","");
            prefix = "距离本期还款剩余: " + ptime + "天";
        }else prefix = "距离本期还款已逾期: " + ptime + "天";


        //高亮显示天数
        holder.mDay.setText(CommonTools.highlightText(context,prefix,ptime+"天",R.color.c_ff5353));
        return convertView;
    }

    /**
     * The fields are filled by the generated ViewBinder when ButterKnife.bind runs in the
     * constructor.
     */
    static class ViewHolder {
        @Bind(R.id.icon)
        FilletImgView mIcon;
        @Bind(R.id.room_name)
        TextView mRoomName;
        @Bind(R.id.date)
        TextView mDate;
        @Bind(R.id.day)
        TextView mDay;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public interface OnSelectListener {
        void onSelect(String name);
    }
}
