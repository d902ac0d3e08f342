/*
 * Binds the views of the rating screen into the activity's fields by resource id and wires the
 * submit button to the activity's no-argument onClick; unbind clears the same five fields.
 */
package com.welvitro.qingkegongyu.activities.my;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welvitro.qingkegongyu.R;

public class PingJiaAcitvity$$ViewBinder<T extends com.welvitro.qingkegongyu.activities.my.PingJiaAcitvity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the layout lacks the id, and the quoted text names the field in
    // that error; the view with id tv_code is stored in mTvName.
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon'");
    target.mIvIcon = finder.castView(view, R.id.iv_icon, "field 'mIvIcon'");
    view = finder.findRequiredView(source, R.id.tv_code, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_code, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.rb_star, "field 'mRbStar'");
    target.mRbStar = finder.castView(view, R.id.rb_star, "field 'mRbStar'");
    view = finder.findRequiredView(source, R.id.tv_pingjia, "field 'mTvPingjia'");
    target.mTvPingjia = finder.castView(view, R.id.tv_pingjia, "field 'mTvPingjia'");
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onClick'");
    target.mBtnSubmit = finder.castView(view, R.id.btn_submit, "field 'mBtnSubmit'");
    // The debouncing listener drops clicks that come in quick succession, so a double tap gives
    // one onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick();
      }
    });
  }

  /**
   * Nulling the fields lets the activity drop its view references after unbinding.
   */
  @Override public void unbind(T target) {
    target.mIvIcon = null;
    target.mTvName = null;
    target.mRbStar = null;
    target.mTvPingjia = null;
    target.mBtnSubmit = null;
  }
}
