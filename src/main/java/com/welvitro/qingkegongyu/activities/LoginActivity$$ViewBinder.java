/*
 * Looks up each login-screen view by resource id in the given source and stores it into the
 * matching package-visible field of a LoginActivity. unbind later clears those same ten fields.
 * findRequiredView fails when an id is absent from the layout, and castView converts the found
 * view to the field's declared type, so every id must exist and match the widget type declared in
 * LoginActivity. Only fields are filled; no listeners are attached, which is why LoginActivity
 * wires its own clicks in initListeners.
 */
package com.welvitro.qingkegongyu.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welvitro.qingkegongyu.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each pair of lines finds the view and then casts it
    // into the field. The quoted text names that field in any failure message.
    View view;
    view = finder.findRequiredView(source, R.id.et_phone, "field 'mEtPhone'");
    target.mEtPhone = finder.castView(view, R.id.et_phone, "field 'mEtPhone'");
    view = finder.findRequiredView(source, R.id.tv_check_code, "field 'mTvCheckCode'");
    target.mTvCheckCode = finder.castView(view, R.id.tv_check_code, "field 'mTvCheckCode'");
    view = finder.findRequiredView(source, R.id.et_code, "field 'mEtCode'");
    target.mEtCode = finder.castView(view, R.id.et_code, "field 'mEtCode'");
    view = finder.findRequiredView(source, R.id.iv_login, "field 'mIvLogin'");
    target.mIvLogin = finder.castView(view, R.id.iv_login, "field 'mIvLogin'");
    view = finder.findRequiredView(source, R.id.weixindenglu, "field 'weixin'");
    target.weixin = finder.castView(view, R.id.weixindenglu, "field 'weixin'");
    view = finder.findRequiredView(source, R.id.qqdenglu, "field 'qq'");
    target.qq = finder.castView(view, R.id.qqdenglu, "field 'qq'");
    view = finder.findRequiredView(source, R.id.et_invite, "field 'mEtInvite'");
    target.mEtInvite = finder.castView(view, R.id.et_invite, "field 'mEtInvite'");
    view = finder.findRequiredView(source, R.id.icon_code, "field 'mIconCode'");
    target.mIconCode = finder.castView(view, R.id.icon_code, "field 'mIconCode'");
    view = finder.findRequiredView(source, R.id.icon_code_key, "field 'mIconCodeKey'");
    target.mIconCodeKey = finder.castView(view, R.id.icon_code_key, "field 'mIconCodeKey'");
    view = finder.findRequiredView(source, R.id.progress, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.progress, "field 'mProgressBar'");
  }

  /**
   * Nulls every field set by bind so the activity stops holding its views; listeners already
   * attached to those views are left in place.
   */
  @Override public void unbind(T target) {
    target.mEtPhone = null;
    target.mTvCheckCode = null;
    target.mEtCode = null;
    target.mIvLogin = null;
    target.weixin = null;
    target.qq = null;
    target.mEtInvite = null;
    target.mIconCode = null;
    target.mIconCodeKey = null;
    target.mProgressBar = null;
  }
}
