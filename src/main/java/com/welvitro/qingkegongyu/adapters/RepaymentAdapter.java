/*
 * Shows a list of repayment installments in a RecyclerView, one expandable row per item.
 * onBindViewHolder first calls bindAmounts, which fills the summary and detail texts and the
 * overdue badge. bindAmounts then calls bindStatus, which recolours the row and wires selection by
 * paid state. Each row's open flag is kept on its bean. A tap on the right part of the row flips
 * that flag and animates the detail panel: expandDetail grows its height and collapseDetail
 * shrinks it. Rebinding reads the flag to restore the panel without animation. detailHeight is a
 * single field shared by all rows and is overwritten by each tap.
 */
package com.welvitro.qingkegongyu.adapters;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welvitro.qingkegongyu.R;
import com.welvitro.qingkegongyu.beans.RepaymentBean;
import com.welvitro.qingkegongyu.tools.CommonTools;

import java.util.List;

/**
 * Extends BaseRecyclerViewAdapter, from which it takes setData and the itemClickListener used for
 * selection clicks.
 */
public class RepaymentAdapter extends BaseRecyclerViewAdapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Null until data is given. getItemCount treats null as an empty list.
     */
    private List<RepaymentBean.DataBean.RepaymentDataBean> repayments;
    //详情项展开的高度
    int detailHeight;
    //详情项动画时间
    private int animDuration = 300;

    /**
     * Leaves repayments null, so the list shows no rows until setData is called.
     */
    public RepaymentAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list reference; the adapter never makes its own copy.
     */
    public RepaymentAdapter(Context context, List<RepaymentBean.DataBean.RepaymentDataBean> repayments) {
        this.context = context;
        this.repayments = repayments;
    }

    /**
     * The unchecked cast passes any List because of type erasure. A list holding other element
     * types fails only later, when onBindViewHolder reads an item as RepaymentDataBean. A full
     * refresh follows so every row rebinds.
     */
    @Override
    public void setData(Object object) {
        repayments = (List<RepaymentBean.DataBean.RepaymentDataBean>) object;
        notifyDataSetChanged();
    }

    /**
     * Every view type inflates the same item_repayment layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    /**
     * Inflates with the parent for layout params but attachToRoot false, since RecyclerView
     * attaches the row itself.
     */
    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(context).inflate(R.layout.item_repayment, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Restores the row from its bean. It fills values and status, then sets the detail panel to
     * match the bean's open flag, then replaces the right-side click listener. bean and viewHolder
     * are final so the listener can capture them.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        final RepaymentBean.DataBean.RepaymentDataBean bean = repayments.get(position);
        bindAmounts(bean, viewHolder, position);
        // The detail height is reset to WRAP_CONTENT because an earlier expand animation leaves a
        // fixed pixel height, and a collapse leaves 0. Without this reset, a recycled row could
        // show the panel at the wrong size.
        if (bean.isOpen()) {
            viewHolder.mRepaymentDetails.setImageResource(R.drawable.m_close);
            viewHolder.mRepaymentDetail.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            viewHolder.mRepaymentDetail.setLayoutParams(viewHolder.mRepaymentDetail.getLayoutParams());
            viewHolder.mRepaymentDetail.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mRepaymentDetails.setImageResource(R.drawable.m_open);
            viewHolder.mRepaymentDetail.setVisibility(View.GONE);
        }
        // A new listener is set on every bind, replacing the one from the item this holder showed
        // before. It therefore always acts on the current bean.
        viewHolder.mLayoutRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //获取实际高度
                viewHolder.mRepaymentDetail.measure(0, 0);
                // Measures with measure(0, 0), which passes unspecified size specs, to get the
                // panel's natural content height even while it is GONE. That height becomes the
                // animation target.
                detailHeight = viewHolder.mRepaymentDetail.getMeasuredHeight();
                boolean open = bean.isOpen();
                bean.setOpen(!open);
                // The branch follows the panel's current visibility, not the bean flag flipped
                // just above. The two stay in step only while every open and close goes through
                // this listener and the rebind above.
                if (viewHolder.mRepaymentDetail.getVisibility() == View.GONE) {
                    viewHolder.mRepaymentDetails.setImageResource(R.drawable.m_close);
                    expandDetail(viewHolder.mRepaymentDetail, detailHeight);
                } else {
                    // Collapse animates down from the freshly measured content height, not from
                    // the panel's current layout height.
                    collapseDetail(viewHolder.mRepaymentDetail, detailHeight);
                    viewHolder.mRepaymentDetails.setImageResource(R.drawable.m_open);
                }
            }
        });
    }

    /**
     * Sets colours, the selection icon and the left-side click by payment state. A state of 0
     * marks a pending payment; any other value marks it paid. This method runs after the overdue
     * badge is set, so for a paid item it shows the badge again with the paid image, overriding
     * the overdue result.
     */
    private void bindStatus(RepaymentBean.DataBean.RepaymentDataBean bean, ViewHolder holder, final int position) {
        boolean choose = bean.isChoose();
        if (bean.getState() == 0) {//0：待还，其他：已还
            holder.mRepaymentMoney.setTextColor(ContextCompat.getColor(context, R.color.c333));
            holder.mRepaymentDate.setTextColor(ContextCompat.getColor(context, R.color.f54));
            if (choose) {
                holder.mRepaymentChoose.setImageResource(R.drawable.m_selectimg);
            } else {
                holder.mRepaymentChoose.setImageResource(R.drawable.m_unselet);
            }

            // The selection click is wired only when a listener exists. It passes the position
            // captured at bind time, which becomes stale if items move without a rebind.
            if (itemClickListener != null) {
                holder.mLayoutLeft.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        itemClickListener.onItemClick2(v, position);
                    }
                });
            }
        } else {
            holder.mRepaymentTable.setVisibility(View.VISIBLE);
            holder.mRepaymentTable.setImageResource(R.drawable.m_qing_img);
            holder.mRepaymentChoose.setImageResource(R.drawable.m_finish);
            holder.mRepaymentMoney.setTextColor(Color.rgb(153, 153, 153));
            holder.mRepaymentDate.setTextColor(Color.rgb(153, 153, 153));
            // For paid rows the left area is made non-clickable, but only when a listener is
            // present.
            if (itemClickListener != null) {
                holder.mLayoutLeft.setClickable(false);
            }
        }
    }

    /**
     * Fills the collapsed summary and the detail panel. The headline total is the sum of four
     * charges, formatted once and reused for mRepaymentMoney and mOpenValue4. For example, amount
     * 1000, fuWuFei 20, zuJinLIXi 5 and yuQiJinE 0 give formatAmount(1025.0).
     */
    private void bindAmounts(RepaymentBean.DataBean.RepaymentDataBean bean, ViewHolder holder, int position) {
        double amount = bean.getAmount();
        double fuWuFei = bean.getFuWuFei();
        double zuJinLIXi = bean.getZuJinLIXi();
        double yuQiJinE = bean.getYuQiJinE();
        int isYuQi = bean.getIsYuQi();
        String amountSt = CommonTools.formatAmount(amount + fuWuFei + zuJinLIXi + yuQiJinE);
        holder.mRepaymentMoney.setText(amountSt);
        String pTime = bean.getPTime();
        String pTimeSub = "";
        // Only strings longer than 10 characters are cut, keeping their first 10. A 19-character
        // timestamp keeps its leading 10. A null, empty or short value leaves pTimeSub empty and
        // does not update mRepaymentDate.
        if (!TextUtils.isEmpty(pTime) && pTime.length() > 10) {
            pTimeSub = pTime.substring(0, 10);
            holder.mRepaymentDate.setText(pTimeSub);
        }

        // The four charge parts each get a ￥ prefix on their own formatted amount, matching the
        // sum above.
        holder.mOpenValue0.setText("￥" + CommonTools.formatAmount(amount));
        holder.mOpenValue1.setText("￥" + CommonTools.formatAmount(fuWuFei));
        holder.mOpenValue2.setText("￥" + CommonTools.formatAmount(zuJinLIXi));
        holder.mOpenValue3.setText("￥" + CommonTools.formatAmount(yuQiJinE));
        if (isYuQi == 1) {//逾期
            holder.mOpenValue5.setText("逾期");
            holder.mRepaymentTable.setVisibility(View.VISIBLE);
            holder.mRepaymentTable.setImageResource(R.drawable.m_yu_img);
        } else {
            holder.mOpenValue5.setText("未逾期");
            holder.mRepaymentTable.setVisibility(View.GONE);
        }
        // This call must come after the overdue branch so a paid state can replace the badge image
        // and make it visible.
        bindStatus(bean, holder, position);
        int period = bean.getPeriod();
        int allPeriods = bean.getAllPeriods();
        // Shows the installment index against the total, for example 3 and 12 become "3/12".
        holder.mOpenValue6.setText(period + "/" + allPeriods);
        String yuQiCount = bean.getYuQiCount();
        // Appends the day unit to the raw overdue-count string. A null count would show as
        // "null天".
        holder.mOpenValue7.setText(yuQiCount + "天");
        // Reuses the trimmed date, so it is empty whenever the date was too short to trim.
        holder.mOpenValue8.setText(pTimeSub);
        holder.mOpenValue4.setText("￥" + amountSt);
        double qingkeQuan = bean.getQingkeQuan();
        // A positive value shows both the label and the value of row 9. Zero or a negative value
        // hides both, so no empty row is left in the detail panel.
        if (qingkeQuan > 0) {
            holder.mOpenKey9.setVisibility(View.VISIBLE);
            holder.mOpenValue9.setVisibility(View.VISIBLE);
            holder.mOpenValue9.setText("￥" + CommonTools.formatAmount(qingkeQuan));
        } else {
            holder.mOpenKey9.setVisibility(View.GONE);
            holder.mOpenValue9.setVisibility(View.GONE);
        }
    }

    /**
     * A null list reports zero rows, which keeps onBindViewHolder from running before data is set.
     */
    @Override
    public int getItemCount() {
        return repayments == null ? 0 : repayments.size();
    }

    /**
     * Holds the row's views once per holder so binding does no repeated lookups. Its fields are
     * filled by ButterKnife in the constructor.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.repayment_choose)
        ImageView mRepaymentChoose;
        @Bind(R.id.repayment_money)
        TextView mRepaymentMoney;
        @Bind(R.id.repayment_table)
        ImageView mRepaymentTable;
        @Bind(R.id.repayment_date)
        TextView mRepaymentDate;
        @Bind(R.id.repayment_details)
        ImageView mRepaymentDetails;
        @Bind(R.id.open_key0)
        TextView mOpenKey0;
        @Bind(R.id.open_value0)
        TextView mOpenValue0;
        @Bind(R.id.open_key1)
        TextView mOpenKey1;
        @Bind(R.id.open_value1)
        TextView mOpenValue1;
        @Bind(R.id.open_key2)
        TextView mOpenKey2;
        @Bind(R.id.open_value2)
        TextView mOpenValue2;
        @Bind(R.id.open_key3)
        TextView mOpenKey3;
        @Bind(R.id.open_value3)
        TextView mOpenValue3;
        @Bind(R.id.open_key4)
        TextView mOpenKey4;
        @Bind(R.id.open_value4)
        TextView mOpenValue4;
        @Bind(R.id.open_key5)
        TextView mOpenKey5;
        @Bind(R.id.open_value5)
        TextView mOpenValue5;
        @Bind(R.id.open_key6)
        TextView mOpenKey6;
        @Bind(R.id.open_value6)
        TextView mOpenValue6;
        @Bind(R.id.open_key7)
        TextView mOpenKey7;
        @Bind(R.id.open_value7)
        TextView mOpenValue7;
        @Bind(R.id.open_key8)
        TextView mOpenKey8;
        @Bind(R.id.open_value8)
        TextView mOpenValue8;
        @Bind(R.id.open_value9)
        TextView mOpenValue9;
        @Bind(R.id.open_key9)
        TextView mOpenKey9;
        @Bind(R.id.repayment_detail)
        LinearLayout mRepaymentDetail;
        @Bind(R.id.repayment_left)
        LinearLayout mLayoutLeft;
        @Bind(R.id.repayment_right)
        LinearLayout mLayoutRight;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Shows the view first so its growth is visible, then animates its layout height from 0 to
     * height over animDuration milliseconds, which is 300 by default. The view ends at a fixed
     * height, which onBindViewHolder later resets to WRAP_CONTENT.
     */
    public void expandDetail(final View view, int height) {
        view.setVisibility(View.VISIBLE);
        final ValueAnimator animator = ValueAnimator.ofInt(0, height);
        //动画时长
        animator.setDuration(animDuration);
        //利用 监听动画变化监听，不断更新布局高度值
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // ofInt yields boxed Integer values, so the unboxing cast is needed.
                int h = (Integer) animation.getAnimatedValue();
                view.getLayoutParams().height = h;
                //不断更新布局高度
                view.setLayoutParams(view.getLayoutParams());
            }
        });
        // The animator is not kept anywhere, so a second tap during the animation starts another
        // one that runs alongside.
        animator.start();
    }

    /**
     * Animates the layout height from height down to 0 over animDuration milliseconds, then hides
     * the view.
     */
    public void collapseDetail(final View view, int height) {
        final ValueAnimator animator = ValueAnimator.ofInt(height, 0);
        animator.setDuration(animDuration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int h = (Integer) animation.getAnimatedValue();
                //高度收到 0 时隐藏，不再占位置
                if (h == 0) {
                    view.setVisibility(View.GONE);
                }
                // The height is written after the visibility check, so the final frame sets both
                // GONE and height 0.
                view.getLayoutParams().height = h;
                view.setLayoutParams(view.getLayoutParams());
            }
        });
        animator.start();
    }
}
