/*
 * Finds the icon, name and remove views of a CustomAdapter row by resource id and stores them in
 * the ViewHolder's fields. On unbind it sets the same three fields back to null.
 */
package com.welvitro.qingkegongyu.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welvitro.qingkegongyu.R;

public class CustomAdapter$ViewHolder$$ViewBinder<T extends CustomAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error naming the quoted field when the id is missing from the
   * row layout. castView then casts the found view to the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.custom_item_icon, "field 'mCustomItemIcon'");
    target.mCustomItemIcon = finder.castView(view, R.id.custom_item_icon, "field 'mCustomItemIcon'");
    view = finder.findRequiredView(source, R.id.custom_item_name, "field 'mCustomItemName'");
    target.mCustomItemName = finder.castView(view, R.id.custom_item_name, "field 'mCustomItemName'");
    view = finder.findRequiredView(source, R.id.custom_item_remove, "field 'mCustomItemRemove'");
    target.mCustomItemRemove = finder.castView(view, R.id.custom_item_remove, "field 'mCustomItemRemove'");
  }

  @Override public void unbind(T target) {
    target.mCustomItemIcon = null;
    target.mCustomItemName = null;
    target.mCustomItemRemove = null;
  }
}
