/*
 * Binds LoginResultView's image, text and container views by id from the source and nulls them on
 * unbind; findRequiredView fails with the quoted field description when an id is absent from the
 * layout.
 */
package com.welvitro.qingkegongyu.editViews;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welvitro.qingkegongyu.R;

public class LoginResultView$$ViewBinder<T extends LoginResultView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.load_img, "field 'mLoadImg'");
    target.mLoadImg = finder.castView(view, R.id.load_img, "field 'mLoadImg'");
    view = finder.findRequiredView(source, R.id.load_text, "field 'mLoadText'");
    target.mLoadText = finder.castView(view, R.id.load_text, "field 'mLoadText'");
    view = finder.findRequiredView(source, R.id.main_load, "field 'mMainLoad'");
    target.mMainLoad = finder.castView(view, R.id.main_load, "field 'mMainLoad'");
  }

  @Override public void unbind(T target) {
    target.mLoadImg = null;
    target.mLoadText = null;
    target.mMainLoad = null;
  }
}
