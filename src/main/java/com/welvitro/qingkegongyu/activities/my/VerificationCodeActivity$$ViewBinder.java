/*
 * Binds the verification-code screen's prompt text, code input and countdown label into the
 * activity's fields, and sends clicks on the countdown label and the next button to the activity's
 * onClick. Each view is looked up as required and then cast, and each click handler is wrapped in
 * a debouncing listener. unbind clears only the three fields.
 */
package com.welvitro.qingkegongyu.activities.my;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welvitro.qingkegongyu.R;

public class VerificationCodeActivity$$ViewBinder<T extends VerificationCodeActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.prompt, "field 'mPrompt'");
        target.mPrompt = finder.castView(view, R.id.prompt, "field 'mPrompt'");
        view = finder.findRequiredView(source, R.id.verification_code, "field 'mVerificationCode'");
        target.mVerificationCode = finder.castView(view, R.id.verification_code, "field 'mVerificationCode'");
        // The countdown label is both stored in a field and given a listener, so the same
        // looked-up View serves both.
        view = finder.findRequiredView(source, R.id.time_code, "field 'mTimeCode' and method 'onClick'");
        target.mTimeCode = finder.castView(view, R.id.time_code, "field 'mTimeCode'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The next button gets only a listener; no field keeps it, so unbind has nothing to clear
        // for it.
        view = finder.findRequiredView(source, R.id.bt_next, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Only the field references are dropped here; the click listeners set in bind stay attached to
     * their views.
     */
    @Override public void unbind(T target) {
        target.mPrompt = null;
        target.mVerificationCode = null;
        target.mTimeCode = null;
    }
}
