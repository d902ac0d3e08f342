/*
 * Fills the eight widget fields of a TenementAdapter.ViewHolder from its item view by resource id,
 * and nulls them on unbind. bind finds each view in source through the Finder, which throws and
 * names the field when the id is missing. It then casts the view to the field's declared type. The
 * ViewHolder constructor registers click listeners on mTenementItemPay and mTenementItemCancel
 * right after binding, so it relies on bind having set them.
 */
package com.welvitro.qingkegongyu.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welvitro.qingkegongyu.R;

public class TenementAdapter$ViewHolder$$ViewBinder<T extends TenementAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        // Text, image and layout types here must match the widgets in item_tenement, and castView
        // reports a mismatch with the field name.
        target.mTenementItemState = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tenementItem_state, "field 'mTenementItemState'"), R.id.tenementItem_state, "field 'mTenementItemState'");
        target.mTenementItemIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.tenementItem_icon, "field 'mTenementItemIcon'"), R.id.tenementItem_icon, "field 'mTenementItemIcon'");
        target.mTenementItemRoomName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tenementItem_RoomName, "field 'mTenementItemRoomName'"), R.id.tenementItem_RoomName, "field 'mTenementItemRoomName'");
        target.mTenementItemType = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tenementItem_type, "field 'mTenementItemType'"), R.id.tenementItem_type, "field 'mTenementItemType'");
        target.mTenementItemMoney = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tenementItem_money, "field 'mTenementItemMoney'"), R.id.tenementItem_money, "field 'mTenementItemMoney'");
        target.mTenementItemPay = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.tenementItem_pay, "field 'mTenementItemPay'"), R.id.tenementItem_pay, "field 'mTenementItemPay'");
        target.mTenementItemCancel = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.tenementItem_cancel, "field 'mTenementItemCancel'"), R.id.tenementItem_cancel, "field 'mTenementItemCancel'");
        target.mTenementItemBt = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.tenementItem_bt, "field 'mTenementItemBt'"), R.id.tenementItem_bt, "field 'mTenementItemBt'");
    }

    @Override
    public void unbind(T target) {
        // After this, any code that touches these fields meets null references until bind runs
        // again.
        target.mTenementItemState = null;
        target.mTenementItemIcon = null;
        target.mTenementItemRoomName = null;
        target.mTenementItemType = null;
        target.mTenementItemMoney = null;
        target.mTenementItemPay = null;
        target.mTenementItemCancel = null;
        target.mTenementItemBt = null;
    }
}
