/*
 * Binds the room row's floor TextView into the holder by resource id and fails with the quoted
 * field name if it is missing; unbind clears that field again.
 */
package com.welvitro.qingkegongyu.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welvitro.qingkegongyu.R;

public class RoomAdapter$MyHolder$$ViewBinder<T extends RoomAdapter.MyHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_floor, "field 'mTvFloor'");
    target.mTvFloor = finder.castView(view, R.id.tv_floor, "field 'mTvFloor'");
  }

  @Override public void unbind(T target) {
    target.mTvFloor = null;
  }
}
