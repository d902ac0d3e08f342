/*
 * Binds the result screen's date label to CashResultActivity.mDate; the lookup is required and
 * unbind clears it.
 */
package com.welvitro.qingkegongyu.activities.my;

import android.view.View;

import butterknife.ButterKnife;

import com.welvitro.qingkegongyu.R;

public class CashResultActivity$$ViewBinder<T extends CashResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.result_date, "field 'mDate'");
    target.mDate = finder.castView(view, R.id.result_date, "field 'mDate'");
  }

  /**
   * Drops the single view reference.
   */
  @Override public void unbind(T target) {
    target.mDate = null;
  }
}
