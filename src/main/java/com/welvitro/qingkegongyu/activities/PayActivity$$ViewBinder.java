/*
 * Finds the pay screen's four views by id, stores them into PayActivity's fields and routes taps
 * on the pay button to PayActivity.onClick. unbind clears the fields but leaves the click listener
 * on the button view.
 */
package com.welvitro.qingkegongyu.activities;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welvitro.qingkegongyu.R;
import com.welvitro.qingkegongyu.editViews.TitleLayout;

public class PayActivity$$ViewBinder<T extends PayActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_company, "field 'mTvCompany'");
    target.mTvCompany = finder.castView(view, R.id.tv_company, "field 'mTvCompany'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'mTvMoney'");
    target.mTvMoney = finder.castView(view, R.id.tv_money, "field 'mTvMoney'");
    // The pay button is both stored and given a DebouncingOnClickListener. That listener drops
    // further clicks until the main thread has moved past the current one, so a quick double tap
    // calls onClick once.
    view = finder.findRequiredView(source, R.id.btn_pay, "field 'mBtnPay' and method 'onClick'");
    target.mBtnPay = finder.castView(view, R.id.btn_pay, "field 'mBtnPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.title_pay, "field 'mTitlePay'");
    target.mTitlePay = finder.castView(view, R.id.title_pay, "field 'mTitlePay'");
  }

  @Override public void unbind(T target) {
    target.mTvCompany = null;
    target.mTvMoney = null;
    target.mBtnPay = null;
    target.mTitlePay = null;
  }
}
