/*
 * Binds the payment-failure screen's watch-order button and title into PayFailActivity and wires
 * button taps through a debounced listener to its onClick. unbind clears both fields.
 */
package com.welvitro.qingkegongyu.activities;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welvitro.qingkegongyu.R;
import com.welvitro.qingkegongyu.editViews.TitleLayout;

public class PayFailActivity$$ViewBinder<T extends PayFailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The failure text names both the field and the method because this one view serves both.
    view = finder.findRequiredView(source, R.id.btn_watch_order, "field 'mBtnWatchOrder' and method 'onClick'");
    target.mBtnWatchOrder = finder.castView(view, R.id.btn_watch_order, "field 'mBtnWatchOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.title_fail, "field 'mTitleFail'");
    target.mTitleFail = finder.castView(view, R.id.title_fail, "field 'mTitleFail'");
  }

  @Override public void unbind(T target) {
    target.mBtnWatchOrder = null;
    target.mTitleFail = null;
  }
}
