/*
 * Connects the three view fields of HouseDetailActivity to the views of its layout by id, and
 * clears them again on unbind.
 */
package com.welvitro.qingkegongyu.activities;

import android.view.View;

import butterknife.ButterKnife;

import com.welvitro.qingkegongyu.R;

public class HouseDetailActivity$$ViewBinder<T extends HouseDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws an exception naming the field when the id is not in the layout,
        // and castView does the same when the view is not of the field's type.
        view = finder.findRequiredView(source, R.id.title_house_detail, "field 'mTitleHouseDetail'");
        target.mTitleHouseDetail = finder.castView(view, R.id.title_house_detail, "field 'mTitleHouseDetail'");
        view = finder.findRequiredView(source, R.id.rv_house_detail, "field 'mRvHouseDetail'");
        target.mRvHouseDetail = finder.castView(view, R.id.rv_house_detail, "field 'mRvHouseDetail'");
        view = finder.findRequiredView(source, R.id.LoginResultView, "field 'mLoginResultView'");
        target.mLoginResultView = finder.castView(view, R.id.LoginResultView, "field 'mLoginResultView'");
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the views themselves are left untouched.
        target.mTitleHouseDetail = null;
        target.mRvHouseDetail = null;
        target.mLoginResultView = null;
    }
}
