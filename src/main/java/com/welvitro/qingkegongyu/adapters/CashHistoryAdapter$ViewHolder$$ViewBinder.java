/*
 * Looks up the money type, amount and date TextViews of a CashHistoryAdapter row holder by id and
 * stores them in its fields, then nulls them on unbind.
 */
package com.welvitro.qingkegongyu.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welvitro.qingkegongyu.R;

public class CashHistoryAdapter$ViewHolder$$ViewBinder<T extends CashHistoryAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail with the quoted field description before any field
    // is assigned from it.
    view = finder.findRequiredView(source, R.id.money_type, "field 'mMoneyType'");
    target.mMoneyType = finder.castView(view, R.id.money_type, "field 'mMoneyType'");
    view = finder.findRequiredView(source, R.id.money, "field 'mMoney'");
    target.mMoney = finder.castView(view, R.id.money, "field 'mMoney'");
    view = finder.findRequiredView(source, R.id.date, "field 'mDate'");
    target.mDate = finder.castView(view, R.id.date, "field 'mDate'");
  }

  @Override
  public void unbind(T target) {
    target.mMoneyType = null;
    target.mMoney = null;
    target.mDate = null;
  }
}
