/*
 * Binds the repair screen's multi-line text input, submit button and title bar into the activity's
 * fields, with explicit type arguments on each cast. The submit button is also given a debouncing
 * listener that calls the activity's no-argument onClick. unbind nulls the three fields.
 */
package com.welvitro.qingkegongyu.activities.my;

import android.view.View;
import android.widget.Button;
import android.widget.MultiAutoCompleteTextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welvitro.qingkegongyu.R;
import com.welvitro.qingkegongyu.editViews.TitleLayout;

public class WeiXiuActivity$$ViewBinder<T extends WeiXiuActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_order, "field 'mTvOrder'");
        target.mTvOrder = finder.<MultiAutoCompleteTextView>castView(view, R.id.tv_order, "field 'mTvOrder'");
        // The submit button is looked up once and used for both the field and the listener.
        view = finder.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onClick'");
        target.mBtnSubmit = finder.<Button>castView(view, R.id.btn_submit, "field 'mBtnSubmit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                // The click View is not passed on because the target's onClick takes no argument.
                target.onClick();
            }
        });
        view = finder.findRequiredView(source, R.id.title_weixiu, "field 'mTitleWeixiu'");
        target.mTitleWeixiu = finder.<TitleLayout>castView(view, R.id.title_weixiu, "field 'mTitleWeixiu'");
    }

    /**
     * The listener on the submit button stays attached after the fields are cleared.
     */
    @Override public void unbind(T target) {
        target.mTvOrder = null;
        target.mBtnSubmit = null;
        target.mTitleWeixiu = null;
    }
}
