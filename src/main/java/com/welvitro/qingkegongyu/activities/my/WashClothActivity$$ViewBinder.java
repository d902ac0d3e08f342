/*
 * Binds WashClothActivity's four view fields to views in its inflated layout, and clears them
 * again.
 */
package com.welvitro.qingkegongyu.activities.my;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.welvitro.qingkegongyu.R;
import com.welvitro.qingkegongyu.editViews.LoginResultView;
import com.welvitro.qingkegongyu.editViews.TitleLayout;

/**
 * Assigns each bound field from the inflated layout; findRequiredView fails when an id is absent,
 * so all four views must exist in activity_wash_list.
 */
public class WashClothActivity$$ViewBinder<T extends WashClothActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is looked up in source and cast to the field's declared type. The quoted string names
   * the field in any error about that view.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_wash_clothes, "field 'mTitleWashClose'");
    target.mTitleWashClose = finder.castView(view, R.id.title_wash_clothes, "field 'mTitleWashClose'");
    view = finder.findRequiredView(source, R.id.rv_washes, "field 'mRvWashes'");
    target.mRvWashes = finder.castView(view, R.id.rv_washes, "field 'mRvWashes'");
    view = finder.findRequiredView(source, R.id.LoginResultView, "field 'mLoginResultView'");
    target.mLoginResultView = finder.castView(view, R.id.LoginResultView, "field 'mLoginResultView'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
  }

  /**
   * Sets every bound field back to null, so the activity no longer refers to the views. The views
   * themselves are left as they are.
   */
  @Override
  public void unbind(T target) {
    target.mTitleWashClose = null;
    target.mRvWashes = null;
    target.mLoginResultView = null;
    target.mSwipeRefreshLayout = null;
  }
}
