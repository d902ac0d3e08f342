/*
 * Finds the views of an item_history row by id and stores them in HistoryAdapter.MyHolder: the
 * service icon, order number, time, state text, rate button, type label and grey line. unbind sets
 * all seven fields back to null.
 */
package com.welvitro.qingkegongyu.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welvitro.qingkegongyu.R;

public class HistoryAdapter$MyHolder$$ViewBinder<T extends HistoryAdapter.MyHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup fails with an error naming the quoted field if the id is missing. The cast fails
   * if the view's type does not match the field, so btn_pingjia and line_1 must be TextView
   * instances or subclasses.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon'");
    target.mIvIcon = finder.castView(view, R.id.iv_icon, "field 'mIvIcon'");
    view = finder.findRequiredView(source, R.id.tv_serve_name, "field 'mTvServeName'");
    target.mTvServeName = finder.castView(view, R.id.tv_serve_name, "field 'mTvServeName'");
    view = finder.findRequiredView(source, R.id.tv_serve_time, "field 'mTvServeTime'");
    target.mTvServeTime = finder.castView(view, R.id.tv_serve_time, "field 'mTvServeTime'");
    view = finder.findRequiredView(source, R.id.tv_state, "field 'mTvState'");
    target.mTvState = finder.castView(view, R.id.tv_state, "field 'mTvState'");
    view = finder.findRequiredView(source, R.id.btn_pingjia, "field 'mBtPingjia'");
    target.mBtPingjia = finder.castView(view, R.id.btn_pingjia, "field 'mBtPingjia'");
    view = finder.findRequiredView(source, R.id.tv_serve_time_tip, "field 'mTvStateTip'");
    target.mTvStateTip = finder.castView(view, R.id.tv_serve_time_tip, "field 'mTvStateTip'");
    view = finder.findRequiredView(source, R.id.line_1, "field 'mLine1'");
    target.mLine1 = finder.castView(view, R.id.line_1, "field 'mLine1'");
  }

  /**
   * Nulling every field releases the holder's hold on the row views.
   */
  @Override public void unbind(T target) {
    target.mIvIcon = null;
    target.mTvServeName = null;
    target.mTvServeTime = null;
    target.mTvState = null;
    target.mBtPingjia = null;
    target.mTvStateTip = null;
    target.mLine1 = null;
  }
}
