/*
 * Connects the views of the payment-success layout to the fields of a PaySuccessActivity and
 * releases them again. bind looks up each view by id and casts it into the matching field. It also
 * wires the order button to the activity's onClick through a debouncing listener. unbind nulls the
 * same five fields so the activity stops holding its views.
 */
package com.welvitro.qingkegongyu.activities;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welvitro.qingkegongyu.R;
import com.welvitro.qingkegongyu.editViews.TitleLayout;

public class PaySuccessActivity$$ViewBinder<T extends PaySuccessActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup goes through findRequiredView, so a layout without any one of these ids fails
   * during bind instead of leaving a null field behind.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_money, "field 'mTvMoney'");
    target.mTvMoney = finder.castView(view, R.id.tv_money, "field 'mTvMoney'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.btn_watch_order, "field 'mBtnWatchOrder' and method 'onClick'");
    target.mBtnWatchOrder = finder.castView(view, R.id.btn_watch_order, "field 'mBtnWatchOrder'");
    // The debouncing listener ignores a click that follows too closely on another, so a quick
    // double tap reaches onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_number, "field 'mTvNumber'");
    target.mTvNumber = finder.castView(view, R.id.tv_number, "field 'mTvNumber'");
    view = finder.findRequiredView(source, R.id.title_success, "field 'mTitleSuccess'");
    target.mTitleSuccess = finder.castView(view, R.id.title_success, "field 'mTitleSuccess'");
  }

  @Override public void unbind(T target) {
    target.mTvMoney = null;
    target.mTvTime = null;
    target.mBtnWatchOrder = null;
    target.mTvNumber = null;
    target.mTitleSuccess = null;
  }
}
