/*
 * Connects RepaymentFragment's annotated view fields to views found in the inflated layout, and
 * routes taps on the pay button to the fragment's onClick. bind looks up each view as required and
 * casts it to the type of its field. unbind nulls the same six fields, so the fragment holds no
 * view references once its views are gone.
 */
package com.welvitro.qingkegongyu.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welvitro.qingkegongyu.R;

public class RepaymentFragment$$ViewBinder<T extends com.welvitro.qingkegongyu.fragments.RepaymentFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.TitleLayout, "field 'mTitleLayout'");
    target.mTitleLayout = finder.castView(view, R.id.TitleLayout, "field 'mTitleLayout'");
    view = finder.findRequiredView(source, R.id.main_load, "field 'mLoad'");
    target.mLoad = finder.castView(view, R.id.main_load, "field 'mLoad'");
    view = finder.findRequiredView(source, R.id.popup_list, "field 'mPopupListView'");
    target.mPopupListView = finder.castView(view, R.id.popup_list, "field 'mPopupListView'");
    view = finder.findRequiredView(source, R.id.repayment_external, "field 'mExternalLayout'");
    target.mExternalLayout = finder.castView(view, R.id.repayment_external, "field 'mExternalLayout'");
    view = finder.findRequiredView(source, R.id.repayment_bottom_money, "field 'mRepaymentBottomMoney'");
    target.mRepaymentBottomMoney = finder.castView(view, R.id.repayment_bottom_money, "field 'mRepaymentBottomMoney'");
    view = finder.findRequiredView(source, R.id.bottom_click, "field 'mLayout'");
    target.mLayout = finder.castView(view, R.id.bottom_click, "field 'mLayout'");
    view = finder.findRequiredView(source, R.id.repayment_pay, "method 'onClick'");
    // The debouncing listener drops rapid repeat taps before it calls the fragment's no-argument
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mTitleLayout = null;
    target.mLoad = null;
    target.mPopupListView = null;
    target.mExternalLayout = null;
    target.mRepaymentBottomMoney = null;
    target.mLayout = null;
  }
}
