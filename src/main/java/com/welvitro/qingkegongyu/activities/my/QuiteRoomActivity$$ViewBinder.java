/*
 * Binds the checkout form's views to the activity's fields and routes clicks on the date row, the
 * reason row and the submit button to the single onClick(View). onClick tells them apart by id,
 * and unbind nulls all seven fields.
 */
package com.welvitro.qingkegongyu.activities.my;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welvitro.qingkegongyu.R;

public class QuiteRoomActivity$$ViewBinder<T extends com.welvitro.qingkegongyu.activities.my.QuiteRoomActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each clickable view gets its own debouncing listener that passes the clicked view along, so
    // onClick can switch on its id.
    view = finder.findRequiredView(source, R.id.rl_date, "field 'mRlDate' and method 'onClick'");
    target.mRlDate = finder.castView(view, R.id.rl_date, "field 'mRlDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_reason, "field 'mRlReason' and method 'onClick'");
    target.mRlReason = finder.castView(view, R.id.rl_reason, "field 'mRlReason'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // The remark field is bound as a field only and gets no click listener.
    view = finder.findRequiredView(source, R.id.tv_order, "field 'mTvOrder'");
    target.mTvOrder = finder.castView(view, R.id.tv_order, "field 'mTvOrder'");
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onClick'");
    target.mBtnSubmit = finder.castView(view, R.id.btn_submit, "field 'mBtnSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_date, "field 'mTvDate'");
    target.mTvDate = finder.castView(view, R.id.tv_date, "field 'mTvDate'");
    view = finder.findRequiredView(source, R.id.tv_reason, "field 'mTvReason'");
    target.mTvReason = finder.castView(view, R.id.tv_reason, "field 'mTvReason'");
    // The title bar is bound last, after the form views.
    view = finder.findRequiredView(source, R.id.title_quite, "field 'mTitleQuite'");
    target.mTitleQuite = finder.castView(view, R.id.title_quite, "field 'mTitleQuite'");
  }

  /**
   * Fields are cleared in the same order they were bound.
   */
  @Override public void unbind(T target) {
    target.mRlDate = null;
    target.mRlReason = null;
    target.mTvOrder = null;
    target.mBtnSubmit = null;
    target.mTvDate = null;
    target.mTvReason = null;
    target.mTitleQuite = null;
  }
}
