/*
 * Binds the eleven views of the repayment layout into RepaymentPayActivity fields and clears them
 * on unbind. The coupon row (security) and the pay button (repayment) both get debouncing click
 * listeners. Both listeners forward the clicked view to the activity's single onClick(View), which
 * tells them apart by id. Every lookup uses findRequiredView, so the layout must contain all of
 * these ids.
 */
package com.welvitro.qingkegongyu.activities;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welvitro.qingkegongyu.R;
import com.welvitro.qingkegongyu.editViews.MyScrollView;
import com.welvitro.qingkegongyu.editViews.TitleLayout;

public class RepaymentPayActivity$$ViewBinder<T extends RepaymentPayActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_money_item, "field 'mMoneyItems'");
    target.mMoneyItems = finder.castView(view, R.id.lv_money_item, "field 'mMoneyItems'");
    view = finder.findRequiredView(source, R.id.TitleLayout, "field 'mTitleLayout'");
    target.mTitleLayout = finder.castView(view, R.id.TitleLayout, "field 'mTitleLayout'");
    view = finder.findRequiredView(source, R.id.install_details_text, "field 'mInstallDetailsText'");
    target.mInstallDetailsText = finder.castView(view, R.id.install_details_text, "field 'mInstallDetailsText'");
    view = finder.findRequiredView(source, R.id.all_money, "field 'mAllMoney'");
    target.mAllMoney = finder.castView(view, R.id.all_money, "field 'mAllMoney'");
    view = finder.findRequiredView(source, R.id.security_select, "field 'mSecuritySelect'");
    target.mSecuritySelect = finder.castView(view, R.id.security_select, "field 'mSecuritySelect'");
    view = finder.findRequiredView(source, R.id.security_money, "field 'mSecurityMoney'");
    target.mSecurityMoney = finder.castView(view, R.id.security_money, "field 'mSecurityMoney'");
    view = finder.findRequiredView(source, R.id.security, "field 'mSecurity' and method 'onClick'");
    target.mSecurity = finder.castView(view, R.id.security, "field 'mSecurity'");
    // The clicked view p0 is passed through because the shared onClick switches on its id. Without
    // it the two clickable views could not be told apart.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.pay_money, "field 'mPayMoney'");
    target.mPayMoney = finder.castView(view, R.id.pay_money, "field 'mPayMoney'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.scrollView, "field 'mScrollView'");
    view = finder.findRequiredView(source, R.id.pay_type, "field 'mPayTypes'");
    target.mPayTypes = finder.castView(view, R.id.pay_type, "field 'mPayTypes'");
    // Same pattern as the coupon row: the view is stored in mBtRepayment and its clicks reach
    // onClick(View) after debouncing.
    view = finder.findRequiredView(source, R.id.repayment, "field 'mBtRepayment' and method 'onClick'");
    target.mBtRepayment = finder.castView(view, R.id.repayment, "field 'mBtRepayment'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Nulls exactly the fields bind set. A field added to bind must also be cleared here, or the
   * activity keeps a reference to its view.
   */
  @Override public void unbind(T target) {
    target.mMoneyItems = null;
    target.mTitleLayout = null;
    target.mInstallDetailsText = null;
    target.mAllMoney = null;
    target.mSecuritySelect = null;
    target.mSecurityMoney = null;
    target.mSecurity = null;
    target.mPayMoney = null;
    target.mScrollView = null;
    target.mPayTypes = null;
    target.mBtRepayment = null;
  }
}
