/*
 * Wires CleanActivity's three view fields to views found by id in the given source, and routes
 * submit-button clicks to the activity's onClick. unbind nulls the same three fields so the
 * activity no longer holds the views.
 */
package com.welvitro.qingkegongyu.activities.my;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welvitro.qingkegongyu.R;

public class CleanActivity$$ViewBinder<T extends CleanActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the layout lacks the id, so each of these views must exist
        // in the inflated layout.
        view = finder.findRequiredView(source, R.id.tv_order, "field 'mTvOrder'");
        target.mTvOrder = finder.castView(view, R.id.tv_order, "field 'mTvOrder'");
        view = finder.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onClick'");
        target.mBtnSubmit = finder.castView(view, R.id.btn_submit, "field 'mBtnSubmit'");
        // DebouncingOnClickListener ignores repeat clicks until the main thread re-enables it, so
        // a quick double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        view = finder.findRequiredView(source, R.id.title_weixiu, "field 'mTitleWeixiu'");
        target.mTitleWeixiu = finder.castView(view, R.id.title_weixiu, "field 'mTitleWeixiu'");
    }

    @Override
    public void unbind(T target) {
        target.mTvOrder = null;
        target.mBtnSubmit = null;
        target.mTitleWeixiu = null;
    }
}
