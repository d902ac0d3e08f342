/*
 * Binds the washing-machine screen's title bar, function list and login result view into
 * WashClothActivity's fields, and routes clicks on the scan view to its onClick. bind looks each
 * view up in the source, casts it and assigns it; unbind clears the same three fields.
 */
package com.welvitro.qingkegongyu.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welvitro.qingkegongyu.R;
import com.welvitro.qingkegongyu.editViews.LoginResultView;
import com.welvitro.qingkegongyu.editViews.TitleLayout;

public class WashClothActivity$$ViewBinder<T extends WashClothActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the layout, so a layout without these views
    // fails at bind time instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.title_wash_clothes, "field 'mTitleWashClose'");
    target.mTitleWashClose = finder.<TitleLayout>castView(view, R.id.title_wash_clothes, "field 'mTitleWashClose'");
    view = finder.findRequiredView(source, R.id.rv_washes_function, "field 'mRvWashesFunction'");
    target.mRvWashesFunction = finder.<RecyclerView>castView(view, R.id.rv_washes_function, "field 'mRvWashesFunction'");
    view = finder.findRequiredView(source, R.id.LoginResultView, "field 'mLoginResultView'");
    target.mLoginResultView = finder.<LoginResultView>castView(view, R.id.LoginResultView, "field 'mLoginResultView'");
    // The scan view is not kept in a field; only its click listener is attached, and unbind leaves
    // that listener on the view.
    view = finder.findRequiredView(source, R.id.saoma, "method 'onClick'");
    // The debouncing listener drops rapid repeat taps before they reach target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mTitleWashClose = null;
    target.mRvWashesFunction = null;
    target.mLoginResultView = null;
  }
}
