/*
 * Wires MyFragment's layout to its fields and to its click handler. bind looks up each required
 * view in source by id, stores five of them in the fragment's fields, and gives twelve views a
 * listener that forwards to target.onClick. unbind clears only those five fields, so the listeners
 * set in bind stay on the views. bind must run before the fragment reads any of these fields;
 * ButterKnife runs it from ButterKnife.bind(this, rootView) in onCreateView, and runs unbind from
 * ButterKnife.unbind in onDestroyView.
 */
package com.welvitro.qingkegongyu.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welvitro.qingkegongyu.R;
import com.welvitro.qingkegongyu.editViews.CircleImageView;
import com.welvitro.qingkegongyu.editViews.MyScrollView;

/**
 * 一个ViewBinder会有两个方法---bind()/unbind()
 * Finder完成对view的查找，如：findViewById，同时检查类型转换
 *
 * target：绑定目标（T）
 * finder：bind时用来得到绑定目标中view类型的变量
 * source：用来查找view的数据源
 */
public class MyFragment$$ViewBinder<T extends MyFragment> implements ButterKnife.ViewBinder<T> {

    /**
     * The quoted strings only name the field or method in the error raised when an id is missing
     * from source or its view has the wrong type. The lookups run in order, so the first missing
     * id stops all the ones after it.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.my_money, "field 'mMyMoney'"); //findRequiredView结果不能为空
        // castView converts the found View to the field's declared type, so a layout view of
        // another type fails here, during binding, rather than later inside the fragment.
        target.mMyMoney = finder.castView(view, R.id.my_money, "field 'mMyMoney'");
        view = finder.findRequiredView(source, R.id.ScrollView, "field 'mScrollView'");
        target.mScrollView = finder.castView(view, R.id.ScrollView, "field 'mScrollView'");
        view = finder.findRequiredView(source, R.id.tv_bank_jiangli, "field 'mTvBankJiangLi'");
        target.mTvBankJiangLi = finder.castView(view, R.id.tv_bank_jiangli, "field 'mTvBankJiangLi'");

        // my_portrait and my_name are used twice: the same View is stored in a field and then gets
        // a click listener, which is why view is reused after the cast.
        view = finder.findRequiredView(source, R.id.my_portrait,
                "field 'mImageView' and method 'onClick'");
        target.mImageView = finder
                .castView(
                        view,
                        R.id.my_portrait,
                        "field 'mImageView'");

        // DebouncingOnClickListener drops a second click that arrives before it has re-enabled
        // itself on the main thread, so a quick double tap is handled once. doClick only passes
        // the tapped view on, and MyFragment.onClick branches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = finder.findRequiredView(source, R.id.my_name,
                "field 'mName' and method 'onClick'");
        target.mName = finder
                .castView(
                        view,
                        R.id.my_name,
                        "field 'mName'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // From here on, views are bound for clicks only. No field keeps them, so unbind has
        // nothing to clear for them.
        view = finder.findRequiredView(source, R.id.my_account,
                "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.my_room, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.my_steward, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.my_friend, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.my_serve, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.my_customized, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.my_bill, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_setting, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.security, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.my_agent, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Nulling these fields lets the null checks on mName, mImageView and mMyMoney in MyFragment
     * skip their work once the view hierarchy is gone.
     */
    @Override
    public void unbind(T target) {
        target.mMyMoney = null;
        target.mScrollView = null;
        target.mTvBankJiangLi = null;
        target.mImageView = null;
        target.mName = null;
    }
}
