/*
 * Binds the fourteen views of the order detail screen to the activity's fields. It also attaches a
 * debounced click listener to the contract button that calls the activity's onClick(). unbind
 * nulls the same fourteen fields, so the activity stops holding the views after teardown.
 */
package com.welvitro.qingkegongyu.activities.my;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welvitro.qingkegongyu.R;
import com.welvitro.qingkegongyu.editViews.TitleLayout;

public class OrderDetailActivity$$ViewBinder<T extends OrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // castView casts the found view to the field's declared type. The quoted description names the
    // field in the error ButterKnife raises when the id is missing or the view has another type.
    target.mTitleOrderDetail = finder.castView((View) finder.findRequiredView(source, R.id.title_order_detail, "field 'mTitleOrderDetail'"), R.id.title_order_detail, "field 'mTitleOrderDetail'");
    target.mTvState = finder.castView((View) finder.findRequiredView(source, R.id.tv_state, "field 'mTvState'"), R.id.tv_state, "field 'mTvState'");
    // The field mTvName receives the view whose id is tv_code; the field name and the id differ on
    // purpose here, and the activity uses this field for the room label.
    target.mTvName = finder.castView((View) finder.findRequiredView(source, R.id.tv_code, "field 'mTvName'"), R.id.tv_code, "field 'mTvName'");
    target.mTvWay = finder.castView((View) finder.findRequiredView(source, R.id.tv_way, "field 'mTvWay'"), R.id.tv_way, "field 'mTvWay'");
    target.mTvMonthMoney = finder.castView((View) finder.findRequiredView(source, R.id.tv_month_money, "field 'mTvMonthMoney'"), R.id.tv_month_money, "field 'mTvMonthMoney'");
    target.mTvMonthServeMoney = finder.castView((View) finder.findRequiredView(source, R.id.tv_month_serve_money, "field 'mTvMonthServeMoney'"), R.id.tv_month_serve_money, "field 'mTvMonthServeMoney'");
    target.mTvYajin = finder.castView((View) finder.findRequiredView(source, R.id.tv_yajin, "field 'mTvYajin'"), R.id.tv_yajin, "field 'mTvYajin'");
    target.mTvFenqi = finder.castView((View) finder.findRequiredView(source, R.id.tv_fenqi, "field 'mTvFenqi'"), R.id.tv_fenqi, "field 'mTvFenqi'");
    target.mTvTip7 = finder.castView((View) finder.findRequiredView(source, R.id.tv_tip7, "field 'mTvTip7'"), R.id.tv_tip7, "field 'mTvTip7'");
    target.mTvZongeMoney = finder.castView((View) finder.findRequiredView(source, R.id.tv_zonge_money, "field 'mTvZongeMoney'"), R.id.tv_zonge_money, "field 'mTvZongeMoney'");
    target.mRlZonge = finder.castView((View) finder.findRequiredView(source, R.id.rl_zonge, "field 'mRlZonge'"), R.id.rl_zonge, "field 'mRlZonge'");
    target.mTvFenqiMoney = finder.castView((View) finder.findRequiredView(source, R.id.tv_fenqi_money, "field 'mTvFenqiMoney'"), R.id.tv_fenqi_money, "field 'mTvFenqiMoney'");
    target.mRlFenqi = finder.castView((View) finder.findRequiredView(source, R.id.rl_fenqi, "field 'mRlFenqi'"), R.id.rl_fenqi, "field 'mRlFenqi'");
    // The contract button is looked up once and used for both the field and the listener; the
    // description says so.
    View view;
    view = (View) finder.findRequiredView(source, R.id.btn_browse_contract, "field 'mbtnBrowseContract' and method 'onClick'");
    target.mbtnBrowseContract = finder.castView(view, R.id.btn_browse_contract, "field 'mbtnBrowseContract'");
    // Repeated quick taps are reduced to one target.onClick() call. The activity itself decides,
    // through setClickable, whether taps reach this listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  /**
   * Every field bound above is cleared here; a field added to bind must also be added here, or the
   * activity keeps a reference to the old view.
   */
  @Override public void unbind(T target) {
    target.mTitleOrderDetail = null;
    target.mTvState = null;
    target.mTvName = null;
    target.mTvWay = null;
    target.mTvMonthMoney = null;
    target.mTvMonthServeMoney = null;
    target.mTvYajin = null;
    target.mTvFenqi = null;
    target.mTvTip7 = null;
    target.mTvZongeMoney = null;
    target.mRlZonge = null;
    target.mTvFenqiMoney = null;
    target.mRlFenqi = null;
    target.mbtnBrowseContract = null;
  }
}
