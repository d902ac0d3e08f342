/*
 * Connects the four view fields of an ActivityFramgentAdapter row holder to the views with
 * matching ids: the name text, the title container, the icon and the clickable row layout. It
 * nulls them all again on unbind.
 */
package com.welvitro.qingkegongyu.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welvitro.qingkegongyu.R;

public class ActivityFramgentAdapter$ViewHolder$$ViewBinder<T extends ActivityFramgentAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup uses findRequiredView, so a missing id stops binding with an error naming the
    // field; castView then converts the found view to the field's declared type.
    view = finder.findRequiredView(source, R.id.activity_item_table, "field 'mActivityItemTable'");
    target.mActivityItemTable = finder.castView(view, R.id.activity_item_table, "field 'mActivityItemTable'");
    view = finder.findRequiredView(source, R.id.activity_item_title, "field 'mActivityItemTitle'");
    target.mActivityItemTitle = finder.castView(view, R.id.activity_item_title, "field 'mActivityItemTitle'");
    view = finder.findRequiredView(source, R.id.activity_item_icon, "field 'mActivityItemIcon'");
    target.mActivityItemIcon = finder.castView(view, R.id.activity_item_icon, "field 'mActivityItemIcon'");
    view = finder.findRequiredView(source, R.id.ll_item, "field 'mLlItem'");
    target.mLlItem = finder.castView(view, R.id.ll_item, "field 'mLlItem'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the references lets the holder release the row's views once unbound.
    target.mActivityItemTable = null;
    target.mActivityItemTitle = null;
    target.mActivityItemIcon = null;
    target.mLlItem = null;
  }
}
