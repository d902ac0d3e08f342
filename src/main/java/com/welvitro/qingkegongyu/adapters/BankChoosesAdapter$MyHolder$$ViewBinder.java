/*
 * Assigns the icon, bank name, check mark and content layout views of a BankChoosesAdapter row
 * holder from their ids in the row, and clears all four on unbind.
 */
package com.welvitro.qingkegongyu.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welvitro.qingkegongyu.R;

public class BankChoosesAdapter$MyHolder$$ViewBinder<T extends BankChoosesAdapter.MyHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required lookup fails with the quoted field name if the id is absent; castView then
    // returns the ImageView, TextView or RelativeLayout that the field declares.
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon'");
    target.mIvIcon = finder.castView(view, R.id.iv_icon, "field 'mIvIcon'");
    view = finder.findRequiredView(source, R.id.tv_bank_name, "field 'mTvBankName'");
    target.mTvBankName = finder.castView(view, R.id.tv_bank_name, "field 'mTvBankName'");
    view = finder.findRequiredView(source, R.id.iv_check, "field 'mIvCheck'");
    target.mIvCheck = finder.castView(view, R.id.iv_check, "field 'mIvCheck'");
    view = finder.findRequiredView(source, R.id.rl_content, "field 'mRlContent'");
    target.mRlContent = finder.castView(view, R.id.rl_content, "field 'mRlContent'");
  }

  @Override
  public void unbind(T target) {
    // Dropping the references after unbind keeps the holder from holding on to the row's views.
    target.mIvIcon = null;
    target.mTvBankName = null;
    target.mIvCheck = null;
    target.mRlContent = null;
  }
}
