/*
 * Connects the ten views of the house header to a HouseDetailAdapter.HeaderHolder and clears them
 * again on unbind. bind looks up each id in the source, casts the view to the field's type and
 * assigns it. unbind sets the same ten fields to null.
 */
package com.welvitro.qingkegongyu.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.welvitro.qingkegongyu.R;

public class HouseDetailAdapter$HeaderHolder$$ViewBinder<T extends HouseDetailAdapter.HeaderHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs from ButterKnife.bind at the start of the HeaderHolder constructor. That constructor then
   * dereferences mRvServicesItem, mBank and mTvHouseAddress, so those three must be filled here or
   * it fails.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every id is required. If one is missing from item_detail_header, the call throws with the
    // quoted field name in its message. A view whose class does not match, such as anything other
    // than an ExpandableTextView at expandable_text, throws in castView.
    view = finder.findRequiredView(source, R.id.iv_rent_house, "field 'mIvRentHouse'");
    target.mIvRentHouse = finder.castView(view, R.id.iv_rent_house, "field 'mIvRentHouse'");
    view = finder.findRequiredView(source, R.id.tv_house_name, "field 'mTvHouseName'");
    target.mTvHouseName = finder.castView(view, R.id.tv_house_name, "field 'mTvHouseName'");
    view = finder.findRequiredView(source, R.id.tv_house_address, "field 'mTvHouseAddress'");
    target.mTvHouseAddress = finder.castView(view, R.id.tv_house_address, "field 'mTvHouseAddress'");
    view = finder.findRequiredView(source, R.id.tv_house_money, "field 'mTvHouseMoney'");
    target.mTvHouseMoney = finder.castView(view, R.id.tv_house_money, "field 'mTvHouseMoney'");
    view = finder.findRequiredView(source, R.id.tv_source, "field 'mTvSource'");
    target.mTvSource = finder.castView(view, R.id.tv_source, "field 'mTvSource'");
    view = finder.findRequiredView(source, R.id.rv_services_item, "field 'mRvServicesItem'");
    target.mRvServicesItem = finder.castView(view, R.id.rv_services_item, "field 'mRvServicesItem'");
    view = finder.findRequiredView(source, R.id.expandable_text, "field 'mExpandableText'");
    target.mExpandableText = finder.castView(view, R.id.expandable_text, "field 'mExpandableText'");
    view = finder.findRequiredView(source, R.id.floor_phone, "field 'mtvFloorPhone'");
    target.mtvFloorPhone = finder.castView(view, R.id.floor_phone, "field 'mtvFloorPhone'");
    view = finder.findRequiredView(source, R.id.national_phone, "field 'mAllPhone'");
    target.mAllPhone = finder.castView(view, R.id.national_phone, "field 'mAllPhone'");
    view = finder.findRequiredView(source, R.id.iv_bank, "field 'mBank'");
    target.mBank = finder.castView(view, R.id.iv_bank, "field 'mBank'");
  }

  /**
   * After this runs, code that still reads the holder's fields gets null instead of the old views.
   */
  @Override public void unbind(T target) {
    target.mIvRentHouse = null;
    target.mTvHouseName = null;
    target.mTvHouseAddress = null;
    target.mTvHouseMoney = null;
    target.mTvSource = null;
    target.mRvServicesItem = null;
    target.mExpandableText = null;
    target.mtvFloorPhone = null;
    target.mAllPhone = null;
    target.mBank = null;
  }
}
