/*
 * Attaches the name and money TextViews of a PayMoneyItemAdapter.ViewHolder by id and sets both
 * fields back to null on unbind. It throws if either id is absent or belongs to a view of the
 * wrong type.
 */
package com.welvitro.qingkegongyu.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.welvitro.qingkegongyu.R;

public class PayMoneyItemAdapter$ViewHolder$$ViewBinder<T extends PayMoneyItemAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name, "field 'mName'");
    target.mName = finder.castView(view, R.id.name, "field 'mName'");
    view = finder.findRequiredView(source, R.id.money, "field 'mMoney'");
    target.mMoney = finder.castView(view, R.id.money, "field 'mMoney'");
  }

  @Override public void unbind(T target) {
    target.mName = null;
    target.mMoney = null;
  }
}
