/*
 * Binds the guide fragment's ViewPager by id, failing at bind time if the layout lacks it. Unbind
 * nulls it once the fragment's view is destroyed.
 */
package com.welvitro.qingkegongyu.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.welvitro.qingkegongyu.R;

public class GuideFragment$$ViewBinder<T extends GuideFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vp_guide_guide, "field 'mVpGuideGuide'");
    target.mVpGuideGuide = finder.castView(view, R.id.vp_guide_guide, "field 'mVpGuideGuide'");
  }

  @Override public void unbind(T target) {
    target.mVpGuideGuide = null;
  }
}
