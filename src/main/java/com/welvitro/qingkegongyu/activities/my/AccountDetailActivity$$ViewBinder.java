/*
 * Binds AccountDetailActivity's list, title bar and result view by id and nulls the same three
 * fields on unbind. No click listeners are attached here. Every view is required, so a layout
 * missing any of these ids makes bind fail rather than leave a field null.
 */
package com.welvitro.qingkegongyu.activities.my;

import android.view.View;

import butterknife.ButterKnife;

import com.welvitro.qingkegongyu.R;

public class AccountDetailActivity$$ViewBinder<T extends com.welvitro.qingkegongyu.activities.my.AccountDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The list view is assigned first; all three lookups are independent of one another.
    view = finder.findRequiredView(source, R.id.account_details, "field 'mAccountDetails'");
    target.mAccountDetails = finder.castView(view, R.id.account_details, "field 'mAccountDetails'");
    view = finder.findRequiredView(source, R.id.TitleLayout, "field 'mTitleLayout'");
    target.mTitleLayout = finder.castView(view, R.id.TitleLayout, "field 'mTitleLayout'");
    view = finder.findRequiredView(source, R.id.loginResultView, "field 'mLoginResult'");
    target.mLoginResult = finder.castView(view, R.id.loginResultView, "field 'mLoginResult'");
  }

  @Override
  public void unbind(T target) {
    // After unbind, the activity's null checks in onRemove are what keep late callbacks from
    // touching these views.
    target.mAccountDetails = null;
    target.mTitleLayout = null;
    target.mLoginResult = null;
  }
}
