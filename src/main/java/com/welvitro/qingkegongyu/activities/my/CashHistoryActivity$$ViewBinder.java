/*
 * Binds the history screen's title bar, list and result view onto CashHistoryActivity's fields;
 * every lookup is required, and unbind clears the three references.
 */
package com.welvitro.qingkegongyu.activities.my;

import android.view.View;

import butterknife.ButterKnife;

import com.welvitro.qingkegongyu.R;

public class CashHistoryActivity$$ViewBinder<T extends CashHistoryActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * No click listeners here; all three views are bound as fields only.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.TitleLayout, "field 'mTitleLayout'");
    target.mTitleLayout = finder.castView(view, R.id.TitleLayout, "field 'mTitleLayout'");
    view = finder.findRequiredView(source, R.id.items, "field 'mItems'");
    target.mItems = finder.castView(view, R.id.items, "field 'mItems'");
    view = finder.findRequiredView(source, R.id.loginResultView, "field 'loginResult'");
    target.loginResult = finder.castView(view, R.id.loginResultView, "field 'loginResult'");
  }

  /**
   * After this, the activity's null checks on mItems and loginResult skip their work.
   */
  @Override public void unbind(T target) {
    target.mTitleLayout = null;
    target.mItems = null;
    target.loginResult = null;
  }
}
