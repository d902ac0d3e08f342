/*
 * Binds the title bar, the tab strip and the view pager of the security screen to the activity's
 * fields, each required in the layout, and nulls all three on unbind.
 */
package com.welvitro.qingkegongyu.activities.my;

import android.view.View;

import butterknife.ButterKnife;

import com.welvitro.qingkegongyu.R;

public class SecurityActivity$$ViewBinder<T extends com.welvitro.qingkegongyu.activities.my.SecurityActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.TitleLayout, "field 'mTitleLayout'");
    target.mTitleLayout = finder.castView(view, R.id.TitleLayout, "field 'mTitleLayout'");
    // The tab strip is bound here, and the activity later ties it to the pager.
    view = finder.findRequiredView(source, R.id.TabLayout, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.TabLayout, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewPager, "field 'mViewPager'");
  }

  @Override public void unbind(T target) {
    target.mTitleLayout = null;
    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
