/*
 * Binds WashHouseAdapter.MyHolder's single text field to tv_house_name, failing with the field's
 * name if the layout lacks that id, and clears the field on unbind.
 */
package com.welvitro.qingkegongyu.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.welvitro.qingkegongyu.R;

public class WashHouseAdapter$MyHolder$$ViewBinder<T extends WashHouseAdapter.MyHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_house_name, "field 'mTvHouseName'");
    target.mTvHouseName = finder.castView(view, R.id.tv_house_name, "field 'mTvHouseName'");
  }

  @Override public void unbind(T target) {
    target.mTvHouseName = null;
  }
}
