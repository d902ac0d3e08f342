/*
 * When ButterKnife.bind runs for ExplainDialogFragment, looks up the RecyclerView field and wires
 * the close image to the fragment's onClick; unbind nulls only the field.
 */
package com.welvitro.qingkegongyu.editViews;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welvitro.qingkegongyu.R;

public class ExplainDialogFragment$$ViewBinder<T extends com.welvitro.qingkegongyu.editViews.ExplainDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv, "field 'mRv'");
    target.mRv = (RecyclerView) finder.castView(view, R.id.rv, "field 'mRv'");
    view = finder.findRequiredView(source, R.id.iv_img1, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mRv = null;
  }
}
