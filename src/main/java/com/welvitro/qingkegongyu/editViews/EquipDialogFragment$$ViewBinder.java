/*
 * When ButterKnife.bind runs, connects the two bound fields of EquipDialogFragment to views found
 * by id in the given source; unbind clears them again.
 */
package com.welvitro.qingkegongyu.editViews;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.welvitro.qingkegongyu.R;

public class EquipDialogFragment$$ViewBinder<T extends com.welvitro.qingkegongyu.editViews.EquipDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field when the id is absent, so the layout
    // must contain both rv_equips and iv_img1.
    view = finder.findRequiredView(source, R.id.rv_equips, "field 'mRvEquips'");
    target.mRvEquips = (RecyclerView) finder.castView(view, R.id.rv_equips, "field 'mRvEquips'");
    view = finder.findRequiredView(source, R.id.iv_img1, "field 'mIvImg1'");
    target.mIvImg1 = (ImageView) finder.castView(view, R.id.iv_img1, "field 'mIvImg1'");
  }

  @Override public void unbind(T target) {
    target.mRvEquips = null;
    target.mIvImg1 = null;
  }
}
