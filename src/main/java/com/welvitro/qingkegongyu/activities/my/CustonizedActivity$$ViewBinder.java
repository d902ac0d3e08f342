/*
 * Binds CustonizedActivity's two ListViewForScrollView fields, the current list and the choose
 * list, to their views by id, failing if either is absent; unbind sets both back to null.
 */
package com.welvitro.qingkegongyu.activities.my;

import android.view.View;

import butterknife.ButterKnife;

import com.welvitro.qingkegongyu.R;

public class CustonizedActivity$$ViewBinder<T extends CustonizedActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.custom_current, "field 'mCustomCurrent'");
        target.mCustomCurrent = finder.castView(view, R.id.custom_current, "field 'mCustomCurrent'");
        view = finder.findRequiredView(source, R.id.custom_choose, "field 'mCustomChoose'");
        target.mCustomChoose = finder.castView(view, R.id.custom_choose, "field 'mCustomChoose'");
    }

    @Override
    public void unbind(T target) {
        target.mCustomCurrent = null;
        target.mCustomChoose = null;
    }
}
