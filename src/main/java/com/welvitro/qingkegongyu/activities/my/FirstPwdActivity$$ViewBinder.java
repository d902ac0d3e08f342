/*
 * Binds FirstPwdActivity's password entry field to the view with that id, throwing if it is
 * missing; unbind clears the field again.
 */
package com.welvitro.qingkegongyu.activities.my;

import android.view.View;

import butterknife.ButterKnife;

import com.welvitro.qingkegongyu.R;

public class FirstPwdActivity$$ViewBinder<T extends FirstPwdActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.pwdEditText, "field 'mPwdEditText'");
        target.mPwdEditText = finder.castView(view, R.id.pwdEditText, "field 'mPwdEditText'");
    }

    @Override
    public void unbind(T target) {
        target.mPwdEditText = null;
    }
}
