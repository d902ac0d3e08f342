/*
 * Binds the text box, submit button and title of the request screen. The button gets a click
 * listener that forwards to the activity's onClick(), and unbind clears all three fields.
 */
package com.welvitro.qingkegongyu.activities.my;

import android.view.View;
import android.widget.Button;
import android.widget.MultiAutoCompleteTextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welvitro.qingkegongyu.R;
import com.welvitro.qingkegongyu.editViews.TitleLayout;

public class HuanFangActivity$$ViewBinder<T extends HuanFangActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mTvOrder = finder.castView((View) finder.findRequiredView(source, R.id.tv_order, "field 'mTvOrder'"), R.id.tv_order, "field 'mTvOrder'");
    View view;
    // The description names both the field and the method because this one view also receives the
    // click listener.
    view = (View) finder.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onClick'");
    target.mBtnSubmit = finder.castView(view, R.id.btn_submit, "field 'mBtnSubmit'");
    // ButterKnife's debouncing listener ignores further taps until the current one has been
    // handled, so a double tap calls target.onClick() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    target.mTitleWeixiu = finder.castView((View) finder.findRequiredView(source, R.id.title_weixiu, "field 'mTitleWeixiu'"), R.id.title_weixiu, "field 'mTitleWeixiu'");
  }

  @Override public void unbind(T target) {
    target.mTvOrder = null;
    target.mBtnSubmit = null;
    target.mTitleWeixiu = null;
  }
}
