/*
 * Assigns FloorDailog's two grids and submit button, found by id in the given source, and clears
 * those fields on unbind.
 */
package com.welvitro.qingkegongyu.editViews;

import android.view.View;
import android.widget.ImageButton;

import butterknife.ButterKnife;

import com.welvitro.qingkegongyu.R;

public class FloorDailog$$ViewBinder<T extends FloorDailog> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field description when an id is absent, so the inflated
   * layout must contain all three ids.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_floors, "field 'mRvFloors'");
    target.mRvFloors = finder.castView(view, R.id.rv_floors, "field 'mRvFloors'");
    view = finder.findRequiredView(source, R.id.rv_rooms, "field 'mRvRooms'");
    target.mRvRooms = finder.castView(view, R.id.rv_rooms, "field 'mRvRooms'");
    view = finder.findRequiredView(source, R.id.ib_submit, "field 'mIbSubmit'");
    target.mIbSubmit = finder.castView(view, R.id.ib_submit, "field 'mIbSubmit'");
  }

  /**
   * Only the fields are nulled; listeners set on the views are left in place.
   */
  @Override public void unbind(T target) {
    target.mRvFloors = null;
    target.mRvRooms = null;
    target.mIbSubmit = null;
  }
}
