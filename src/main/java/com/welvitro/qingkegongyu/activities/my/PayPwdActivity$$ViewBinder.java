/*
 * Binds the name field, code field, next button, title and show/hide text of the payment password
 * screen. The next button forwards clicks to the activity's onClick() through a debounced
 * listener, and unbind clears all five fields so the activity releases the views.
 */
package com.welvitro.qingkegongyu.activities.my;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welvitro.qingkegongyu.R;
import com.welvitro.qingkegongyu.editViews.TitleLayout;

public class PayPwdActivity$$ViewBinder<T extends PayPwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mEtPayName = finder.castView((View) finder.findRequiredView(source, R.id.et_pay_name, "field 'mEtPayName'"), R.id.et_pay_name, "field 'mEtPayName'");
    target.mEtPayCode = finder.castView((View) finder.findRequiredView(source, R.id.et_pay_code, "field 'mEtPayCode'"), R.id.et_pay_code, "field 'mEtPayCode'");
    View view;
    // The description names the field and the method because the listener is attached to this same
    // view.
    view = (View) finder.findRequiredView(source, R.id.bt_next, "field 'mButton' and method 'onClick'");
    target.mButton = finder.castView(view, R.id.bt_next, "field 'mButton'");
    // The debounced listener turns a burst of taps into one onClick(), which keeps a double tap
    // from sending two presenter.refresh() calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    // The id here is TitleLayout, the same word as the view type, and it must exist in
    // activity_pay_pwd.
    target.mTitleLayout = finder.castView((View) finder.findRequiredView(source, R.id.TitleLayout, "field 'mTitleLayout'"), R.id.TitleLayout, "field 'mTitleLayout'");
    target.mTvShowHide = finder.castView((View) finder.findRequiredView(source, R.id.tv_show_hide, "field 'mTvShowHide'"), R.id.tv_show_hide, "field 'mTvShowHide'");
  }

  @Override public void unbind(T target) {
    target.mEtPayName = null;
    target.mEtPayCode = null;
    target.mButton = null;
    target.mTitleLayout = null;
    target.mTvShowHide = null;
  }
}
