/*
 * Finds the equipment name text and icon image of an item_equips row by id and stores them in
 * EquipsAdapter.MyHolder. unbind sets both fields back to null.
 */
package com.welvitro.qingkegongyu.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welvitro.qingkegongyu.R;

public class EquipsAdapter$MyHolder$$ViewBinder<T extends EquipsAdapter.MyHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id or a view of the wrong type fails here with an error naming the quoted field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_equip, "field 'mTvEquip'");
    target.mTvEquip = finder.castView(view, R.id.tv_equip, "field 'mTvEquip'");
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon'");
    target.mIvIcon = finder.castView(view, R.id.iv_icon, "field 'mIvIcon'");
  }

  @Override public void unbind(T target) {
    target.mTvEquip = null;
    target.mIvIcon = null;
  }
}
