/*
 * Shows a fixed set of five bundled contract images as rows, ignoring any data passed to setData,
 * and forwards row taps with their position to the item listener. Both the item count and each
 * row's image come from the imageResIds array, so adding or removing an entry there changes the
 * rows with no other edit.
 */
package com.welvitro.qingkegongyu.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welvitro.qingkegongyu.R;

public class ContractDetailAdapter extends BaseRecyclerViewAdapter<RecyclerView.ViewHolder> {

    /**
     * Array order is row order: position 0 shows c1 and position 4 shows c5.
     */
    private int[] imageResIds = {R.drawable.c1, R.drawable.c2, R.drawable.c3, R.drawable.c4, R.drawable.c5};

    @Override
    public void setData(Object object) {

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent's context is used because this adapter keeps no context of its own.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contract_detail, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyHolder viewHolder = (MyHolder) holder;
        // Indexing by position stays in range because getItemCount returns this array's length.
        viewHolder.mIvIcon.setBackgroundResource(imageResIds[position]);
        // The listener is replaced on every bind and captures the position of that bind.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick2(view, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return imageResIds.length;
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_icon)
        ImageView mIvIcon;

        public MyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

}
