/*
 * Binds the five views of a BalanceRecordAdapter row holder by id and releases them on unbind: the
 * date, amount, address and description texts plus the line_all separator layout.
 */
package com.welvitro.qingkegongyu.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welvitro.qingkegongyu.R;

public class BalanceRecordAdapter$ViewHolder$$ViewBinder<T extends BalanceRecordAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView raises an error naming the field when an id is absent from the row, and
    // castView turns the result into the field's type, a LinearLayout for mAllLine and a TextView
    // for the rest.
    view = finder.findRequiredView(source, R.id.date, "field 'mDate'");
    target.mDate = finder.castView(view, R.id.date, "field 'mDate'");
    view = finder.findRequiredView(source, R.id.money, "field 'mMoney'");
    target.mMoney = finder.castView(view, R.id.money, "field 'mMoney'");
    view = finder.findRequiredView(source, R.id.address, "field 'mAddress'");
    target.mAddress = finder.castView(view, R.id.address, "field 'mAddress'");
    view = finder.findRequiredView(source, R.id.introduce, "field 'mIntroduce'");
    target.mIntroduce = finder.castView(view, R.id.introduce, "field 'mIntroduce'");
    view = finder.findRequiredView(source, R.id.line_all, "field 'mAllLine'");
    target.mAllLine = finder.castView(view, R.id.line_all, "field 'mAllLine'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every field drops the holder's view references after unbind.
    target.mDate = null;
    target.mMoney = null;
    target.mAddress = null;
    target.mIntroduce = null;
    target.mAllLine = null;
  }
}
