/*
 * Wires the password-change fragment's two input fields and commit button from the inflated
 * layout, and sends commit taps to the fragment's onClick. Unbind clears the same three fields so
 * the fragment holds no views after its view is destroyed.
 */
package com.welvitro.qingkegongyu.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welvitro.qingkegongyu.R;

public class ChangePawFragment$$ViewBinder<T extends ChangePawFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent from the layout, so a
    // layout missing any of these ids fails at bind time rather than later.
    view = finder.findRequiredView(source, R.id.settingChange_pwd, "field 'mSettingChangePwd'");
    target.mSettingChangePwd = finder.castView(view, R.id.settingChange_pwd, "field 'mSettingChangePwd'");
    view = finder.findRequiredView(source, R.id.settingChange_pwd_confirm, "field 'mSettingChangePwdConfirm'");
    target.mSettingChangePwdConfirm = finder.castView(view, R.id.settingChange_pwd_confirm, "field 'mSettingChangePwdConfirm'");
    view = finder.findRequiredView(source, R.id.setting_commit, "field 'mSettingCommit' and method 'onClick'");
    target.mSettingCommit = finder.castView(view, R.id.setting_commit, "field 'mSettingCommit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mSettingChangePwd = null;
    target.mSettingChangePwdConfirm = null;
    target.mSettingCommit = null;
  }
}
