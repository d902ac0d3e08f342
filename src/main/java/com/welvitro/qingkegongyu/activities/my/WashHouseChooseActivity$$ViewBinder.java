package com.welvitro.qingkegongyu.activities.my;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.welvitro.qingkegongyu.R;
import com.welvitro.qingkegongyu.editViews.LoginResultView;
import com.welvitro.qingkegongyu.editViews.TitleLayout;

/**
 * Binds the title, the list and the result view; no click handlers are bound for this screen.
 */
public class WashHouseChooseActivity$$ViewBinder<T extends WashHouseChooseActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title_house_washes, "field 'mTitleHouseWashes'");
        target.mTitleHouseWashes = finder.<TitleLayout>castView(view, R.id.title_house_washes, "field 'mTitleHouseWashes'");
        view = finder.findRequiredView(source, R.id.rv_houses, "field 'mRvHouses'");
        target.mRvHouses = finder.<RecyclerView>castView(view, R.id.rv_houses, "field 'mRvHouses'");
        // The id matches the layout's own capitalised id, so renaming it in the XML requires
        // changing it here too.
        view = finder.findRequiredView(source, R.id.LoginResultView, "field 'mLoginResultView'");
        target.mLoginResultView = finder.<LoginResultView>castView(view, R.id.LoginResultView, "field 'mLoginResultView'");
    }

    /**
     * Clearing these fields means null checks such as the one in showWashes will see them as gone.
     */
    @Override public void unbind(T target) {
        target.mTitleHouseWashes = null;
        target.mRvHouses = null;
        target.mLoginResultView = null;
    }
}
