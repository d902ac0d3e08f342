/*
 * Binds FullScreen's watch-order button by id from the source and nulls it on unbind;
 * findRequiredView fails if the id is missing.
 */
package com.welvitro.qingkegongyu.editViews;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.welvitro.qingkegongyu.R;

public class FullScreen$$ViewBinder<T extends FullScreen> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_watch_order, "field 'mBtnWatchOrder'");
    target.mBtnWatchOrder = finder.castView(view, R.id.btn_watch_order, "field 'mBtnWatchOrder'");
  }

  @Override public void unbind(T target) {
    target.mBtnWatchOrder = null;
  }
}
