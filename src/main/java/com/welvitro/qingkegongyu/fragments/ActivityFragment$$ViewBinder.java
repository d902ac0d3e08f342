/*
 * Connects an ActivityFragment to its layout. bind looks up the activity list and the result view
 * by id and stores them in the fragment's fields. unbind clears both fields so the fragment keeps
 * no views after they are torn down.
 */
package com.welvitro.qingkegongyu.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.welvitro.qingkegongyu.R;
import com.welvitro.qingkegongyu.editViews.LoginResultView;

public class ActivityFragment$$ViewBinder<T extends com.welvitro.qingkegongyu.fragments.ActivityFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field when the id is absent, so the layout
    // must contain both ids.
    view = finder.findRequiredView(source, R.id.activity_items, "field 'mActivityItems'");
    target.mActivityItems = finder.<RecyclerView>castView(view, R.id.activity_items, "field 'mActivityItems'");
    view = finder.findRequiredView(source, R.id.LoginResultView, "field 'mResultView'");
    target.mResultView = finder.<LoginResultView>castView(view, R.id.LoginResultView, "field 'mResultView'");
  }

  @Override public void unbind(T target) {
    target.mActivityItems = null;
    target.mResultView = null;
  }
}
