/*
 * ButterKnife binder for TenementActivity: bind finds the order list and the title bar by ID in
 * the source, casts them to their field types and stores them on the activity; unbind sets both
 * fields back to null.
 */
package com.welvitro.qingkegongyu.activities.my;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.welvitro.qingkegongyu.R;
import com.welvitro.qingkegongyu.editViews.TitleLayout;

public class TenementActivity$$ViewBinder<T extends TenementActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A missing ID makes findRequiredView fail with the quoted field description.
        view = finder.findRequiredView(source, R.id.items_tenement, "field 'mItemsTenement'");
        target.mItemsTenement = finder.castView(view, R.id.items_tenement, "field 'mItemsTenement'");
        view = finder.findRequiredView(source, R.id.title_tenement, "field 'mTitleLayout'");
        target.mTitleLayout = finder.castView(view, R.id.title_tenement, "field 'mTitleLayout'");
    }

    @Override
    public void unbind(T target) {
        target.mItemsTenement = null;
        target.mTitleLayout = null;
    }
}
