/*
 * Wires an AccountActivity's view fields to views found by resource id and sends clicks on two of
 * them to the activity's onClick, then clears the fields again on unbind. Each lookup is required,
 * so bind must run after the activity's layout is set.
 */
package com.welvitro.qingkegongyu.activities.my;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welvitro.qingkegongyu.R;

public class AccountActivity$$ViewBinder<T extends com.welvitro.qingkegongyu.activities.my.AccountActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.account_title, "field 'mAccountTitle'");
    target.mAccountTitle = finder.castView(view, R.id.account_title, "field 'mAccountTitle'");
    view = finder.findRequiredView(source, R.id.account_money, "field 'mAccountMoney'");
    target.mAccountMoney = finder.castView(view, R.id.account_money, "field 'mAccountMoney'");
    view = finder.findRequiredView(source, R.id.account_cash, "field 'mAccountCash'");
    target.mAccountCash = finder.castView(view, R.id.account_cash, "field 'mAccountCash'");
    // The withdrawal row both fills mRlTixian and gets a debounced listener that forwards the
    // tapped view to target.onClick, which then switches on its id.
    view = finder.findRequiredView(source, R.id.rl_tixian, "field 'mRlTixian' and method 'onClick'");
    target.mRlTixian = finder.castView(view, R.id.rl_tixian, "field 'mRlTixian'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // The cash row gets the same forwarding listener, so both taps end in one onClick.
    view = finder.findRequiredView(source, R.id.cash, "field 'mCash' and method 'onClick'");
    target.mCash = finder.castView(view, R.id.cash, "field 'mCash'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Unbind nulls the same five fields bind assigned; the click listeners set on the views are
    // left in place.
    target.mAccountTitle = null;
    target.mAccountMoney = null;
    target.mAccountCash = null;
    target.mRlTixian = null;
    target.mCash = null;
  }
}
