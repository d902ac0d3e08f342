/*
 * Binds the record fragment's list and result overlay by id, failing at bind time if either id is
 * missing. Unbind nulls both, which lets the fragment's null checks detect a destroyed view.
 */
package com.welvitro.qingkegongyu.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.welvitro.qingkegongyu.R;

public class ElectRecordFragment$$ViewBinder<T extends ElectRecordFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.LoginResultView, "field 'mLoginResultView'");
    target.mLoginResultView = finder.castView(view, R.id.LoginResultView, "field 'mLoginResultView'");
  }

  @Override public void unbind(T target) {
    target.mRecyclerView = null;
    target.mLoginResultView = null;
  }
}
