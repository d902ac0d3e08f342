/*
 * Connects a repayment popup row's views to its holder. bind finds each of the three required
 * views in the source by resource id, casts it into the matching holder field, and fails with the
 * quoted field name if a view is missing. unbind sets the same three fields back to null.
 */
package com.welvitro.qingkegongyu.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welvitro.qingkegongyu.R;

public class RepaymentPopupAdapter$ViewHolder$$ViewBinder<T extends RepaymentPopupAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.room_name, "field 'mRoomName'");
    target.mRoomName = finder.castView(view, R.id.room_name, "field 'mRoomName'");
    view = finder.findRequiredView(source, R.id.popup_item, "field 'mPopupItem'");
    target.mPopupItem = finder.castView(view, R.id.popup_item, "field 'mPopupItem'");
    view = finder.findRequiredView(source, R.id.room_select, "field 'mView'");
    target.mView = finder.castView(view, R.id.room_select, "field 'mView'");
  }

  @Override public void unbind(T target) {
    target.mRoomName = null;
    target.mPopupItem = null;
    target.mView = null;
  }
}
