/*
 * Shows rent-payment types in a RecyclerView, one item_floor row each, with the row at
 * selectedPosition drawn highlighted. Tapping a row stores its adapter position as the new
 * selection and reports it through itemClickListener.onItemClick2, a listener this class does not
 * declare. notifyDataSetChanged then rebinds every row, so the old highlight is drawn plain and
 * the new one green.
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
import com.welvitro.qingkegongyu.beans.PaymentTypeBean;

import java.util.List;

public class PaymentTypeAdapter extends BaseRecyclerViewAdapter {
    private List<PaymentTypeBean.DataEntity.RentTypeEntity> rentTypes;
    private Context context;

    /**
     * Starts at 1, so the second type is highlighted before any tap. With fewer than two types, no
     * row is highlighted.
     */
    private int selectedPosition = 1;

    public PaymentTypeAdapter(Context context,List<PaymentTypeBean.DataEntity.RentTypeEntity> rentTypes) {
        this.context = context;
        this.rentTypes = rentTypes;
    }

    /**
     * Does nothing. The list shown is only the one given to the constructor.
     */
    @Override
    public void setData(Object list) {

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_floor, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyHolder myHolder = (MyHolder) holder;
        PaymentTypeBean.DataEntity.RentTypeEntity payType = rentTypes.get(position);

        myHolder.mPayType.setText(payType.getText());
        // Both branches set both the background and the text colour, so a recycled view never
        // keeps the styling of its previous position.
        if (position == selectedPosition){
            myHolder.mPayType.setBackgroundResource(R.drawable.btn_green_background2);
            myHolder.mPayType.setTextColor(context.getResources().getColor(R.color.white));
        }else{
            myHolder.mPayType.setTextColor(context.getResources().getColor(R.color.c333));
            myHolder.mPayType.setBackgroundResource(R.drawable.weixuan_img);
        }
    }

    @Override
    public int getItemCount() {
        return rentTypes == null ? 0 : rentTypes.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.tv_floor)
        TextView mPayType;
        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int position = getAdapterPosition();
            selectedPosition = position;
            // itemClickListener is called without a check, so it has to be assigned before the
            // first tap.
            itemClickListener.onItemClick2(view, position);
            // A full refresh is used because both the old and the new selected rows need
            // redrawing.
            notifyDataSetChanged();
        }
    }
}
