/*
 * Binds the card-management screen's views to the activity's fields by resource id and routes
 * clicks on three of them to the activity's single onClick, which tells them apart by view id.
 * bind fetches each view from the source, casts it to the field's declared type and stores it,
 * while unbind clears all thirteen fields. The description string passed with each lookup is what
 * appears in the error when a view is missing or has the wrong type.
 */
package com.welvitro.qingkegongyu.activities.Card;

import android.view.View;

import butterknife.ButterKnife;

import com.welvitro.qingkegongyu.R;

public class CardManageActivity$$ViewBinder<T extends com.welvitro.qingkegongyu.activities.Card.CardManageActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView throws rather than returning null when the id is absent, so once bind
   * returns every field below is set.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_card_manage, "field 'mTitleCardManage'");
    target.mTitleCardManage = finder.castView(view, R.id.title_card_manage, "field 'mTitleCardManage'");
    // mTvName is bound to the tv_code id, not to an id matching its name, so the activity reads
    // the cardholder name from whatever view carries tv_code in this layout.
    view = finder.findRequiredView(source, R.id.tv_code, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_code, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_card, "field 'mTvCard'");
    target.mTvCard = finder.castView(view, R.id.tv_card, "field 'mTvCard'");
    view = finder.findRequiredView(source, R.id.rl_card_choose, "field 'mRlCardChoose' and method 'onClick'");
    target.mRlCardChoose = finder.castView(view, R.id.rl_card_choose, "field 'mRlCardChoose'");
    // The debouncing listener drops rapid repeat clicks before they reach the activity's onClick.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_bank, "field 'mTvBank'");
    target.mTvBank = finder.castView(view, R.id.tv_bank, "field 'mTvBank'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'mTvPhone'");
    target.mTvPhone = finder.castView(view, R.id.tv_phone, "field 'mTvPhone'");
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onClick'");
    target.mBtnSubmit = finder.castView(view, R.id.btn_submit, "field 'mBtnSubmit'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_card, "field 'mRlCard'");
    target.mRlCard = finder.castView(view, R.id.rl_card, "field 'mRlCard'");
    view = finder.findRequiredView(source, R.id.tv_card_choose_tip, "field 'mTvCardChooseTip'");
    target.mTvCardChooseTip = finder.castView(view, R.id.tv_card_choose_tip, "field 'mTvCardChooseTip'");
    // The expiry field is a TextView that opens a date picker on click instead of taking typed
    // input, which is why it gets a click binding.
    view = finder.findRequiredView(source, R.id.effective_et, "field 'mEffectiveEt' and method 'onClick'");
    target.mEffectiveEt = finder.castView(view, R.id.effective_et, "field 'mEffectiveEt'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.effective_rl, "field 'mEffectiveRl'");
    target.mEffectiveRl = finder.castView(view, R.id.effective_rl, "field 'mEffectiveRl'");
    view = finder.findRequiredView(source, R.id.cvv2_et, "field 'mCvv2Et'");
    target.mCvv2Et = finder.castView(view, R.id.cvv2_et, "field 'mCvv2Et'");
    view = finder.findRequiredView(source, R.id.cvv2_rl, "field 'mCvv2Rl'");
    target.mCvv2Rl = finder.castView(view, R.id.cvv2_rl, "field 'mCvv2Rl'");
  }

  /**
   * After this runs these fields read as null; the activity's null checks in checkAndSubmit cover
   * that case.
   */
  @Override public void unbind(T target) {
    target.mTitleCardManage = null;
    target.mTvName = null;
    target.mTvCard = null;
    target.mRlCardChoose = null;
    target.mTvBank = null;
    target.mTvPhone = null;
    target.mBtnSubmit = null;
    target.mRlCard = null;
    target.mTvCardChooseTip = null;
    target.mEffectiveEt = null;
    target.mEffectiveRl = null;
    target.mCvv2Et = null;
    target.mCvv2Rl = null;
  }
}
