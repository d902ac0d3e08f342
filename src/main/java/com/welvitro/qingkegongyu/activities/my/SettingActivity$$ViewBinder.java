/*
 * Fills SettingActivity's two view fields from its layout and routes clicks on rl_pay_pwd,
 * rl_lock_pwd and btn_logout to its onClick, which tells them apart by view id.
 */
package com.welvitro.qingkegongyu.activities.my;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welvitro.qingkegongyu.R;

/**
 * Binds the title bar and the payment-password label; the three rows go to onClick.
 */
public class SettingActivity$$ViewBinder<T extends com.welvitro.qingkegongyu.activities.my.SettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.TitleLayout, "field 'mTitleLayout'");
    target.mTitleLayout = finder.castView(view, R.id.TitleLayout, "field 'mTitleLayout'");
    view = finder.findRequiredView(source, R.id.tv_pay_pwd, "field 'mTvPayPwd'");
    target.mTvPayPwd = finder.castView(view, R.id.tv_pay_pwd, "field 'mTvPayPwd'");
    // The three rows share one debouncing listener, so a second click that arrives before the
    // first has been handled is dropped, whichever row it lands on.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    };
    view = finder.findRequiredView(source, R.id.rl_pay_pwd, "method 'onClick'");
    view.setOnClickListener(click);
    view = finder.findRequiredView(source, R.id.rl_lock_pwd, "method 'onClick'");
    view.setOnClickListener(click);
    view = finder.findRequiredView(source, R.id.btn_logout, "method 'onClick'");
    view.setOnClickListener(click);
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners stay set on the views.
    target.mTitleLayout = null;
    target.mTvPayPwd = null;
  }
}
