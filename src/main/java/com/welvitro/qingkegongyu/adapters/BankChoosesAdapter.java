/*
 * Presents a single-choice list of banks, each with a name and a Glide-loaded logo; tapping a row
 * marks it with a check image and reports it to the item listener. selectedPosition is the shared
 * state. setData resets it to none, each row's click handler moves it and redraws the old and new
 * rows, and onBindViewHolder draws the check only on the row whose position matches.
 */
package com.welvitro.qingkegongyu.adapters;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.welvitro.qingkegongyu.R;
import com.welvitro.qingkegongyu.beans.BanksBean;
import com.welvitro.qingkegongyu.beans.WashDetailBean;

import java.util.List;

public class BankChoosesAdapter extends BaseRecyclerViewAdapter<RecyclerView.ViewHolder> {

private List<BanksBean> banks;
    private WashDetailBean.DataBean washDetail;
    private Context context;
    /**
     * -1 means no row is selected; any value of 0 or more is an index into banks.
     */
    private int selectedPosition = -1;//默认没有选中

    public BankChoosesAdapter(Context context) {
        this.context = context;

    }

    @Override
    public void setData(Object object) {
        // A non-list argument keeps the previous banks list, but the selection is still cleared
        // and all rows are redrawn.
        if (object instanceof List<?>) {
            this.banks =(List<BanksBean>) object;
        }
        //新数据时重置为未选中
        selectedPosition = -1;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_bank_type, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyHolder viewHolder = (MyHolder) holder;
        BanksBean bankListBean = banks.get(position);
        viewHolder.mTvBankName.setText(bankListBean.getBankName());
        Glide.with(context).load(bankListBean.getImgurl()).placeholder(R.drawable.default_img).into(viewHolder.mIvIcon);

        // A new listener is set on every bind and captures the position of that bind.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The previously checked row is redrawn first so its mark disappears; moving from
                // row 2 to row 5 rebinds row 2 with white and row 5 with the check image.
                if (selectedPosition >= 0) {
                    notifyItemChanged(selectedPosition);
                }
                selectedPosition = position;
                notifyItemChanged(selectedPosition);
                if (itemClickListener != null) {
                    itemClickListener.onItemClick2(view, position);
                }
            }
        });
        // Both branches set the check view's background, so a recycled holder never keeps the
        // previous row's mark.
        if (position == selectedPosition) {
            viewHolder.mIvCheck.setBackgroundResource(R.drawable.choose_bank);
        } else {
            viewHolder.mIvCheck.setBackgroundColor(Color.WHITE);
        }

    }

    @Override
    public int getItemCount() {
            return banks == null ? 0 : banks.size();
    }

    public static class MyHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_icon)
        ImageView mIvIcon;
        @Bind(R.id.tv_bank_name)
        TextView mTvBankName;
        @Bind(R.id.iv_check)
        ImageView mIvCheck;
        @Bind(R.id.rl_content)
        RelativeLayout mRlContent;

        public MyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
