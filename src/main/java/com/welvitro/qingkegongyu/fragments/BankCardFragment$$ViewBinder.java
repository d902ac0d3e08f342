/*
 * Binds a BankCardFragment's bank list and notice text to their ids on bind and clears both on
 * unbind. A missing id makes findRequiredView fail with a message naming the field.
 */
package com.welvitro.qingkegongyu.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welvitro.qingkegongyu.R;

public class BankCardFragment$$ViewBinder<T extends com.welvitro.qingkegongyu.fragments.BankCardFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bank_item, "field 'mBankItem'");
    target.mBankItem = finder.<RecyclerView>castView(view, R.id.bank_item, "field 'mBankItem'");
    view = finder.findRequiredView(source, R.id.text, "field 'mTextView'");
    target.mTextView = finder.<TextView>castView(view, R.id.text, "field 'mTextView'");
  }

  @Override public void unbind(T target) {
    target.mBankItem = null;
    target.mTextView = null;
  }
}
