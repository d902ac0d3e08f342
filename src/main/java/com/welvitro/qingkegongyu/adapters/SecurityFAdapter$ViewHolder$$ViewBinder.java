/*
 * Binds the twelve widget fields of a SecurityFAdapter.ViewHolder to views in its item layout by
 * resource id, and clears them again. bind looks up each id in source through the Finder, which
 * throws if the view is absent. It then casts the view to the field's widget type and stores it.
 * unbind sets every field back to null so the holder lets go of the views. bind has to run before
 * the holder reads its fields, because the ViewHolder constructor reads mMoney through mDate right
 * away to capture their default text colours.
 */
package com.welvitro.qingkegongyu.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welvitro.qingkegongyu.R;

public class SecurityFAdapter$ViewHolder$$ViewBinder<T extends SecurityFAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        // The third argument names the field in the error raised when the id is missing from the
        // layout, and castView reports a wrong widget type the same way.
        target.mMoney = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.money, "field 'mMoney'"), R.id.money, "field 'mMoney'");
        target.mUnit = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.unit, "field 'mUnit'"), R.id.unit, "field 'mUnit'");
        target.mTv0 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv0, "field 'mTv0'"), R.id.tv0, "field 'mTv0'");
        target.mTv1 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv1, "field 'mTv1'"), R.id.tv1, "field 'mTv1'");
        target.mTv2 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv2, "field 'mTv2'"), R.id.tv2, "field 'mTv2'");
        target.mTv3 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv3, "field 'mTv3'"), R.id.tv3, "field 'mTv3'");
        target.mUsedShuiyin = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.used_shuiyin, "field 'mUsedShuiyin'"), R.id.used_shuiyin, "field 'mUsedShuiyin'");
        target.mUse = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.use, "field 'mUse'"), R.id.use, "field 'mUse'");
        target.mSelect = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.select, "field 'mSelect'"), R.id.select, "field 'mSelect'");
        target.mBlamk = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.blank, "field 'mBlamk'"), R.id.blank, "field 'mBlamk'");
        target.mDate = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.date, "field 'mDate'"), R.id.date, "field 'mDate'");
        target.mRelativeLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.relative, "field 'mRelativeLayout'"), R.id.relative, "field 'mRelativeLayout'");
    }

    @Override
    public void unbind(T target) {
        // Fields are cleared in the order they were bound, and they stay null until bind runs
        // again.
        target.mMoney = null;
        target.mUnit = null;
        target.mTv0 = null;
        target.mTv1 = null;
        target.mTv2 = null;
        target.mTv3 = null;
        target.mUsedShuiyin = null;
        target.mUse = null;
        target.mSelect = null;
        target.mBlamk = null;
        target.mDate = null;
        target.mRelativeLayout = null;
    }
}
