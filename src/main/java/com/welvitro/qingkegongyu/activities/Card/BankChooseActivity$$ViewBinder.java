/*
 * Connects BankChooseActivity's title, pager, two tab labels and tab indicator to its layout, and
 * sends clicks on the left and right labels to the activity's onClick. Every lookup is required,
 * so bind throws when any of the five ids is missing or has the wrong type. unbind clears the same
 * five fields.
 */
package com.welvitro.qingkegongyu.activities.Card;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welvitro.qingkegongyu.R;

public class BankChooseActivity$$ViewBinder<T extends com.welvitro.qingkegongyu.activities.Card.BankChooseActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_choose_cards, "field 'mTitleChooseCards'");
    target.mTitleChooseCards = finder.castView(view, R.id.title_choose_cards, "field 'mTitleChooseCards'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewPager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.left, "field 'mLeft' and method 'onClick'");
    target.mLeft = finder.castView(view, R.id.left, "field 'mLeft'");
    // Both labels share one handler, and the activity picks the page from the id of the clicked
    // view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.right, "field 'mRight' and method 'onClick'");
    target.mRight = finder.castView(view, R.id.right, "field 'mRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    // The indicator is bound last and has no listener, so it moves only when the activity moves
    // it.
    view = finder.findRequiredView(source, R.id.TabLayoutView, "field 'mTabLayoutView'");
    target.mTabLayoutView = finder.castView(view, R.id.TabLayoutView, "field 'mTabLayoutView'");
  }

  @Override
  public void unbind(T target) {
    target.mTitleChooseCards = null;
    target.mViewPager = null;
    target.mLeft = null;
    target.mRight = null;
    target.mTabLayoutView = null;
  }
}
