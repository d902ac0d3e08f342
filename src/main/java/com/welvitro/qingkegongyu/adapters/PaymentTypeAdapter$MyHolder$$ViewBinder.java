/*
 * Binds the row's tv_floor text view to MyHolder.mPayType, failing with the quoted field
 * description if it is absent, and nulls the field on unbind.
 */
package com.welvitro.qingkegongyu.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.welvitro.qingkegongyu.R;

public class PaymentTypeAdapter$MyHolder$$ViewBinder<T extends PaymentTypeAdapter.MyHolder> implements ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_floor, "field 'mPayType'");
    target.mPayType = finder.castView(view, R.id.tv_floor, "field 'mPayType'");
  }

  @Override
  public void unbind(T target) {
    target.mPayType = null;
  }
}
