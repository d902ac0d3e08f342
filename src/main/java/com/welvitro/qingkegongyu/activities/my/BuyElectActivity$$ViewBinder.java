/*
 * Binds BuyElectActivity's title bar, amount input, balance text, room name text and submit button
 * by id, and nulls the same five fields on unbind. No listeners are set here; the activity
 * attaches its own click and text listeners after binding.
 */
package com.welvitro.qingkegongyu.activities.my;

import android.view.View;

import butterknife.ButterKnife;

import com.welvitro.qingkegongyu.R;

public class BuyElectActivity$$ViewBinder<T extends com.welvitro.qingkegongyu.activities.my.BuyElectActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_buy_elec, "field 'mTitleBuyElec'");
    target.mTitleBuyElec = finder.castView(view, R.id.title_buy_elec, "field 'mTitleBuyElec'");
    view = finder.findRequiredView(source, R.id.et_elec, "field 'mEtElec'");
    target.mEtElec = finder.castView(view, R.id.et_elec, "field 'mEtElec'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'mTvMoney'");
    target.mTvMoney = finder.castView(view, R.id.tv_money, "field 'mTvMoney'");
    // The tv_code view is the one stored in the field named mTvName.
    view = finder.findRequiredView(source, R.id.tv_code, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_code, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit'");
    target.mBtnSubmit = finder.castView(view, R.id.btn_submit, "field 'mBtnSubmit'");
  }

  @Override
  public void unbind(T target) {
    // Clears every field bind assigned, in the same order.
    target.mTitleBuyElec = null;
    target.mEtElec = null;
    target.mTvMoney = null;
    target.mTvName = null;
    target.mBtnSubmit = null;
  }
}
