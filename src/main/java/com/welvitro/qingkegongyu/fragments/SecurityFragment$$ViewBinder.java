/*
 * Connects SecurityFragment's RecyclerView and LoginResultView fields to views in the inflated
 * layout, failing if either id is missing. unbind sets both fields back to null.
 */
package com.welvitro.qingkegongyu.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.welvitro.qingkegongyu.R;

public class SecurityFragment$$ViewBinder<T extends com.welvitro.qingkegongyu.fragments.SecurityFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.LoginResultView, "field 'mLoginResultView'");
    target.mLoginResultView = finder.castView(view, R.id.LoginResultView, "field 'mLoginResultView'");
  }

  @Override
  public void unbind(T target) {
    target.mRecyclerView = null;
    target.mLoginResultView = null;
  }
}
