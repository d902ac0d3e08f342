/*
 * Binds the frame layout that hosts SettingFunctionActivity's fragment by resource id, throwing
 * during bind if it is missing, and clears the field on unbind.
 */
package com.welvitro.qingkegongyu.activities.my;

import android.view.View;

import com.welvitro.qingkegongyu.R;

public class SettingFunctionActivity$$ViewBinder<T extends com.welvitro.qingkegongyu.activities.my.SettingFunctionActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.settingFunction_fragments, "field 'mSettingFunctionFragments'");
    target.mSettingFunctionFragments = finder.castView(view, R.id.settingFunction_fragments, "field 'mSettingFunctionFragments'");
  }

  @Override public void unbind(T target) {
    target.mSettingFunctionFragments = null;
  }
}
