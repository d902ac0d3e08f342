/*
 * Binds ServeActivity's title layout and service-tile grid by resource id, throwing during bind if
 * either view is missing, and sets both fields back to null on unbind.
 */
package com.welvitro.qingkegongyu.activities.my;

import android.view.View;

import com.welvitro.qingkegongyu.R;

public class ServeActivity$$ViewBinder<T extends com.welvitro.qingkegongyu.activities.my.ServeActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.serve_title, "field 'mServeTitle'");
    target.mServeTitle = finder.castView(view, R.id.serve_title, "field 'mServeTitle'");
    view = finder.findRequiredView(source, R.id.serve_block, "field 'mServeBlock'");
    target.mServeBlock = finder.castView(view, R.id.serve_block, "field 'mServeBlock'");
  }

  @Override public void unbind(T target) {
    target.mServeTitle = null;
    target.mServeBlock = null;
  }
}
