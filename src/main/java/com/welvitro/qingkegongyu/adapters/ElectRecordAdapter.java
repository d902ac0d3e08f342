/*
 * Shows a RecyclerView list of purchase records, one item_elct_record row per
 * ElectRecordBean.DataBean. Each row shows the record date, the amount formatted by CommonTools
 * with a "+ " prefix, a fixed 购电金额 label, and the room name. When there is no room name a fallback
 * address is shown. The list is replaced as a whole through setData, which redraws every row.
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
import com.welvitro.qingkegongyu.beans.ElectRecordBean;
import com.welvitro.qingkegongyu.tools.CommonTools;

import java.util.List;

/**
 * 购电记录的适配器
 */

public class ElectRecordAdapter extends BaseRecyclerViewAdapter {
    private List<ElectRecordBean.DataBean> records;
    private Context context;

    public ElectRecordAdapter(Context context) {
        this.context = context;
    }

    /**
     * The argument must be a List of DataBean. Null is stored as is, and getItemCount then reports
     * 0 rows.
     */
    @Override
    public void setData(Object records) {
        this.records = (List<ElectRecordBean.DataBean>) records;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_elct_record, parent, false);
        ViewHolder holder = new ViewHolder(inflate);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        ElectRecordBean.DataBean dataBean = records.get(position);
        String cTime = dataBean.getCTime();
        if (!TextUtils.isEmpty(cTime)) {
            String[] split = cTime.split("T");
            // Keeps the first ten characters, so a value shaped like yyyy-MM-ddTHH:mm:ss shows as
            // yyyy-MM-dd. A non-empty value shorter than ten characters makes substring throw
            // StringIndexOutOfBoundsException.
            String trim = cTime.substring(0,10);
            viewHolder.mDate.setText(trim);
        }
        double amount = dataBean.getAmount();

        viewHolder.mMoney.setText("+ "+CommonTools.formatAmount(amount));
        viewHolder.mIntroduce.setText("购电金额");
        String roomName = dataBean.getRoomName();
        // A null or empty room name falls back to a fixed residence name so the address view is
        // never left blank.
        if (!TextUtils.isEmpty(roomName)) {
            viewHolder.mAddress.setText(roomName);
        } else {
            viewHolder.mAddress.setText("Example Residence");
        }
    }

    @Override
    public int getItemCount() {
        return records == null ? 0 : records.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {


        @Bind(R.id.date)
        TextView mDate;
        @Bind(R.id.money)
        TextView mMoney;
        @Bind(R.id.address)
        TextView mAddress;
        @Bind(R.id.introduce)
        TextView mIntroduce;
        @Bind(R.id.line_all)
        LinearLayout mAllLine;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
