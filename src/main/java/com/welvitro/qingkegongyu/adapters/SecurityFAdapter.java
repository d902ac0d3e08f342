/*
 * Renders SecurityBean list entries in a RecyclerView, each row showing a value, a unit, a name, a
 * usage condition and a validity range, coloured and decorated by the entry's state. setData takes
 * the list and marks the first entry selected. onBindViewHolder picks a state binder, fills the
 * texts from the entry's category, and wires row and select-icon clicks to this adapter. onClick
 * forwards the clicked view and the position stored in its tag to the base class's item click
 * listener. selectMode and viewMode are read on every bind, so changes show after the next
 * refresh.
 */
package com.welvitro.qingkegongyu.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welvitro.qingkegongyu.R;
import com.welvitro.qingkegongyu.beans.SecurityBean;

import java.util.List;

public class SecurityFAdapter extends BaseRecyclerViewAdapter implements View.OnClickListener {

    private List<SecurityBean.DataBean.ListBean> items;
    private Context context;
    /**
     * When true, entries in state 0 show the select icon instead of the layout, and other states
     * are unaffected.
     */
    private boolean selectMode;//是否为选择模式
    /**
     * Only the value 1 is tested, in onBindViewHolder, where it makes the blank view visible on
     * the last row alone.
     */
    private int viewMode;

    public void setViewMode(int viewMode) {
        this.viewMode = viewMode;
    }

    public SecurityFAdapter(Context context) {
        this.context = context;
    }

    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
    }

    @Override
    public void setData(Object data) {
        // A null argument keeps the current list and skips the refresh.
        if (data == null)
            return;
        this.items = (List<SecurityBean.DataBean.ListBean>) data;
        // Preselects the first entry so select mode starts with one item chosen; an empty list
        // skips this and just refreshes to zero rows.
        if (this.items.size() > 0) this.items.get(0).setIsSelect(true);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.security_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        SecurityBean.DataBean.ListBean item = items.get(position);
        // Entries that are null or carry ID -1 get no binding at all, not even click listeners.
        if (item == null || item.getID() == -1) return;
        ViewHolder h = (ViewHolder) holder;

        // The position is kept as the tag so the shared onClick can tell which row was tapped.
        h.mRelativeLayout.setTag(position);
        h.mRelativeLayout.setOnClickListener(this);

        // Views are reused across positions, so a holder that last showed a state 2 entry must
        // lose its grey before it binds a state 0 entry.
        restoreDefaultColor(h);
        // State 0 shows the select icon in select mode and the layout otherwise; 1 shows the used
        // watermark with grey text; 2 is grey with icon, layout and watermark hidden.
        switch (item.getState()) {
            case 0:
                if (selectMode) {
                    bindSelectState(item, h);
                    break;
                }
                bindAvailableState(item, h);
                break;
            case 1:
                bindUsedState(item, h);
                break;
            case 2:
                bindExpiredState(item, h);
                break;
        }

        // These defaults apply to categories outside 1 to 3: the value reads 0, with no unit and
        // no condition text.
        String money = "0";
        String unit = "";
        String tv3 = "";
        int category = item.getCategory();
        int minimumConsumption = item.getMinimumConsumption();
        switch (category) {
            // Categories 1 and 2 show the article value in yuan plus a minimum-spend line; for
            // example, value 10 and minimum 100 give money 10, unit 元 and tv3 满100元可用.
            case 1:
                money = item.getArticleValue() + "";
                unit = "元";
                tv3 = "满" + minimumConsumption + "元可用";
                break;
            case 2:
                money = item.getArticleValue() + "";
                unit = "元";
                tv3 = "满" + minimumConsumption + "元可用";
                break;
            // Category 3 always shows 1 次 and ignores the article value.
            case 3:
                tv3 = "不限模式使用";
                money = 1 + "";
                unit = "次";
                break;
        }
        h.mMoney.setText(money + "");//金额
        h.mUnit.setText(unit);//单位
        h.mTv1.setText(item.getName());//名字

        // Start and end times must be at least ten characters long, or substring throws. The
        // leading yyyy-MM-dd part becomes yyyy.MM.dd.
        String stime = item.getStime().substring(0, 10).replaceAll("-", ".");
        String etime = item.getEtime().substring(0, 10).replaceAll("-", ".");
        h.mDate.setText("使用期限: " + stime + "-" + etime);//日期

        h.mTv3.setText(tv3);
        // The select icon and the layout both report through onItemClick2, with the clicked view
        // as the first argument.
        h.mSelect.setTag(position);
        h.mSelect.setOnClickListener(this);//选择按钮

        if (viewMode == 1) {
            //只在最后一项显示底部空白
            if (position == items.size() - 1) h.mBlamk.setVisibility(View.VISIBLE);
            else h.mBlamk.setVisibility(View.GONE);
        }

    }

    /**
     * The icon shows use_ing when the entry's isSelect flag is true and not_select otherwise.
     * setData sets that flag only on the first entry.
     */
    private void bindSelectState(SecurityBean.DataBean.ListBean item, ViewHolder h) {
        h.mSelect.setVisibility(View.VISIBLE);
        h.mRelativeLayout.setVisibility(View.GONE);
        h.mUsedShuiyin.setVisibility(View.GONE);
        if (item.getIsSelect()) {
            h.mSelect.setImageResource(R.drawable.use_ing);
        } else {
            h.mSelect.setImageResource(R.drawable.not_select);
        }
    }

    private void bindUsedState(SecurityBean.DataBean.ListBean item, ViewHolder h) {
        h.mSelect.setVisibility(View.GONE);
        h.mRelativeLayout.setVisibility(View.GONE);
        h.mUsedShuiyin.setVisibility(View.VISIBLE);
        // Grey is applied here; onBindViewHolder restores the layout colours before each bind.
        applyGrayColor(h);
    }

    /**
     * Text keeps the default colours restored at the start of the bind, and the layout is the only
     * visible action area.
     */
    private void bindAvailableState(SecurityBean.DataBean.ListBean item, ViewHolder h) {
        h.mSelect.setVisibility(View.GONE);
        h.mRelativeLayout.setVisibility(View.VISIBLE);
        h.mUsedShuiyin.setVisibility(View.GONE);

    }

    /**
     * Greys the text like the used state, but shows no watermark.
     */
    private void bindExpiredState(SecurityBean.DataBean.ListBean item, ViewHolder h) {
        h.mSelect.setVisibility(View.GONE);
        h.mRelativeLayout.setVisibility(View.GONE);
        h.mUsedShuiyin.setVisibility(View.GONE);
        applyGrayColor(h);
    }

    /**
     * Paints the seven text views that restoreDefaultColor also covers with color_ccc; mUse and
     * mBlamk keep their colours.
     */
    private void applyGrayColor(ViewHolder h) {
        int color = ContextCompat.getColor(context, R.color.color_ccc);
        h.mMoney.setTextColor(color);
        h.mTv0.setTextColor(color);
        h.mTv1.setTextColor(color);
        h.mTv2.setTextColor(color);
        h.mTv3.setTextColor(color);
        h.mUnit.setTextColor(color);
        h.mDate.setTextColor(color);
    }

    private void restoreDefaultColor(ViewHolder h) {
        // Index i here must match index i of mDefaultColors; reordering either list swaps colours
        // between views.
        TextView[] views = {h.mMoney, h.mTv0, h.mTv1, h.mTv2, h.mTv3, h.mUnit, h.mDate};
        for (int i = 0; i < views.length; i++) views[i].setTextColor(h.mDefaultColors[i]);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onClick(View v) {
        // The tag holds the position set in onBindViewHolder, and with no listener registered the
        // click is ignored.
        if (itemClickListener != null)
            itemClickListener.onItemClick2(v, (int) v.getTag());
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.money)
        TextView mMoney;
        @Bind(R.id.unit)
        TextView mUnit;
        @Bind(R.id.tv0)
        TextView mTv0;
        @Bind(R.id.tv1)
        TextView mTv1;
        @Bind(R.id.tv2)
        TextView mTv2;
        @Bind(R.id.tv3)
        TextView mTv3;
        @Bind(R.id.used_shuiyin)
        ImageView mUsedShuiyin;
        @Bind(R.id.use)
        TextView mUse;
        @Bind(R.id.date)
        TextView mDate;
        @Bind(R.id.select)
        ImageView mSelect;
        @Bind(R.id.relative)
        RelativeLayout mRelativeLayout;
        @Bind(R.id.blank)
        TextView mBlamk;
        /**
         * Captured once in the constructor, before any bind can grey the views, in the order
         * restoreDefaultColor walks them.
         */
        ColorStateList[] mDefaultColors;

        public ViewHolder(View itemView) {
            super(itemView);
            // Must run before the colour capture below, which reads the bound fields.
            ButterKnife.bind(this, itemView);
            mDefaultColors = new ColorStateList[]{mMoney.getTextColors(), mTv0.getTextColors(),
                    mTv1.getTextColors(), mTv2.getTextColors(), mTv3.getTextColors(),
                    mUnit.getTextColors(), mDate.getTextColors()};
        }
    }


}
