/*
 * Shows one image tile per drawable resource id in a RecyclerView and forwards each tap to the
 * item click listener inherited from BaseRecyclerViewAdapter, along with the tapped position.
 * setData swaps in a new list and redraws every row. A null list gives zero rows.
 */
package com.welvitro.qingkegongyu.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welvitro.qingkegongyu.R;

import java.util.List;

/**
 * Service tiles: one image per drawable id, in the order of the list; a tap reports the position.
 */
public class ServeRvAdapter extends BaseRecyclerViewAdapter<ServeRvAdapter.MyHolder> {
    private final Context context;
    /**
     * Not final because setData replaces it. Each entry goes straight to setImageResource, so it
     * must be a drawable resource id.
     */
    private List<Integer> icons;

    public ServeRvAdapter(Context context, List<Integer> icons) {
        this.context = context;
        this.icons = icons;
    }

    @Override
    public void setData(Object data) {
        // The cast is unchecked, so a list of another element type is only noticed when
        // onBindViewHolder reads an element.
        icons = (List<Integer>) data;
        notifyDataSetChanged();
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.item_serve, parent, false));
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        holder.mIvIcon.setImageResource(icons.get(position));
        // The listener captures the position at bind time, so a row reports the index it was last
        // bound with.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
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
        return icons == null ? 0 : icons.size();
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
