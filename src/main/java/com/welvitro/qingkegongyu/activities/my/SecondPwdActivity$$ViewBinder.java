/*
 * Binds the pwdEditText view to the activity's mPwdEditText field, failing if the layout lacks
 * that id, and clears the field on unbind.
 */
package com.welvitro.qingkegongyu.activities.my;

import android.view.View;

import butterknife.ButterKnife;

import com.welvitro.qingkegongyu.R;

public class SecondPwdActivity$$ViewBinder<T extends com.welvitro.qingkegongyu.activities.my.SecondPwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pwdEditText, "field 'mPwdEditText'");
    target.mPwdEditText = finder.castView(view, R.id.pwdEditText, "field 'mPwdEditText'");
  }

  @Override public void unbind(T target) {
    target.mPwdEditText = null;
  }
}
