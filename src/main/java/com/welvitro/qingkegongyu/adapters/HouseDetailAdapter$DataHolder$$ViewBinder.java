/*
 * Wires the twelve views of one room row to the fields of a HouseDetailAdapter.DataHolder, and
 * later releases them. ButterKnife.bind in the holder's constructor reaches bind, which looks up
 * each view by id in the source and casts it to the field's declared type. unbind nulls the same
 * fields.
 */
package com.welvitro.qingkegongyu.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.welvitro.qingkegongyu.R;

public class HouseDetailAdapter$DataHolder$$ViewBinder<T extends HouseDetailAdapter.DataHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * The fields are filled in declaration order, and each is assigned before the next lookup. A
   * failure part way through leaves the earlier fields set and the later ones untouched.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the quoted field when the id is absent from the
    // inflated item_room_rent row, so every id listed here must exist in that layout. castView
    // likewise throws if the found view's class does not fit the field type, for example a
    // RelativeLayout for mIvVr or a TextView for mTvDiv.
    view = finder.findRequiredView(source, R.id.iv_rent_room, "field 'mIvRentRoom'");
    target.mIvRentRoom = finder.castView(view, R.id.iv_rent_room, "field 'mIvRentRoom'");
    view = finder.findRequiredView(source, R.id.tv_room_name, "field 'mTvRoomName'");
    target.mTvRoomName = finder.castView(view, R.id.tv_room_name, "field 'mTvRoomName'");
    view = finder.findRequiredView(source, R.id.iv_stat1, "field 'mIvStat1'");
    target.mIvStat1 = finder.castView(view, R.id.iv_stat1, "field 'mIvStat1'");
    view = finder.findRequiredView(source, R.id.iv_stat2, "field 'mIvStat2'");
    target.mIvStat2 = finder.castView(view, R.id.iv_stat2, "field 'mIvStat2'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'mTvMoney'");
    target.mTvMoney = finder.castView(view, R.id.tv_money, "field 'mTvMoney'");
    view = finder.findRequiredView(source, R.id.tv_rent_order, "field 'mTvRentOrder'");
    target.mTvRentOrder = finder.castView(view, R.id.tv_rent_order, "field 'mTvRentOrder'");
    view = finder.findRequiredView(source, R.id.iv_vr, "field 'mIvVr'");
    target.mIvVr = finder.castView(view, R.id.iv_vr, "field 'mIvVr'");
    view = finder.findRequiredView(source, R.id.rl_iv, "field 'mRliv'");
    target.mRliv = finder.castView(view, R.id.rl_iv, "field 'mRliv'");
    view = finder.findRequiredView(source, R.id.iv_rent_room_vr, "field 'mIvRoomVr'");
    target.mIvRoomVr = finder.castView(view, R.id.iv_rent_room_vr, "field 'mIvRoomVr'");
    view = finder.findRequiredView(source, R.id.rl_content, "field 'mRlContent'");
    target.mRlContent = finder.castView(view, R.id.rl_content, "field 'mRlContent'");
    view = finder.findRequiredView(source, R.id.div_1, "field 'mTvDiv'");
    target.mTvDiv = finder.castView(view, R.id.div_1, "field 'mTvDiv'");
    view = finder.findRequiredView(source, R.id.tv_zhezhao, "field 'mTvZheZhao'");
    target.mTvZheZhao = finder.castView(view, R.id.tv_zhezhao, "field 'mTvZheZhao'");
  }

  /**
   * Clears exactly the twelve fields that bind set, so the holder stops referencing its views. The
   * views themselves are not changed.
   */
  @Override public void unbind(T target) {
    target.mIvRentRoom = null;
    target.mTvRoomName = null;
    target.mIvStat1 = null;
    target.mIvStat2 = null;
    target.mTvMoney = null;
    target.mTvRentOrder = null;
    target.mIvVr = null;
    target.mRliv = null;
    target.mIvRoomVr = null;
    target.mRlContent = null;
    target.mTvDiv = null;
    target.mTvZheZhao = null;
  }
}
