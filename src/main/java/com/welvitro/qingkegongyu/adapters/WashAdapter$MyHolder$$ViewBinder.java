/*
 * Connects each view field of WashAdapter.MyHolder to its view in the row layout by resource id,
 * and unbind clears those fields again.
 */
package com.welvitro.qingkegongyu.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.welvitro.qingkegongyu.R;

public class WashAdapter$MyHolder$$ViewBinder<T extends WashAdapter.MyHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent from the
    // layout, and castView returns the found view as the field's type.
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon'");
    target.mIvIcon = finder.castView(view, R.id.iv_icon, "field 'mIvIcon'");
    // The tv_code view is stored in mTvName.
    view = finder.findRequiredView(source, R.id.tv_code, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_code, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress'");
    target.mTvAddress = finder.castView(view, R.id.tv_address, "field 'mTvAddress'");
    view = finder.findRequiredView(source, R.id.tv_state, "field 'mTvState'");
    target.mTvState = finder.castView(view, R.id.tv_state, "field 'mTvState'");
    view = finder.findRequiredView(source, R.id.tv_state2, "field 'mTvState2'");
    target.mTvState2 = finder.castView(view, R.id.tv_state2, "field 'mTvState2'");
  }

  /**
   * All five fields are set to null so the holder no longer references its views.
   */
  @Override public void unbind(T target) {
    target.mIvIcon = null;
    target.mTvName = null;
    target.mTvAddress = null;
    target.mTvState = null;
    target.mTvState2 = null;
  }
}
