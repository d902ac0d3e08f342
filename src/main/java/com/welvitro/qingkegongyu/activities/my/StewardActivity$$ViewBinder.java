/*
 * ButterKnife view binder for StewardActivity: bind looks up the title bar, the item list and the
 * no-data layout in the given source by resource ID, casts each to its field type and assigns it
 * to the activity; unbind clears the same three fields.
 */
package com.welvitro.qingkegongyu.activities.my;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.welvitro.qingkegongyu.R;
import com.welvitro.qingkegongyu.editViews.TitleLayout;

public class StewardActivity$$ViewBinder<T extends StewardActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description if the ID is absent, so the layout
        // must contain all three views.
        view = finder.findRequiredView(source, R.id.steward_title, "field 'mStewardTitle'");
        target.mStewardTitle = finder.castView(view, R.id.steward_title, "field 'mStewardTitle'");
        view = finder.findRequiredView(source, R.id.steward_items, "field 'mStewardItems'");
        target.mStewardItems = finder.castView(view, R.id.steward_items, "field 'mStewardItems'");
        view = finder.findRequiredView(source, R.id.rl_no_date, "field 'mRlNoDate'");
        target.mRlNoDate = finder.castView(view, R.id.rl_no_date, "field 'mRlNoDate'");
    }

    @Override
    public void unbind(T target) {
        target.mStewardTitle = null;
        target.mStewardItems = null;
        target.mRlNoDate = null;
    }
}
