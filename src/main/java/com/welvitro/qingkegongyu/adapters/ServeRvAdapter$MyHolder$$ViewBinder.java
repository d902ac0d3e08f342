/*
 * Binds the holder's single image field for ButterKnife: bind looks up the required iv_icon view
 * in the source and casts it into mIvIcon, and unbind sets it back to null.
 */
package com.welvitro.qingkegongyu.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.welvitro.qingkegongyu.R;

public class ServeRvAdapter$MyHolder$$ViewBinder<T extends ServeRvAdapter.MyHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon'");
    target.mIvIcon = finder.castView(view, R.id.iv_icon, "field 'mIvIcon'");
  }

  @Override
  public void unbind(T target) {
    target.mIvIcon = null;
  }
}
