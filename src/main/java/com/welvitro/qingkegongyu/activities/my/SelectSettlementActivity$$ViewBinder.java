/*
 * Binds SelectSettlementActivity's title bar, list and result view to the inflated layout by
 * resource id, and routes taps on the confirm button to target.onClick(). Each lookup uses
 * findRequiredView, so bind throws when any of these ids is absent and never leaves a field null.
 */
package com.welvitro.qingkegongyu.activities.my;

import android.view.View;

import com.welvitro.qingkegongyu.R;

public class SelectSettlementActivity$$ViewBinder<T extends com.welvitro.qingkegongyu.activities.my.SelectSettlementActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.TitleLayout, "field 'mTitleLayout'");
    target.mTitleLayout = finder.castView(view, R.id.TitleLayout, "field 'mTitleLayout'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.LoginResultView, "field 'mLoginResultView'");
    target.mLoginResultView = finder.castView(view, R.id.LoginResultView, "field 'mLoginResultView'");
    // The confirm view is not stored in a field; it only receives a debouncing listener that
    // ignores the tapped view and calls onClick().
    view = finder.findRequiredView(source, R.id.ok, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClick();
        }
      });
  }

  /**
   * unbind clears the three view fields but does not remove the click listener from the confirm
   * button.
   */
  @Override public void unbind(T target) {
    target.mTitleLayout = null;
    target.mRecyclerView = null;
    target.mLoginResultView = null;
  }
}
