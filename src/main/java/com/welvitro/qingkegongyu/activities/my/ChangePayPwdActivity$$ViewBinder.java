/*
 * Binds the password input of the change-pay-password screen onto
 * ChangePayPwdActivity.mPwdEditText; the lookup is required and unbind clears the reference.
 */
package com.welvitro.qingkegongyu.activities.my;

import android.view.View;

import butterknife.ButterKnife;

import com.welvitro.qingkegongyu.R;

public class ChangePayPwdActivity$$ViewBinder<T extends ChangePayPwdActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.pwdEditText, "field 'mPwdEditText'");
        target.mPwdEditText = finder.castView(view, R.id.pwdEditText, "field 'mPwdEditText'");
    }

    @Override public void unbind(T target) {
        target.mPwdEditText = null;
    }
}
