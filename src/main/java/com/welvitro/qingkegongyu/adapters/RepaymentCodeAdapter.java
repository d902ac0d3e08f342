/*
 * Supplies a keypad grid with one cell per string in keys. getView inflates or reuses a cell,
 * writes the key text, resets the cell's look, then styles two fixed positions. Position 9 gets a
 * disabled button with a special background. Position 11 hides the text button and shows an image
 * in its place. The holder keeps the button's first background so reused cells can restore it.
 */
package com.welvitro.qingkegongyu.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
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

/**
 * Grid adapter over a list of key labels. The list is kept by reference and is never copied.
 */
public class RepaymentCodeAdapter extends BaseAdapter {

    private List<String> keys;
    private Context context;

    public RepaymentCodeAdapter(List<String> keys, Context context) {
        this.keys = keys;
        this.context = context;
    }

    @Override
    public int getCount() {
        return keys == null ? 0 : keys.size();
    }

    @Override
    public Object getItem(int position) {
        // Unlike getCount, this does not guard against a null list.
        return keys.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Reuses convertView and its tagged holder when one is given, so views are looked up only on
     * first inflation.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflates with a null parent, so the cell's root layout params from XML are not
            // applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_gride, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.mBtnKeys.setText(keys.get(position));
        // Reset here, including background, enabled state and key visibility changed for positions 9
        // and 11, so a recycled cell does not keep them.
        holder.mClose.setVisibility(View.GONE);
        holder.mBtnKeys.setBackgroundDrawable(holder.mKeysBackground);
        holder.mBtnKeys.setEnabled(true);
        holder.mBtnKeys.setVisibility(View.VISIBLE);
        // Index 9 is styled by position only, whatever its label is. It is disabled so it does not
        // respond to presses.
        if (position == 9) {//特殊按键样式
            holder.mBtnKeys.setBackgroundResource(R.drawable.selector_key_del);
            holder.mBtnKeys.setEnabled(false);
        }
        // At index 11 the image view takes the cell's place and the text button is hidden.
        if (position == 11) {
            holder.mClose.setBackgroundResource(R.drawable.selector_key_del);
            holder.mClose.setVisibility(View.VISIBLE);
            holder.mBtnKeys.setVisibility(View.GONE);
        }
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.btn_keys)
        TextView mBtnKeys;
        @Bind(R.id.iv_keys)
        ImageView mClose;
        /**
         * The button's background as first inflated. getView puts it back on each bind to undo the
         * position-9 style.
         */
        Drawable mKeysBackground;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            // Captured once at construction, before any special style is applied, so it always
            // holds the cell's default background.
            mKeysBackground = mBtnKeys.getBackground();
        }
    }
}
