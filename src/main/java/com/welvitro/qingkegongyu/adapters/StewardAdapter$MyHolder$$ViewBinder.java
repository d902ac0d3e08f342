/*
 * Binds the steward holder's three text fields for ButterKnife. bind finds each required view by
 * id (tv_name, tv_floor, tv_phone) in the source and casts it into mTvName, mTvFloor and mTvPhone
 * in that order. unbind nulls all three so the holder drops its view references.
 */
package com.welvitro.qingkegongyu.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.welvitro.qingkegongyu.R;

public class StewardAdapter$MyHolder$$ViewBinder<T extends StewardAdapter.MyHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_floor, "field 'mTvFloor'");
    target.mTvFloor = finder.castView(view, R.id.tv_floor, "field 'mTvFloor'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'mTvPhone'");
    target.mTvPhone = finder.castView(view, R.id.tv_phone, "field 'mTvPhone'");
  }

  @Override
  public void unbind(T target) {
    target.mTvName = null;
    target.mTvFloor = null;
    target.mTvPhone = null;
  }
}
