/*
 * Binds the six views of a rental house row into its holder by resource id. bind finds each
 * required view in the source, casts it to the field's type, and fails with the quoted field name
 * if the id is missing from the layout. unbind nulls the same six fields, so the holder no longer
 * holds the row's image, texts and status views.
 */
package com.welvitro.qingkegongyu.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welvitro.qingkegongyu.R;

public class RvRentHouseAdapter$DataHolder$$ViewBinder<T extends RvRentHouseAdapter.DataHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_rent_house, "field 'mIvRentHouse'");
    target.mIvRentHouse = finder.castView(view, R.id.iv_rent_house, "field 'mIvRentHouse'");
    view = finder.findRequiredView(source, R.id.tv_house_name, "field 'mTvHouseName'");
    target.mTvHouseName = finder.castView(view, R.id.tv_house_name, "field 'mTvHouseName'");
    view = finder.findRequiredView(source, R.id.tv_house_address, "field 'mTvHouseAddress'");
    target.mTvHouseAddress = finder.castView(view, R.id.tv_house_address, "field 'mTvHouseAddress'");
    // The price field is bound from the text_money id, and the status label field from the time
    // id.
    view = finder.findRequiredView(source, R.id.text_money, "field 'mTvMoney'");
    target.mTvMoney = finder.castView(view, R.id.text_money, "field 'mTvMoney'");
    view = finder.findRequiredView(source, R.id.text_line, "field 'mTvLine'");
    target.mTvLine = finder.castView(view, R.id.text_line, "field 'mTvLine'");
    view = finder.findRequiredView(source, R.id.time, "field 'mTime'");
    target.mTime = finder.castView(view, R.id.time, "field 'mTime'");
  }

  @Override public void unbind(T target) {
    target.mIvRentHouse = null;
    target.mTvHouseName = null;
    target.mTvHouseAddress = null;
    target.mTvMoney = null;
    target.mTvLine = null;
    target.mTime = null;
  }
}
