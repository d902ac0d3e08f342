/*
 * Binds the views of RoomDetailActivity's layout to its annotated fields and releases them again,
 * in the form ButterKnife expects of a binder. bind looks up each view id through the finder in
 * the given source, then writes the cast result straight into a field of the target. unbind sets
 * the same fields back to null in the same order. The two methods must stay in step: a field added
 * to bind but not to unbind keeps its view referenced after unbinding.
 */
package com.welvitro.qingkegongyu.activities;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MultiAutoCompleteTextView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welvitro.qingkegongyu.R;
import com.welvitro.qingkegongyu.editViews.LoginResultView;
import com.welvitro.qingkegongyu.editViews.MyScrollView;
import com.welvitro.qingkegongyu.editViews.TitleLayout;
import com.youth.banner.Banner;

/**
 * T is RoomDetailActivity or a subclass. Because the target's fields are assigned directly, they
 * must stay non-private and in this package.
 */
public class RoomDetailActivity$$ViewBinder<T extends com.welvitro.qingkegongyu.activities.RoomDetailActivity> implements ButterKnife.ViewBinder<T> {


  /**
   * The finder hides whether source is an activity, a view or a dialog. Every lookup here is
   * required, so a layout lacking any of these ids makes bind fail at once instead of leaving a
   * field null.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, since each view is only needed until its cast result
    // is stored.
    View view;
    // The third argument names the field in the error ButterKnife raises when the id is absent or
    // the view has the wrong type, so it must match the field it describes.
    view = finder.findRequiredView(source, R.id.banner_room, "field 'mBannerRoom'");
    // castView infers its target type from the field being assigned, so the view is checked
    // against the field's declared class, here Banner.
    target.mBannerRoom = finder.castView(view, R.id.banner_room, "field 'mBannerRoom'");
    // This MyScrollView is the one whose scroll offset the activity passes on to its refresh view.
    view = finder.findRequiredView(source, R.id.ScrollView, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.ScrollView, "field 'mScrollView'");
    view = finder.findRequiredView(source, R.id.tv_room_name, "field 'mTvRoomName'");
    target.mTvRoomName = finder.castView(view, R.id.tv_room_name, "field 'mTvRoomName'");
    // The cast follows the field's declared type rather than the id prefix. In RoomDetailActivity
    // this field is a TextView, so the view with this id must be a TextView.
    view = finder.findRequiredView(source, R.id.iv_room_stat1, "field 'mIvRoomStat1'");
    target.mIvRoomStat1 = finder.castView(view, R.id.iv_room_stat1, "field 'mIvRoomStat1'");
    view = finder.findRequiredView(source, R.id.iv_room_stat2, "field 'mIvRoomStat2'");
    target.mIvRoomStat2 = finder.castView(view, R.id.iv_room_stat2, "field 'mIvRoomStat2'");
    view = finder.findRequiredView(source, R.id.iv_room_stat3, "field 'mIvRoomStat3'");
    target.mIvRoomStat3 = finder.castView(view, R.id.iv_room_stat3, "field 'mIvRoomStat3'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'mTvMoney'");
    target.mTvMoney = finder.castView(view, R.id.tv_money, "field 'mTvMoney'");
    view = finder.findRequiredView(source, R.id.linearLayout, "field 'mLinearLayout'");
    target.mLinearLayout = finder.castView(view, R.id.linearLayout, "field 'mLinearLayout'");
    view = finder.findRequiredView(source, R.id.tv_equip1, "field 'mTvEquip1'");
    target.mTvEquip1 = finder.castView(view, R.id.tv_equip1, "field 'mTvEquip1'");
    view = finder.findRequiredView(source, R.id.tv_equip2, "field 'mTvEquip2'");
    target.mTvEquip2 = finder.castView(view, R.id.tv_equip2, "field 'mTvEquip2'");
    view = finder.findRequiredView(source, R.id.tv_equip3, "field 'mTvEquip3'");
    target.mTvEquip3 = finder.castView(view, R.id.tv_equip3, "field 'mTvEquip3'");
    view = finder.findRequiredView(source, R.id.tv_equip4, "field 'mTvEquip4'");
    target.mTvEquip4 = finder.castView(view, R.id.tv_equip4, "field 'mTvEquip4'");
    // The activity shows or hides this layout depending on how many equipment codes the room has,
    // and a click on it opens the full equipment list.
    view = finder.findRequiredView(source, R.id.rl_equip_more, "field 'mRlEquipMore'");
    target.mRlEquipMore = finder.castView(view, R.id.rl_equip_more, "field 'mRlEquipMore'");
    view = finder.findRequiredView(source, R.id.ll_equpi_imgs, "field 'mLlEqupiImgs'");
    target.mLlEqupiImgs = finder.castView(view, R.id.ll_equpi_imgs, "field 'mLlEqupiImgs'");
    view = finder.findRequiredView(source, R.id.rl_top, "field 'mRlTop'");
    target.mRlTop = finder.castView(view, R.id.rl_top, "field 'mRlTop'");
    view = finder.findRequiredView(source, R.id.tv_serve_money, "field 'mTvServeMoney'");
    target.mTvServeMoney = finder.castView(view, R.id.tv_serve_money, "field 'mTvServeMoney'");
    view = finder.findRequiredView(source, R.id.tv_serve_money_tip, "field 'mTvServeMoneyTip'");
    target.mTvServeMoneyTip = finder.castView(view, R.id.tv_serve_money_tip, "field 'mTvServeMoneyTip'");
    view = finder.findRequiredView(source, R.id.ll_serve, "field 'mLlServe'");
    target.mLlServe = finder.castView(view, R.id.ll_serve, "field 'mLlServe'");
    view = finder.findRequiredView(source, R.id.tv_rent_value, "field 'mTvRentValue'");
    target.mTvRentValue = finder.castView(view, R.id.tv_rent_value, "field 'mTvRentValue'");
    view = finder.findRequiredView(source, R.id.tv_pay_value, "field 'mTvPayValue'");
    target.mTvPayValue = finder.castView(view, R.id.tv_pay_value, "field 'mTvPayValue'");
    view = finder.findRequiredView(source, R.id.rl_service_List, "field 'mRlServiceList'");
    target.mRlServiceList = finder.castView(view, R.id.rl_service_List, "field 'mRlServiceList'");
    view = finder.findRequiredView(source, R.id.btn_watch, "field 'mBtnWatch'");
    target.mBtnWatch = finder.castView(view, R.id.btn_watch, "field 'mBtnWatch'");
    view = finder.findRequiredView(source, R.id.btn_order, "field 'mBtnOrder'");
    target.mBtnOrder = finder.castView(view, R.id.btn_order, "field 'mBtnOrder'");
    view = finder.findRequiredView(source, R.id.rl_derc, "field 'mRlDerc'");
    target.mRlDerc = finder.castView(view, R.id.rl_derc, "field 'mRlDerc'");
    view = finder.findRequiredView(source, R.id.tv_desc1, "field 'mTvDesc1'");
    target.mTvDesc1 = finder.castView(view, R.id.tv_desc1, "field 'mTvDesc1'");
    view = finder.findRequiredView(source, R.id.gl_desc1, "field 'mGlDesc1'");
    target.mGlDesc1 = finder.castView(view, R.id.gl_desc1, "field 'mGlDesc1'");
    view = finder.findRequiredView(source, R.id.tv_desc2, "field 'mTvDesc2'");
    target.mTvDesc2 = finder.castView(view, R.id.tv_desc2, "field 'mTvDesc2'");
    view = finder.findRequiredView(source, R.id.gl_desc2, "field 'mGlDesc2'");
    target.mGlDesc2 = finder.castView(view, R.id.gl_desc2, "field 'mGlDesc2'");
    view = finder.findRequiredView(source, R.id.tv_desc3, "field 'mTvDesc3'");
    target.mTvDesc3 = finder.castView(view, R.id.tv_desc3, "field 'mTvDesc3'");
    view = finder.findRequiredView(source, R.id.gl_desc3, "field 'mGlDesc3'");
    target.mGlDesc3 = finder.castView(view, R.id.gl_desc3, "field 'mGlDesc3'");
    view = finder.findRequiredView(source, R.id.tv_desc_content, "field 'mTvDescContent'");
    target.mTvDescContent = finder.castView(view, R.id.tv_desc_content, "field 'mTvDescContent'");
    view = finder.findRequiredView(source, R.id.title_room_detail, "field 'mTitleRoomDetail'");
    target.mTitleRoomDetail = finder.castView(view, R.id.title_room_detail, "field 'mTitleRoomDetail'");
    view = finder.findRequiredView(source, R.id.tv_money_tip, "field 'mTvMoneyTip'");
    target.mTvMoneyTip = finder.castView(view, R.id.tv_money_tip, "field 'mTvMoneyTip'");
    // The divider fields are also declared as TextView, so their layout views must be TextViews or
    // subclasses of it.
    view = finder.findRequiredView(source, R.id.div_1, "field 'mDiv1'");
    target.mDiv1 = finder.castView(view, R.id.div_1, "field 'mDiv1'");
    view = finder.findRequiredView(source, R.id.div_2, "field 'mDiv2'");
    target.mDiv2 = finder.castView(view, R.id.div_2, "field 'mDiv2'");
    view = finder.findRequiredView(source, R.id.tv_tip1, "field 'mTvTip1'");
    target.mTvTip1 = finder.castView(view, R.id.tv_tip1, "field 'mTvTip1'");
    view = finder.findRequiredView(source, R.id.div_3, "field 'mDiv3'");
    target.mDiv3 = finder.castView(view, R.id.div_3, "field 'mDiv3'");
    view = finder.findRequiredView(source, R.id.tv_serve_tip, "field 'mTvServeTip'");
    target.mTvServeTip = finder.castView(view, R.id.tv_serve_tip, "field 'mTvServeTip'");
    view = finder.findRequiredView(source, R.id.tv_rent_tip, "field 'mTvRentTip'");
    target.mTvRentTip = finder.castView(view, R.id.tv_rent_tip, "field 'mTvRentTip'");
    view = finder.findRequiredView(source, R.id.tv_pay_tip, "field 'mTvPayTip'");
    target.mTvPayTip = finder.castView(view, R.id.tv_pay_tip, "field 'mTvPayTip'");
    view = finder.findRequiredView(source, R.id.tv_tip2, "field 'mTvTip2'");
    target.mTvTip2 = finder.castView(view, R.id.tv_tip2, "field 'mTvTip2'");
    view = finder.findRequiredView(source, R.id.div_4, "field 'mDiv4'");
    target.mDiv4 = finder.castView(view, R.id.div_4, "field 'mDiv4'");
    view = finder.findRequiredView(source, R.id.iv_equip1, "field 'mIvEquip1'");
    target.mIvEquip1 = finder.castView(view, R.id.iv_equip1, "field 'mIvEquip1'");
    view = finder.findRequiredView(source, R.id.iv_equip2, "field 'mIvEquip2'");
    target.mIvEquip2 = finder.castView(view, R.id.iv_equip2, "field 'mIvEquip2'");
    view = finder.findRequiredView(source, R.id.iv_equip3, "field 'mIvEquip3'");
    target.mIvEquip3 = finder.castView(view, R.id.iv_equip3, "field 'mIvEquip3'");
    view = finder.findRequiredView(source, R.id.iv_equip4, "field 'mIvEquip4'");
    target.mIvEquip4 = finder.castView(view, R.id.iv_equip4, "field 'mIvEquip4'");
    view = finder.findRequiredView(source, R.id.iv_equip5, "field 'mIvEquip5'");
    target.mIvEquip5 = finder.castView(view, R.id.iv_equip5, "field 'mIvEquip5'");
    view = finder.findRequiredView(source, R.id.tv_equip5, "field 'mTvEquip5'");
    target.mTvEquip5 = finder.castView(view, R.id.tv_equip5, "field 'mTvEquip5'");
    // The activity's isOn and onSwitch read and set the result display through this field.
    view = finder.findRequiredView(source, R.id.LoginResultView, "field 'mLoginResultView'");
    target.mLoginResultView = finder.castView(view, R.id.LoginResultView, "field 'mLoginResultView'");
    // The id is buttons while the field is mBottons. The description names the field, because that
    // is what the error message should point to.
    view = finder.findRequiredView(source, R.id.buttons, "field 'mBottons'");
    target.mBottons = finder.castView(view, R.id.buttons, "field 'mBottons'");
  }

  /**
   * Nulling every field lets the views be collected once the activity drops them. Any use of these
   * fields after unbind runs throws NullPointerException, so listeners that touch them must not
   * outlive the binding.
   */
  @Override
  public void unbind(T target) {
    // Fields are cleared in the same order bind assigned them, so a missed field is easy to spot
    // by comparing the two lists.
    target.mBannerRoom = null;
    target.mScrollView = null;
    target.mTvRoomName = null;
    target.mIvRoomStat1 = null;
    target.mIvRoomStat2 = null;
    target.mIvRoomStat3 = null;
    target.mTvMoney = null;
    target.mLinearLayout = null;
    target.mTvEquip1 = null;
    target.mTvEquip2 = null;
    target.mTvEquip3 = null;
    target.mTvEquip4 = null;
    target.mRlEquipMore = null;
    target.mLlEqupiImgs = null;
    target.mRlTop = null;
    target.mTvServeMoney = null;
    target.mTvServeMoneyTip = null;
    target.mLlServe = null;
    target.mTvRentValue = null;
    target.mTvPayValue = null;
    target.mRlServiceList = null;
    target.mBtnWatch = null;
    target.mBtnOrder = null;
    target.mRlDerc = null;
    target.mTvDesc1 = null;
    target.mGlDesc1 = null;
    target.mTvDesc2 = null;
    target.mGlDesc2 = null;
    target.mTvDesc3 = null;
    target.mGlDesc3 = null;
    target.mTvDescContent = null;
    target.mTitleRoomDetail = null;
    target.mTvMoneyTip = null;
    target.mDiv1 = null;
    target.mDiv2 = null;
    target.mTvTip1 = null;
    target.mDiv3 = null;
    target.mTvServeTip = null;
    target.mTvRentTip = null;
    target.mTvPayTip = null;
    target.mTvTip2 = null;
    target.mDiv4 = null;
    target.mIvEquip1 = null;
    target.mIvEquip2 = null;
    target.mIvEquip3 = null;
    target.mIvEquip4 = null;
    target.mIvEquip5 = null;
    target.mTvEquip5 = null;
    target.mLoginResultView = null;
    target.mBottons = null;
  }
}
