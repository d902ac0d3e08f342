/*
 * Finds the tv_floor text view of an item_floor row by id and stores it in FloorAdapter.MyHolder,
 * then clears it on unbind.
 */
package com.welvitro.qingkegongyu.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welvitro.qingkegongyu.R;

public class FloorAdapter$MyHolder$$ViewBinder<T extends FloorAdapter.MyHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_floor, "field 'mTvFloor'");
    target.mTvFloor = finder.castView(view, R.id.tv_floor, "field 'mTvFloor'");
  }

  @Override public void unbind(T target) {
    target.mTvFloor = null;
  }
}
