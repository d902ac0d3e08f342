/*
 * Assigns ContractDetailActivity's title bar and contract list from views found by id, throwing if
 * either is missing from the layout; unbind nulls both fields.
 */
package com.welvitro.qingkegongyu.activities.my;

import android.view.View;

import butterknife.ButterKnife;

import com.welvitro.qingkegongyu.R;

public class ContractDetailActivity$$ViewBinder<T extends ContractDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
        target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
        view = finder.findRequiredView(source, R.id.rv_contracts, "field 'mRvContracts'");
        target.mRvContracts = finder.castView(view, R.id.rv_contracts, "field 'mRvContracts'");
    }

    /**
     * Leaves the views themselves untouched and only drops the activity's references to them.
     */
    @Override
    public void unbind(T target) {
        target.mTitle = null;
        target.mRvContracts = null;
    }
}
