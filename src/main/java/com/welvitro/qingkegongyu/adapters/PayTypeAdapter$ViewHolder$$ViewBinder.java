/*
 * Binds the five views of a pay-type list row to the matching PayTypeAdapter.ViewHolder fields by
 * resource id, then clears them on unbind. Each view is looked up with findRequiredView, which
 * fails with the quoted field description if the id is missing from the inflated row. The view is
 * then cast to the type of its field.
 */
package com.welvitro.qingkegongyu.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.welvitro.qingkegongyu.R;

public class PayTypeAdapter$ViewHolder$$ViewBinder<T extends PayTypeAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.icon, "field 'mIcon'");
    target.mIcon = finder.castView(view, R.id.icon, "field 'mIcon'");
    view = finder.findRequiredView(source, R.id.name, "field 'mName'");
    target.mName = finder.castView(view, R.id.name, "field 'mName'");
    view = finder.findRequiredView(source, R.id.select, "field 'mSelect'");
    target.mSelect = finder.castView(view, R.id.select, "field 'mSelect'");
    view = finder.findRequiredView(source, R.id.pay_type, "field 'mPayType'");
    target.mPayType = finder.castView(view, R.id.pay_type, "field 'mPayType'");
    view = finder.findRequiredView(source, R.id.shouxufei, "field 'mShouXuFei'");
    target.mShouXuFei = finder.castView(view, R.id.shouxufei, "field 'mShouXuFei'");
  }

  /**
   * Nulls the same five fields set in bind, so the holder no longer refers to the row's views.
   */
  @Override
  public void unbind(T target) {
    target.mIcon = null;
    target.mName = null;
    target.mSelect = null;
    target.mPayType = null;
    target.mShouXuFei = null;
  }
}
