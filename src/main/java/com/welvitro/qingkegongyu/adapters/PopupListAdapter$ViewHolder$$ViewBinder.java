/*
 * Binds the four views of a repayment row (icon, room name, date and day) to
 * PopupListAdapter.ViewHolder by resource id. Each lookup fails with the quoted field description
 * when the id is missing. unbind nulls all four fields so the holder drops its references to the
 * row.
 */
package com.welvitro.qingkegongyu.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.welvitro.qingkegongyu.R;

public class PopupListAdapter$ViewHolder$$ViewBinder<T extends PopupListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The icon field is a FilletImgView in the holder, and castView returns it as that type.
    view = finder.findRequiredView(source, R.id.icon, "field 'mIcon'");
    target.mIcon = finder.castView(view, R.id.icon, "field 'mIcon'");
    view = finder.findRequiredView(source, R.id.room_name, "field 'mRoomName'");
    target.mRoomName = finder.castView(view, R.id.room_name, "field 'mRoomName'");
    view = finder.findRequiredView(source, R.id.date, "field 'mDate'");
    target.mDate = finder.castView(view, R.id.date, "field 'mDate'");
    view = finder.findRequiredView(source, R.id.day, "field 'mDay'");
    target.mDay = finder.castView(view, R.id.day, "field 'mDay'");
  }

  @Override
  public void unbind(T target) {
    target.mIcon = null;
    target.mRoomName = null;
    target.mDate = null;
    target.mDay = null;
  }
}
