/*
 * Binds the header's banner view into the header holder by resource id and fails with the quoted
 * field name if the layout lacks it; unbind clears that field.
 */
package com.welvitro.qingkegongyu.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.welvitro.qingkegongyu.R;
import com.youth.banner.Banner;

public class RvRentHouseAdapter$HeaderHolder$$ViewBinder<T extends RvRentHouseAdapter.HeaderHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.banner, "field 'mBanner'");
    target.mBanner = finder.castView(view, R.id.banner, "field 'mBanner'");
  }

  @Override public void unbind(T target) {
    target.mBanner = null;
  }
}
