/*
 * Binds RecommendFragment's list, login-result view and title bar from the layout into its fields.
 * Binding fails on the first required id that is absent or whose view has the wrong type. No click
 * listeners are set here. unbind clears the same three fields, which lets the fragment's null
 * checks on mLoginResultView skip their work once the views are gone.
 */
package com.welvitro.qingkegongyu.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.welvitro.qingkegongyu.R;
import com.welvitro.qingkegongyu.editViews.LoginResultView;
import com.welvitro.qingkegongyu.editViews.TitleLayout;

public class RecommendFragment$$ViewBinder<T extends RecommendFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rv_rent_houses, "field 'mRvRentHouses'");
        target.mRvRentHouses = finder.castView(view, R.id.rv_rent_houses, "field 'mRvRentHouses'");

        view = finder.findRequiredView(source, R.id.LoginResultView, "field 'mLoginResultView'");
        target.mLoginResultView = finder.castView(view, R.id.LoginResultView, "field 'mLoginResultView'");
        view = finder.findRequiredView(source, R.id.steward_title, "field 'mStewardTitle'");
        target.mStewardTitle = finder.castView(view, R.id.steward_title, "field 'mStewardTitle'");

    }

    @Override
    public void unbind(T target) {
        target.mRvRentHouses = null;
        target.mLoginResultView = null;
        target.mStewardTitle = null;
    }
}
