/*
 * Finds the icon, name, time and select views of WashTypesAdapter.MyHolder by id and stores them
 * in its fields, then nulls all four fields on unbind.
 */
package com.welvitro.qingkegongyu.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.welvitro.qingkegongyu.R;

public class WashTypesAdapter$MyHolder$$ViewBinder<T extends WashTypesAdapter.MyHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with the quoted field name if the id is absent, and castView returns the
    // view as the type of the field it is assigned to.
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon'");
    target.mIvIcon = finder.castView(view, R.id.iv_icon, "field 'mIvIcon'");
    view = finder.findRequiredView(source, R.id.tv_wash_name, "field 'mTvWashName'");
    target.mTvWashName = finder.castView(view, R.id.tv_wash_name, "field 'mTvWashName'");
    view = finder.findRequiredView(source, R.id.tv_wash_time, "field 'mTvWashTime'");
    target.mTvWashTime = finder.castView(view, R.id.tv_wash_time, "field 'mTvWashTime'");
    view = finder.findRequiredView(source, R.id.select, "field 'mSelect'");
    target.mSelect = finder.castView(view, R.id.select, "field 'mSelect'");
  }

  @Override public void unbind(T target) {
    target.mIvIcon = null;
    target.mTvWashName = null;
    target.mTvWashTime = null;
    target.mSelect = null;
  }
}
