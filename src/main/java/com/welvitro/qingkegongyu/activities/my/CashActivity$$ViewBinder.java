/*
 * Binds the views of the withdrawal layout onto CashActivity's fields and sends clicks from six
 * views to its single onClick(View), which tells them apart by view id. bind must run after the
 * layout is set, because every lookup is required, and unbind drops the field references
 * afterwards.
 */
package com.welvitro.qingkegongyu.activities.my;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welvitro.qingkegongyu.R;

/**
 * Generic over T so the same binder also serves subclasses of CashActivity, writing straight into
 * their package-visible fields.
 */
public class CashActivity$$ViewBinder<T extends CashActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each view is looked up with findRequiredView, which fails with an error naming the quoted
     * field when the id is missing from the layout. It is then cast to the field's declared type.
     * The quoted text only feeds that error message.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.TitleLayout, "field 'mTitleLayout'");
        target.mTitleLayout = finder.castView(view, R.id.TitleLayout, "field 'mTitleLayout'");
        view = finder.findRequiredView(source, R.id.bank_iv, "field 'mBankIv'");
        target.mBankIv = finder.castView(view, R.id.bank_iv, "field 'mBankIv'");
        view = finder.findRequiredView(source, R.id.bank_text, "field 'mBankText'");
        target.mBankText = finder.castView(view, R.id.bank_text, "field 'mBankText'");
        view = finder.findRequiredView(source, R.id.bank_more, "field 'mBankMore'");
        target.mBankMore = finder.castView(view, R.id.bank_more, "field 'mBankMore'");
        // The bank row is stored in mBank and also given a listener. The activity can then switch
        // its clickability on or off while the listener stays attached.
        view = finder.findRequiredView(source, R.id.bank, "field 'mBank' and method 'onClick'");
        target.mBank = finder.castView(view, R.id.bank, "field 'mBank'");
        // DebouncingOnClickListener drops further clicks until the current one has been handled,
        // so a double tap reaches onClick once. Each listener forwards the clicked view so onClick
        // can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.cash_money, "field 'mCashMoney'");
        target.mCashMoney = finder.castView(view, R.id.cash_money, "field 'mCashMoney'");
        view = finder.findRequiredView(source, R.id.money, "field 'mMoney'");
        target.mMoney = finder.castView(view, R.id.money, "field 'mMoney'");
        // The set-password row also gets a listener; the activity toggles its clickability by
        // password state.
        view = finder.findRequiredView(source, R.id.setting_pwd, "field 'mSettingPwd' and method 'onClick'");
        target.mSettingPwd = finder.castView(view, R.id.setting_pwd, "field 'mSettingPwd'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.cash_pwd, "field 'mCashPwd'");
        target.mCashPwd = finder.castView(view, R.id.cash_pwd, "field 'mCashPwd'");
        view = finder.findRequiredView(source, R.id.confirm, "field 'mConfirm' and method 'onClick'");
        target.mConfirm = finder.castView(view, R.id.confirm, "field 'mConfirm'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.pwd, "field 'mPwd'");
        target.mPwd = finder.castView(view, R.id.pwd, "field 'mPwd'");
        view = finder.findRequiredView(source, R.id.replace, "field 'mReplace' and method 'onClick'");
        target.mReplace = finder.castView(view, R.id.replace, "field 'mReplace'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.remaining_money, "field 'mRemainingMoney'");
        target.mRemainingMoney = finder.castView(view, R.id.remaining_money, "field 'mRemainingMoney'");
        view = finder.findRequiredView(source, R.id.poundage, "field 'mPoundage'");
        target.mPoundage = finder.castView(view, R.id.poundage, "field 'mPoundage'");
        // cash_all and back_pwd are bound for clicks only; the activity keeps no field for them.
        view = finder.findRequiredView(source, R.id.cash_all, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.back_pwd, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Nulls the 14 view fields so the activity no longer holds the views; only fields are cleared
     * here, the listeners set in bind are left in place.
     */
    @Override public void unbind(T target) {
        target.mTitleLayout = null;
        target.mBankIv = null;
        target.mBankText = null;
        target.mBankMore = null;
        target.mBank = null;
        target.mCashMoney = null;
        target.mMoney = null;
        target.mSettingPwd = null;
        target.mCashPwd = null;
        target.mConfirm = null;
        target.mPwd = null;
        target.mReplace = null;
        target.mRemainingMoney = null;
        target.mPoundage = null;
    }
}
