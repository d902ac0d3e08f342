/*
 * Connects ContractShowActivity's title bar and WebView to title and wv_contract in its layout,
 * throwing an exception with the field's name if either is missing or of the wrong type, and
 * clears both on unbind.
 */
package com.welvitro.qingkegongyu.activities.my;

import android.view.View;

import butterknife.ButterKnife;

import com.welvitro.qingkegongyu.R;

public class ContractShowActivity$$ViewBinder<T extends ContractShowActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
        target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
        view = finder.findRequiredView(source, R.id.wv_contract, "field 'mWvContract'");
        target.mWvContract = finder.castView(view, R.id.wv_contract, "field 'mWvContract'");
    }

    @Override
    public void unbind(T target) {
        target.mTitle = null;
        target.mWvContract = null;
    }
}
