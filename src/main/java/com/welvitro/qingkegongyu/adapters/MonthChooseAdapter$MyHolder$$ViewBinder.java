/*
 * Binds the single TextView of a MonthChooseAdapter.MyHolder and nulls it on unbind. It throws an
 * exception naming mTvFloorName if the tv_floor id is missing or the view is not a TextView.
 */
package com.welvitro.qingkegongyu.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.welvitro.qingkegongyu.R;

public class MonthChooseAdapter$MyHolder$$ViewBinder<T extends MonthChooseAdapter.MyHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_floor, "field 'mTvFloorName'");
    target.mTvFloorName = finder.castView(view, R.id.tv_floor, "field 'mTvFloorName'");
  }

  @Override public void unbind(T target) {
    target.mTvFloorName = null;
  }
}
