/*
 * Shows a list of name strings in an AdapterView, one row per string, inflated from
 * item_custom_current. Each row's ViewHolder is kept in the row's tag so recycled rows skip
 * inflation and view lookup. The Context passed in must also be a View.OnClickListener. It is
 * attached to each row's remove icon, and the icon's tag carries this adapter's type and the row
 * position. The type also decides which drawable the remove icon shows.
 */
package com.welvitro.qingkegongyu.adapters;

import android.content.Context;
import android.support.v4.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welvitro.qingkegongyu.R;

import java.util.List;
import java.util.Map;

/**
 * 我的专属适配器
 */

public class CustomAdapter extends BaseAdapter {
    /**
     * Holds TYPE_OPEN or TYPE_CLOSE. Any other value leaves the remove icon's image as the layout
     * or an earlier bind set it.
     */
    private int type;

    public static final int TYPE_OPEN = 1;
    public static final int TYPE_CLOSE = 0;
    private View.OnClickListener clickListener;

    /**
     * The cast throws ClassCastException when the Context is not a View.OnClickListener. With this
     * constructor items stays null, so getCount reports 0 until setData supplies a list.
     */
    public CustomAdapter(Context context, int type) {
        this.context = context;
        this.type = type;
        this.clickListener = (View.OnClickListener) this.context;
    }

    private Context context;

    public CustomAdapter(Context context, List<String> items, int type) {
        this.context = context;
        this.items = items;
        this.type = type;
        this.clickListener = (View.OnClickListener) this.context;
    }

    private List<String> items;

    /**
     * A null argument is ignored and the current list is kept. Any other value must be a List of
     * strings for the cast and later reads to work.
     */
    public void setData(Object items) {
        if (items != null) {
            this.items = (List<String>) items;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a brand-new row is inflated and given a holder. A recycled row reuses the holder
        // stored in its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_custom_current, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        String name = items.get(position);
        holder.mCustomItemName.setText(name);
        if (clickListener != null) {
            // A fresh map is set on every bind so a recycled row never keeps an older row's
            // position. For example, row 3 of a TYPE_OPEN adapter gets {type=1, position=3}.
            Map<String, Integer> tag = new ArrayMap<>();
            tag.put("type", type);
            tag.put("position", position);
            holder.mCustomItemRemove.setTag(tag);
            holder.mCustomItemRemove.setOnClickListener(clickListener);
        }
        // This is set on every bind because recycled rows may come from an adapter state with a
        // different icon.
        if (type == TYPE_OPEN) {
            holder.mCustomItemRemove.setImageResource(R.drawable.open_custom);
        } else if (type == TYPE_CLOSE) {
            holder.mCustomItemRemove.setImageResource(R.drawable.close_custom);
        }


        return convertView;
    }


    static class ViewHolder {
        @Bind(R.id.custom_item_icon)
        ImageView mCustomItemIcon;
        @Bind(R.id.custom_item_name)
        TextView mCustomItemName;
        @Bind(R.id.custom_item_remove)
        ImageView mCustomItemRemove;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
