/*
 * Finds the single ImageView of a ContractDetailAdapter row holder by its id, failing with the
 * field name if it is absent, and clears it on unbind.
 */
package com.welvitro.qingkegongyu.adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.welvitro.qingkegongyu.R;

public class ContractDetailAdapter$MyHolder$$ViewBinder<T extends ContractDetailAdapter.MyHolder> implements ButterKnife.ViewBinder<T> {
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
