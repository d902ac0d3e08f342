/*
 * Binds the splash image and the guide ViewPager from the splash layout into SplashActivity, and
 * nulls both on unbind. Both ids are required, so a layout missing either one fails at bind time.
 */
package com.welvitro.qingkegongyu.activities;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.welvitro.qingkegongyu.R;

public class SplashActivity$$ViewBinder<T extends SplashActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.splash, "field 'mSplash'");
    target.mSplash = finder.castView(view, R.id.splash, "field 'mSplash'");
    view = finder.findRequiredView(source, R.id.vp_guide_guide, "field 'mVpGuideGuide'");
    target.mVpGuideGuide = finder.castView(view, R.id.vp_guide_guide, "field 'mVpGuideGuide'");
  }

  @Override public void unbind(T target) {
    target.mSplash = null;
    target.mVpGuideGuide = null;
  }
}
