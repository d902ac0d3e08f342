/*
 * Connects the views of the wash detail screen to the activity's fields when the screen is bound,
 * and clears those fields when it is unbound.
 */
package com.welvitro.qingkegongyu.activities.my;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.welvitro.qingkegongyu.R;
import com.welvitro.qingkegongyu.editViews.TitleLayout;

public class WashesDetailActivity$$ViewBinder<T extends WashesDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each view is required, so a layout that lacks one of these ids fails here. The last
        // argument only names the field in that error message.
        view = finder.findRequiredView(source, R.id.title_washes_detail, "field 'mTitleWashesDetail'");
        target.mTitleWashesDetail = finder.castView(view, R.id.title_washes_detail, "field 'mTitleWashesDetail'");
        view = finder.findRequiredView(source, R.id.rv_wash_type, "field 'mRvWashType'");
        target.mRvWashType = finder.castView(view, R.id.rv_wash_type, "field 'mRvWashType'");
        view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
        target.mSwipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields in unbind lets the activity stop referring to its old views.
        target.mTitleWashesDetail = null;
        target.mRvWashType = null;
        target.mSwipeRefreshLayout = null;
    }
}
