/*
 * Connects BankCardActivity's view fields to the views in its layout and sends clicks on seven of
 * those views to the activity's single onClick method. bind looks up each id in source, casts the
 * view to the field's declared type and stores it on target. For each clickable view it sets a
 * debouncing click listener right after the field. unbind clears the same fields. bind must run
 * once the layout is in place, because every lookup is required and fails when its id is missing.
 */
package com.welvitro.qingkegongyu.activities.Card;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welvitro.qingkegongyu.R;

/**
 * T is bounded by BankCardActivity so that its fields and onClick can be reached directly, and for
 * that they must not be private in that class.
 */
public class BankCardActivity$$ViewBinder<T extends com.welvitro.qingkegongyu.activities.Card.BankCardActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The single view variable is reused for every lookup, so each listener below goes on the view
    // found just before it.
    View view;
    view = finder.findRequiredView(source, R.id.title_bank_card, "field 'mTitleBankCard'");
    target.mTitleBankCard = finder.castView(view, R.id.title_bank_card, "field 'mTitleBankCard'");
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon'");
    target.mIvIcon = finder.castView(view, R.id.iv_icon, "field 'mIvIcon'");
    view = finder.findRequiredView(source, R.id.tv_bank_name, "field 'mTvBankName'");
    target.mTvBankName = finder.castView(view, R.id.tv_bank_name, "field 'mTvBankName'");
    view = finder.findRequiredView(source, R.id.tv_change_bank, "field 'mTvChangeBank' and method 'onClick'");
    target.mTvChangeBank = finder.castView(view, R.id.tv_change_bank, "field 'mTvChangeBank'");
    // The debouncing listener drops a further click that arrives before the previous one has been
    // handled, so a quick double tap on this link runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        // Every clickable view shares one handler, and the activity tells them apart by the id of
        // the clicked view.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_style, "field 'mTvStyle'");
    target.mTvStyle = finder.castView(view, R.id.tv_style, "field 'mTvStyle'");
    view = finder.findRequiredView(source, R.id.tv_star, "field 'mTvStar'");
    target.mTvStar = finder.castView(view, R.id.tv_star, "field 'mTvStar'");
    view = finder.findRequiredView(source, R.id.tv_card_number, "field 'mTvCardNumber'");
    target.mTvCardNumber = finder.castView(view, R.id.tv_card_number, "field 'mTvCardNumber'");
    view = finder.findRequiredView(source, R.id.rl_bank, "field 'mRlBank'");
    target.mRlBank = finder.castView(view, R.id.rl_bank, "field 'mRlBank'");
    view = finder.findRequiredView(source, R.id.rl_bank_empty, "field 'mRlBankEmpty' and method 'onClick'");
    target.mRlBankEmpty = finder.castView(view, R.id.rl_bank_empty, "field 'mRlBankEmpty'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.credit_bank_empty, "field 'mCreditBankEmpty' and method 'onClick'");
    target.mCreditBankEmpty = finder.castView(view, R.id.credit_bank_empty, "field 'mCreditBankEmpty'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.credit_icon, "field 'mCreditIcon'");
    target.mCreditIcon = finder.castView(view, R.id.credit_icon, "field 'mCreditIcon'");
    view = finder.findRequiredView(source, R.id.credit_name, "field 'mCreditName'");
    target.mCreditName = finder.castView(view, R.id.credit_name, "field 'mCreditName'");
    view = finder.findRequiredView(source, R.id.credit_change_bank, "field 'mCreditChangeBank' and method 'onClick'");
    target.mCreditChangeBank = finder.castView(view, R.id.credit_change_bank, "field 'mCreditChangeBank'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.credit_style, "field 'mCreditStyle'");
    target.mCreditStyle = finder.castView(view, R.id.credit_style, "field 'mCreditStyle'");
    view = finder.findRequiredView(source, R.id.credit_star, "field 'mCreditStar'");
    target.mCreditStar = finder.castView(view, R.id.credit_star, "field 'mCreditStar'");
    view = finder.findRequiredView(source, R.id.credit_number, "field 'mCreditNumber'");
    target.mCreditNumber = finder.castView(view, R.id.credit_number, "field 'mCreditNumber'");
    view = finder.findRequiredView(source, R.id.credit_bank, "field 'mCreditBank' and method 'onClick'");
    target.mCreditBank = finder.castView(view, R.id.credit_bank, "field 'mCreditBank'");
    // credit_bank gets a listener as well, but the activity's onClick has no case for its id, so
    // its clicks reach the default branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    // The id zhezhao is bound to the field mTextView. The description string names the field, and
    // a failure message reports that name.
    view = finder.findRequiredView(source, R.id.zhezhao, "field 'mTextView'");
    target.mTextView = finder.castView(view, R.id.zhezhao, "field 'mTextView'");
    view = finder.findRequiredView(source, R.id.bt_remove, "field 'mBtRemove' and method 'onClick'");
    target.mBtRemove = finder.castView(view, R.id.bt_remove, "field 'mBtRemove'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.remove, "field 'mRemove'");
    target.mRemove = finder.castView(view, R.id.remove, "field 'mRemove'");
    // bt_remove_credit is bound as a plain field with no listener, unlike bt_remove above it.
    view = finder.findRequiredView(source, R.id.bt_remove_credit, "field 'mBtRemoveCredit'");
    target.mBtRemoveCredit = finder.castView(view, R.id.bt_remove_credit, "field 'mBtRemoveCredit'");
    view = finder.findRequiredView(source, R.id.credit_remove, "field 'mCreditRemove' and method 'onClick'");
    target.mCreditRemove = finder.castView(view, R.id.credit_remove, "field 'mCreditRemove'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mTitleBankCard = null;
    target.mIvIcon = null;
    target.mTvBankName = null;
    target.mTvChangeBank = null;
    target.mTvStyle = null;
    target.mTvStar = null;
    target.mTvCardNumber = null;
    target.mRlBank = null;
    target.mRlBankEmpty = null;
    target.mCreditBankEmpty = null;
    target.mCreditIcon = null;
    target.mCreditName = null;
    target.mCreditChangeBank = null;
    target.mCreditStyle = null;
    target.mCreditStar = null;
    target.mCreditNumber = null;
    target.mCreditBank = null;
    target.mTextView = null;
    target.mBtRemove = null;
    target.mRemove = null;
    target.mBtRemoveCredit = null;
    target.mCreditRemove = null;
  }
}
