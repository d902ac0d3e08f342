/*
 * Copies each view from the order-room layout into the matching field of an OrderRoomActivity, and
 * clears those fields again. bind looks up each id in the source with findRequiredView and then
 * casts the found view to the field's declared type with castView. unbind sets the same 22 fields
 * back to null. The quoted string passed with each id names the field, and ButterKnife puts it in
 * the error it raises when that view is missing or has the wrong type.
 */
package com.welvitro.qingkegongyu.activities;

import android.view.View;

import butterknife.ButterKnife;

import com.welvitro.qingkegongyu.R;

/**
 * The type parameter T lets the same binder fill the fields of OrderRoomActivity or of any
 * subclass of it.
 */
public class OrderRoomActivity$$ViewBinder<T extends OrderRoomActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The finder searches source for each id. Every lookup is required, so a layout that lacks any
   * of these 22 ids stops the binding with an error instead of leaving a field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_watch_room, "field 'mTitleWatchRoom'");
    target.mTitleWatchRoom = finder.castView(view, R.id.title_watch_room, "field 'mTitleWatchRoom'");
    view = finder.findRequiredView(source, R.id.iv_rent_room, "field 'mIvRentRoom'");
    target.mIvRentRoom = finder.castView(view, R.id.iv_rent_room, "field 'mIvRentRoom'");
    view = finder.findRequiredView(source, R.id.ScrollView, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.ScrollView, "field 'mScrollView'");
    view = finder.findRequiredView(source, R.id.tv_room_name, "field 'mTvRoomName'");
    target.mTvRoomName = finder.castView(view, R.id.tv_room_name, "field 'mTvRoomName'");
    view = finder.findRequiredView(source, R.id.iv_stat1, "field 'mIvStat1'");
    target.mIvStat1 = finder.castView(view, R.id.iv_stat1, "field 'mIvStat1'");
    view = finder.findRequiredView(source, R.id.iv_stat2, "field 'mIvStat2'");
    target.mIvStat2 = finder.castView(view, R.id.iv_stat2, "field 'mIvStat2'");
    view = finder.findRequiredView(source, R.id.iv_stat3, "field 'mIvStat3'");
    target.mIvStat3 = finder.castView(view, R.id.iv_stat3, "field 'mIvStat3'");
    view = finder.findRequiredView(source, R.id.tv_serve_money, "field 'mTvServeMoney'");
    target.mTvServeMoney = finder.castView(view, R.id.tv_serve_money, "field 'mTvServeMoney'");
    view = finder.findRequiredView(source, R.id.tv_device_money, "field 'mTvDeviceMoney'");
    target.mTvDeviceMoney = finder.castView(view, R.id.tv_device_money, "field 'mTvDeviceMoney'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'mTvMoney'");
    target.mTvMoney = finder.castView(view, R.id.tv_money, "field 'mTvMoney'");
    // The tv_code id fills the field mTvName. The activity declares that field as an EditText, so
    // the view with this id must be an EditText for castView to succeed.
    view = finder.findRequiredView(source, R.id.tv_code, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_code, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'mTvPhone'");
    target.mTvPhone = finder.castView(view, R.id.tv_phone, "field 'mTvPhone'");
    view = finder.findRequiredView(source, R.id.tv_room, "field 'mTvRoom'");
    target.mTvRoom = finder.castView(view, R.id.tv_room, "field 'mTvRoom'");
    view = finder.findRequiredView(source, R.id.tv_rent, "field 'mTvRent'");
    target.mTvRent = finder.castView(view, R.id.tv_rent, "field 'mTvRent'");
    view = finder.findRequiredView(source, R.id.tv_serve_tip, "field 'mTvServeTip'");
    target.mTvServeTip = finder.castView(view, R.id.tv_serve_tip, "field 'mTvServeTip'");
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit'");
    target.mBtnSubmit = finder.castView(view, R.id.btn_submit, "field 'mBtnSubmit'");
    view = finder.findRequiredView(source, R.id.tv_deviced_tip, "field 'mTvDevicedTip'");
    target.mTvDevicedTip = finder.castView(view, R.id.tv_deviced_tip, "field 'mTvDevicedTip'");
    view = finder.findRequiredView(source, R.id.tv_name_tip, "field 'mTvNameTip'");
    target.mTvNameTip = finder.castView(view, R.id.tv_name_tip, "field 'mTvNameTip'");
    view = finder.findRequiredView(source, R.id.tv_phone_tip, "field 'mTvPhoneTip'");
    target.mTvPhoneTip = finder.castView(view, R.id.tv_phone_tip, "field 'mTvPhoneTip'");
    view = finder.findRequiredView(source, R.id.tv_room_tip, "field 'mTvRoomTip'");
    target.mTvRoomTip = finder.castView(view, R.id.tv_room_tip, "field 'mTvRoomTip'");
    view = finder.findRequiredView(source, R.id.tv_pay_tip, "field 'mTvPayTip'");
    target.mTvPayTip = finder.castView(view, R.id.tv_pay_tip, "field 'mTvPayTip'");
    view = finder.findRequiredView(source, R.id.tv_rent_tip, "field 'mTvRentTip'");
    target.mTvRentTip = finder.castView(view, R.id.tv_rent_tip, "field 'mTvRentTip'");
  }

  /**
   * Clears every field that bind set, so the activity keeps no references to the views once it is
   * unbound.
   */
  @Override public void unbind(T target) {
    target.mTitleWatchRoom = null;
    target.mIvRentRoom = null;
    target.mScrollView = null;
    target.mTvRoomName = null;
    target.mIvStat1 = null;
    target.mIvStat2 = null;
    target.mIvStat3 = null;
    target.mTvServeMoney = null;
    target.mTvDeviceMoney = null;
    target.mTvMoney = null;
    target.mTvName = null;
    target.mTvPhone = null;
    target.mTvRoom = null;
    target.mTvRent = null;
    target.mTvServeTip = null;
    target.mBtnSubmit = null;
    target.mTvDevicedTip = null;
    target.mTvNameTip = null;
    target.mTvPhoneTip = null;
    target.mTvRoomTip = null;
    target.mTvPayTip = null;
    target.mTvRentTip = null;
  }
}
