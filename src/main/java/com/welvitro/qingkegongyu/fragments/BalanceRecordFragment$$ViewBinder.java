/*
 * Attaches a BalanceRecordFragment's record list and result panel from its layout by id on bind,
 * and sets both fields back to null on unbind.
 */
package com.welvitro.qingkegongyu.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.welvitro.qingkegongyu.R;

public class BalanceRecordFragment$$ViewBinder<T extends com.welvitro.qingkegongyu.fragments.BalanceRecordFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.<RecyclerView>castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.LoginResultView, "field 'mLoginResultView'");
    // The result panel is stored as a plain RelativeLayout, because the fragment only changes its
    // visibility.
    target.mLoginResultView = finder.<RelativeLayout>castView(view, R.id.LoginResultView, "field 'mLoginResultView'");
  }

  @Override public void unbind(T target) {
    target.mRecyclerView = null;
    target.mLoginResultView = null;
  }
}
