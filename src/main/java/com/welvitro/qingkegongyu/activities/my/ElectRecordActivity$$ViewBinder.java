/*
 * Binds ElectRecordActivity's pager, tab indicator and two tab labels to views found by id, each
 * lookup throwing if the layout lacks it; unbind sets all four fields to null.
 */
package com.welvitro.qingkegongyu.activities.my;

import android.view.View;

import butterknife.ButterKnife;

import com.welvitro.qingkegongyu.R;

public class ElectRecordActivity$$ViewBinder<T extends ElectRecordActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.viewPager, "field 'mViewPager'");
        target.mViewPager = finder.castView(view, R.id.viewPager, "field 'mViewPager'");
        // castView fails if the view under this id is not of the field's declared type.
        view = finder.findRequiredView(source, R.id.TabLayoutView, "field 'mTabLayout'");
        target.mTabLayout = finder.castView(view, R.id.TabLayoutView, "field 'mTabLayout'");
        view = finder.findRequiredView(source, R.id.left, "field 'mLeft'");
        target.mLeft = finder.castView(view, R.id.left, "field 'mLeft'");
        view = finder.findRequiredView(source, R.id.right, "field 'mRight'");
        target.mRight = finder.castView(view, R.id.right, "field 'mRight'");
    }

    @Override
    public void unbind(T target) {
        target.mViewPager = null;
        target.mTabLayout = null;
        target.mLeft = null;
        target.mRight = null;
    }
}
