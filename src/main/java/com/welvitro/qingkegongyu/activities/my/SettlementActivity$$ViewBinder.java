/*
 * Binds SettlementActivity's views. For each id it looks up a required view through the Finder,
 * casts it and stores it in the matching field. For the security, yue, wx and pay views it also
 * installs a debouncing click listener that forwards to target.onClick. unbind sets each bound
 * field back to null. bind must run before any code reads these fields, and the ids and fields
 * here must match the @Bind fields on the activity.
 */
package com.welvitro.qingkegongyu.activities.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welvitro.qingkegongyu.R;
import com.welvitro.qingkegongyu.editViews.MyScrollView;
import com.welvitro.qingkegongyu.editViews.TitleLayout;

/**
 * T is SettlementActivity or a subclass, so every field assigned below must stay non-private on
 * the activity for this same-package class to reach it.
 */
public class SettlementActivity$$ViewBinder<T extends SettlementActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. findRequiredView fails with the quoted description
    // when an id is absent from the layout, so dropping any of these ids from the layout makes the
    // whole bind fail.
    View view;
    view = finder.findRequiredView(source, R.id.TitleLayout, "field 'mTitleLayout'");
    target.mTitleLayout = finder.castView(view, R.id.TitleLayout, "field 'mTitleLayout'");
    view = finder.findRequiredView(source, R.id.money, "field 'mMoney'");
    target.mMoney = finder.castView(view, R.id.money, "field 'mMoney'");
    view = finder.findRequiredView(source, R.id.items, "field 'mItems'");
    target.mItems = finder.castView(view, R.id.items, "field 'mItems'");
    view = finder.findRequiredView(source, R.id.price, "field 'mPrice'");
    target.mPrice = finder.castView(view, R.id.price, "field 'mPrice'");
    view = finder.findRequiredView(source, R.id.security_select, "field 'mSecuritySelect'");
    target.mSecuritySelect = finder.castView(view, R.id.security_select, "field 'mSecuritySelect'");
    // The security row is both stored in a field and given a click handler, which is why the
    // description names the field and the method.
    view = finder.findRequiredView(source, R.id.security, "field 'mSecurity' and method 'onClick'");
    target.mSecurity = finder.castView(view, R.id.security, "field 'mSecurity'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.yue_icon, "field 'mYueIcon'");
    target.mYueIcon = finder.castView(view, R.id.yue_icon, "field 'mYueIcon'");
    view = finder.findRequiredView(source, R.id.yue_tv, "field 'mYueTv'");
    target.mYueTv = finder.castView(view, R.id.yue_tv, "field 'mYueTv'");
    view = finder.findRequiredView(source, R.id.yue_select, "field 'mYueSelect'");
    target.mYueSelect = finder.castView(view, R.id.yue_select, "field 'mYueSelect'");
    view = finder.findRequiredView(source, R.id.yue, "field 'mYue' and method 'onClick'");
    target.mYue = finder.castView(view, R.id.yue, "field 'mYue'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.wx_icon, "field 'mWxIcon'");
    target.mWxIcon = finder.castView(view, R.id.wx_icon, "field 'mWxIcon'");
    view = finder.findRequiredView(source, R.id.wx_tv, "field 'mWxTv'");
    target.mWxTv = finder.castView(view, R.id.wx_tv, "field 'mWxTv'");
    view = finder.findRequiredView(source, R.id.wx_select, "field 'mWxSelect'");
    target.mWxSelect = finder.castView(view, R.id.wx_select, "field 'mWxSelect'");
    view = finder.findRequiredView(source, R.id.wx, "field 'mWx' and method 'onClick'");
    target.mWx = finder.castView(view, R.id.wx, "field 'mWx'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.security_money, "field 'mSecurityMoney'");
    target.mSecurityMoney = finder.castView(view, R.id.security_money, "field 'mSecurityMoney'");
    view = finder.findRequiredView(source, R.id.yue_money, "field 'mYueMoney'");
    target.mYueMoney = finder.castView(view, R.id.yue_money, "field 'mYueMoney'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.scrollView, "field 'mScrollView'");
    view = finder.findRequiredView(source, R.id.zhezhao, "field 'mTextView'");
    target.mTextView = finder.castView(view, R.id.zhezhao, "field 'mTextView'");
    // The pay button gets no field, only a listener, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.pay, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared here; the listeners installed in bind stay on the
    // views.
    target.mTitleLayout = null;
    target.mMoney = null;
    target.mItems = null;
    target.mPrice = null;
    target.mSecuritySelect = null;
    target.mSecurity = null;
    target.mYueIcon = null;
    target.mYueTv = null;
    target.mYueSelect = null;
    target.mYue = null;
    target.mWxIcon = null;
    target.mWxTv = null;
    target.mWxSelect = null;
    target.mWx = null;
    target.mSecurityMoney = null;
    target.mYueMoney = null;
    target.mScrollView = null;
    target.mTextView = null;
  }
}
