/*
 * ButterKnife binder for TouSuActivity: bind looks up the reason radio group, the complaint text
 * field, the submit button and the title bar by ID, casts each into the matching activity field,
 * and wires the submit button to the activity's onClick; unbind nulls the four fields.
 */
package com.welvitro.qingkegongyu.activities.my;

import android.view.View;
import android.widget.Button;
import android.widget.MultiAutoCompleteTextView;
import android.widget.RadioGroup;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welvitro.qingkegongyu.R;
import com.welvitro.qingkegongyu.editViews.TitleLayout;

public class TouSuActivity$$ViewBinder<T extends TouSuActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rg_reason, "field 'mRgReason'");
        target.mRgReason = finder.castView(view, R.id.rg_reason, "field 'mRgReason'");
        view = finder.findRequiredView(source, R.id.tv_order, "field 'mTvOrder'");
        target.mTvOrder = finder.castView(view, R.id.tv_order, "field 'mTvOrder'");
        // The description names both the field and the click method, so a missing button reports
        // both bindings.
        view = finder.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onClick'");
        target.mBtnSubmit = finder.castView(view, R.id.btn_submit, "field 'mBtnSubmit'");
        ((View)view)
                .setOnClickListener(
                        new DebouncingOnClickListener()
                        {
                            // ButterKnife's DebouncingOnClickListener filters rapid repeat clicks,
                            // so a quick double tap produces a single onClick.
                            @Override
                            public void doClick(
                                    View v
                            )
                            {
                                // The clicked view is not passed on, because the activity's
                                // onClick takes no arguments.
                                target.onClick(
                                );
                            }
                        });
        view = finder.findRequiredView(source, R.id.title_tousu, "field 'mTitleTousu'");
        target.mTitleTousu = finder.castView(view, R.id.title_tousu, "field 'mTitleTousu'");
    }

    @Override
    public void unbind(T target) {
        target.mRgReason = null;
        target.mTvOrder = null;
        target.mBtnSubmit = null;
        target.mTitleTousu = null;
    }
}
