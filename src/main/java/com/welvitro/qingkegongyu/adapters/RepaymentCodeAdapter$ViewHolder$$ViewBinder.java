/*
 * Fills the two view fields of RepaymentCodeAdapter.ViewHolder from one key cell. findRequiredView
 * looks each view up by id and castView converts it to the field's type. unbind sets both fields
 * back to null.
 */
package com.welvitro.qingkegongyu.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welvitro.qingkegongyu.R;

public class RepaymentCodeAdapter$ViewHolder$$ViewBinder<T extends RepaymentCodeAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_keys, "field 'mBtnKeys'");
    target.mBtnKeys = finder.castView(view, R.id.btn_keys, "field 'mBtnKeys'");
    // The id iv_keys is stored in the field mClose, as the quoted field name shows.
    view = finder.findRequiredView(source, R.id.iv_keys, "field 'mClose'");
    target.mClose = finder.castView(view, R.id.iv_keys, "field 'mClose'");
  }

  @Override public void unbind(T target) {
    target.mBtnKeys = null;
    target.mClose = null;
  }
}
