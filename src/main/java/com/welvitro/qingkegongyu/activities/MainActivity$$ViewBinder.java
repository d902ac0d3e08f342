/*
 * Binds MainActivity's tab RadioGroup to main_tabs, failing with an exception that names mTabs if
 * the id is missing, and clears the field on unbind.
 */
package com.welvitro.qingkegongyu.activities;

import android.view.View;

import butterknife.ButterKnife;

import com.welvitro.qingkegongyu.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.main_tabs, "field 'mTabs'");
    target.mTabs = finder.castView(view, R.id.main_tabs, "field 'mTabs'");
  }

  @Override public void unbind(T target) {
    target.mTabs = null;
  }
}
