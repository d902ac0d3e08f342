/*
 * Fills an Android list widget with one row per PayTypeBean, showing its icon, name, card type and
 * a selected or unselected image, plus a fee note only for type 4. setPayTypes replaces the list
 * and asks for a redraw. getView reuses rows through a ViewHolder kept in the row's tag. Each
 * card-type text view carries its row position as a tag and sends clicks to onClick, which passes
 * that position to the registered OnItemClickListener.
 */
package com.welvitro.qingkegongyu.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welvitro.qingkegongyu.R;
import com.welvitro.qingkegongyu.beans.PayTypeBean;
import com.welvitro.qingkegongyu.tools.CommonTools;

import java.util.List;

public class PayTypeAdapter extends BaseAdapter implements View.OnClickListener {

    private Context context;
    private List<PayTypeBean> payTypes;
    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // The tag read here is the Integer position written in getView. With no listener set,
        // clicks are ignored.
        if (listener != null)
            listener.onItemClick(view, (int) view.getTag());
    }


    public PayTypeAdapter(Context context) {
        this.context = context;
    }

    public PayTypeAdapter(Context context, List<PayTypeBean> payTypes) {
        this.context = context;
        this.payTypes = payTypes;
    }

    public void setPayTypes(List<PayTypeBean> payTypes) {
        this.payTypes = payTypes;
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        // A null list counts as zero rows, so an adapter built with the single-argument
        // constructor can be attached before setPayTypes is called.
        return payTypes == null ? 0 : payTypes.size();
    }

    @Override
    public Object getItem(int i) {
        return payTypes.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.pay_type_layout,viewGroup,false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else holder = (ViewHolder) convertView.getTag();

        PayTypeBean typeBean = payTypes.get(i);
        // Only type 4 shows the fee line. Every other type sets it to GONE, which also hides the
        // line on a reused row that showed it before.
        if (typeBean.getType() == 4){
            holder.mShouXuFei.setVisibility(View.VISIBLE);
            // Despite its name, this string is a text fragment, not a colour. It is appended to
            // the fee text and passed to highlightText together with R.color.fa3.
            String textColor = "0.6036%";
            String text = "个人承担手续费"+textColor;
            holder.mShouXuFei.setText(CommonTools.highlightText(context,text,textColor,R.color.fa3));
        }else holder.mShouXuFei.setVisibility(View.GONE);
        int ico = typeBean.getResources();
        holder.mIcon.setImageResource(ico);

        String name = typeBean.getName();
        holder.mName.setText(name);

        String payName = typeBean.getCardType();
        // A null or empty card type is written as "" so that a recycled row does not keep the
        // previous row's text.
        if (!TextUtils.isEmpty(payName))holder.mPayType.setText(payName);
        else holder.mPayType.setText("");

        // The select image gets the position tag but no click listener in this adapter.
        holder.mSelect.setTag(i);
        int select = typeBean.isSelect()? R.drawable.m_selectimg : R.drawable.m_unselet;
        holder.mSelect.setImageResource(select);
        holder.mPayType.setTag(i);
        // The adapter itself is the listener and is set again on every bind, so recycled rows
        // always report their current position.
        holder.mPayType.setOnClickListener(this);

        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.icon)
        ImageView mIcon;
        @Bind(R.id.name)
        TextView mName;
        @Bind(R.id.select)
        ImageView mSelect;
        @Bind(R.id.pay_type)
        TextView mPayType;
        @Bind(R.id.shouxufei)
        TextView mShouXuFei;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public interface OnItemClickListener{
        void onItemClick(View view,int position);
    }
}
