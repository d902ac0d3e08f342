/*
 * Connects the booking screen's widget fields to the views in its layout. bind looks up each
 * required view by resource id through the ButterKnife Finder, casts it to the field's type and
 * assigns it to the target. unbind clears the same fields. bind needs the target's layout to be in
 * place already, and the ids and field names here must match the Bind annotations in
 * WatchRoomActivity.
 */
package com.welvitro.qingkegongyu.activities;

import android.view.View;

import butterknife.ButterKnife;

import com.welvitro.qingkegongyu.R;

public class WatchRoomActivity$$ViewBinder<T extends WatchRoomActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. Each pair of lines finds a required view and then
        // casts it, and the quoted field name labels the error that ButterKnife raises when the id
        // is absent.
        View view;
        view = finder.findRequiredView(source, R.id.title_watch_room, "field 'mTitleWatchRoom'");
        target.mTitleWatchRoom = finder.castView(view, R.id.title_watch_room, "field 'mTitleWatchRoom'");
        view = finder.findRequiredView(source, R.id.iv_rent_room, "field 'mIvRentRoom'");
        target.mIvRentRoom = finder.castView(view, R.id.iv_rent_room, "field 'mIvRentRoom'");
        view = finder.findRequiredView(source, R.id.tv_room_name, "field 'mTvRoomName'");
        target.mTvRoomName = finder.castView(view, R.id.tv_room_name, "field 'mTvRoomName'");
        view = finder.findRequiredView(source, R.id.iv_stat1, "field 'mIvStat1'");
        target.mIvStat1 = finder.castView(view, R.id.iv_stat1, "field 'mIvStat1'");
        view = finder.findRequiredView(source, R.id.iv_stat2, "field 'mIvStat2'");
        target.mIvStat2 = finder.castView(view, R.id.iv_stat2, "field 'mIvStat2'");
        view = finder.findRequiredView(source, R.id.tv_money, "field 'mTvMoney'");
        target.mTvMoney = finder.castView(view, R.id.tv_money, "field 'mTvMoney'");
        view = finder.findRequiredView(source, R.id.et_name, "field 'mEtName'");
        target.mEtName = finder.castView(view, R.id.et_name, "field 'mEtName'");
        view = finder.findRequiredView(source, R.id.et_phone, "field 'mEtPhone'");
        target.mEtPhone = finder.castView(view, R.id.et_phone, "field 'mEtPhone'");
        view = finder.findRequiredView(source, R.id.btn_watch, "field 'mBenWatch'");
        target.mBenWatch = finder.castView(view, R.id.btn_watch, "field 'mBenWatch'");
    }

    @Override
    public void unbind(T target) {
        // Sets to null each field that bind assigned, so the activity no longer holds its views.
        // The views themselves are left unchanged.
        target.mTitleWatchRoom = null;
        target.mIvRentRoom = null;
        target.mTvRoomName = null;
        target.mIvStat1 = null;
        target.mIvStat2 = null;
        target.mTvMoney = null;
        target.mEtName = null;
        target.mEtPhone = null;
        target.mBenWatch = null;
    }
}
