/*
 * Binds GetCodeActivity's five views by resource id and sends clicks on the submit button and on
 * the get-code text to the activity's onClick, which switches on the view id. unbind nulls all
 * five fields.
 */
package com.welvitro.qingkegongyu.activities.Card;

import android.view.View;

import butterknife.ButterKnife;

import com.welvitro.qingkegongyu.R;

public class GetCodeActivity$$ViewBinder<T extends com.welvitro.qingkegongyu.activities.Card.GetCodeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup throws with the given description if the layout lacks the id, so the fields are
   * all set once bind returns.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_get_code, "field 'mTitleGetCode'");
    target.mTitleGetCode = finder.castView(view, R.id.title_get_code, "field 'mTitleGetCode'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'mTvPhone'");
    target.mTvPhone = finder.castView(view, R.id.tv_phone, "field 'mTvPhone'");
    view = finder.findRequiredView(source, R.id.tv_code, "field 'mTvCode'");
    target.mTvCode = finder.castView(view, R.id.tv_code, "field 'mTvCode'");
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onClick'");
    target.mBtnSubmit = finder.castView(view, R.id.btn_submit, "field 'mBtnSubmit'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onClick(v);
      }
    });
    // The get-code view starts clickable here, but the activity's countdown switches its
    // clickability while a timer runs.
    view = finder.findRequiredView(source, R.id.tv_get_code, "field 'mTvGetCode' and method 'onClick'");
    target.mTvGetCode = finder.castView(view, R.id.tv_get_code, "field 'mTvGetCode'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onClick(v);
      }
    });
  }

  /**
   * After this, the activity's countdown handler finds mTvGetCode null and returns early.
   */
  @Override public void unbind(T target) {
    target.mTitleGetCode = null;
    target.mTvPhone = null;
    target.mTvCode = null;
    target.mBtnSubmit = null;
    target.mTvGetCode = null;
  }
}
