/*
 * Each view is looked up by id in the given source and must exist and match its field's type, or
 * binding stops with an exception naming that field; unbind clears the three fields.
 */
package com.welvitro.qingkegongyu.activities.my;

import android.view.View;

import butterknife.ButterKnife;

import com.welvitro.qingkegongyu.R;

/**
 * Binds the title bar, the page's WebView and the no-network result view.
 */
public class FriendActivity$$ViewBinder<T extends com.welvitro.qingkegongyu.activities.my.FriendActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.TitleLayout, "field 'mTitleLayout'");
    target.mTitleLayout = finder.castView(view, R.id.TitleLayout, "field 'mTitleLayout'");
    view = finder.findRequiredView(source, R.id.friend_web, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.friend_web, "field 'mWebView'");
    // The id LoginResultView is also used in HouseDetailActivity's layout; each screen's binder
    // finds its own copy in its own source.
    view = finder.findRequiredView(source, R.id.LoginResultView, "field 'mResultView'");
    target.mResultView = finder.castView(view, R.id.LoginResultView, "field 'mResultView'");
  }

  @Override
  public void unbind(T target) {
    target.mTitleLayout = null;
    target.mWebView = null;
    target.mResultView = null;
  }
}
