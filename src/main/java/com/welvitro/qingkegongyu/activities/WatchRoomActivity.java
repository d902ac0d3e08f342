/*
 * Lets a user book a viewing of one rental room. start packs the room into a Bundle, and onCreate
 * unpacks it, shows its name, price and photo, and prefills a saved name and phone. The button
 * handler validates those two inputs and hands them with the room to AddRoomLookPresenterImpl.
 * close, the RoomBindModel callback, shows a confirmation dialog that finishes the activity when
 * confirmed. Both loadRoomData and showError2 use the bound views, so ButterKnife.bind must run
 * first.
 */
package com.welvitro.qingkegongyu.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.welvitro.qingkegongyu.BaseActivity;
import com.welvitro.qingkegongyu.R;
import com.welvitro.qingkegongyu.beans.RentRoomBean;
import com.welvitro.qingkegongyu.contracts.RoomBindContracts;
import com.welvitro.qingkegongyu.editViews.DrawableUtils;
import com.welvitro.qingkegongyu.editViews.SuccessDialog;
import com.welvitro.qingkegongyu.editViews.TitleLayout;
import com.welvitro.qingkegongyu.presenter.AddRoomLookPresenterImpl;
import com.welvitro.qingkegongyu.tools.CommonTools;
import com.welvitro.qingkegongyu.tools.SpUtils;
import com.welvitro.qingkegongyu.tools.ToastUtils;

import java.io.Serializable;

/**
 * Acts as its own click listener for the booking button and as the RoomBindModel whose close
 * method ends the booking flow.
 */
public class WatchRoomActivity extends BaseActivity implements View.OnClickListener, RoomBindContracts.RoomBindModel {

    @Bind(R.id.title_watch_room)
    TitleLayout mTitleWatchRoom;
    @Bind(R.id.iv_rent_room)
    ImageView mIvRentRoom;
    @Bind(R.id.tv_room_name)
    TextView mTvRoomName;
    @Bind(R.id.iv_stat1)
    ImageView mIvStat1;
    @Bind(R.id.iv_stat2)
    ImageView mIvStat2;
    @Bind(R.id.tv_money)
    TextView mTvMoney;
    @Bind(R.id.et_name)
    EditText mEtName;
    @Bind(R.id.et_phone)
    EditText mEtPhone;
    @Bind(R.id.btn_watch)
    Button mBenWatch;

    /**
     * Created in loadRoomData and called once for each click that passes validation.
     */
    private AddRoomLookPresenterImpl bookingPresenter;
    /**
     * Room read from the launch Bundle in loadRoomData; it is displayed and sent with every
     * booking request.
     */
    private RentRoomBean.RentRoom rentRoom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_watch_room);
        // Binding has to come before the next two calls, since both read or configure the bound
        // views.
        ButterKnife.bind(this);
        loadRoomData();
        showError2();

    }

    @Override
    protected void onResume() {
        super.onResume();

    }


    //预约看房
    private void showError2() {
        mTitleWatchRoom.setCenterContent("预约看房");
        // Wraps btn_green_background2 in a selector built with an alpha argument of 0.7f and uses
        // it as the button background.
        Drawable selector = DrawableUtils.createAlphaSelector(this, R.drawable.btn_green_background2, 0.7f);
        mBenWatch.setBackground(selector);
        mBenWatch.setOnClickListener(this);

        //限制输入限制联系人姓名长度
        mEtName.addTextChangedListener(new TextWatcher() {

            // Keeps the whole text after each change so that afterTextChanged can compare its
            // length against the eight-character limit.
            private CharSequence temp;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                temp = s;
            }

            @Override
            public void afterTextChanged(Editable s) {

                int selectionStart = mEtName.getSelectionStart();
                int selectionEnd = mEtName.getSelectionEnd();

                // Same limit of eight as the check in onClick.
                if (temp.length() > 8) {
                    ToastUtils.showToast(WatchRoomActivity.this, getString(R.string.war_order_room_name));
                    // Removes the characters past 8 just before the cursor, plus any selection.
                    // For example, typing a 9th character at the end gives a cursor at 9, so range
                    // 8..9 is deleted.
                    s.delete(Math.max(0, selectionStart - (temp.length() - 8)), selectionEnd);
                    // setText runs this watcher again, but the text now has at most eight
                    // characters, so the second pass changes nothing. Moving the selection puts
                    // the cursor at the end.
                    mEtName.setText(s);
                    mEtName.setSelection(s.length());
                }
            }
        });
    }


    // 初始化activity中的数据
    private void loadRoomData() {
        bookingPresenter = new AddRoomLookPresenterImpl(this, this);
        // 接受bundle数据
        Bundle bundle = getIntent().getBundleExtra("data_key");
        // Both the Bundle extra and the object inside it use the key data_key, matching what start
        // writes.
        Serializable deviceEntity = bundle.getSerializable("data_key");
        if (deviceEntity != null) {
            if (deviceEntity instanceof RentRoomBean.RentRoom) {
                rentRoom = (RentRoomBean.RentRoom) deviceEntity;
            }
        }
        String roomName = rentRoom.getName();
        mTvRoomName.setText(roomName);
        mTvMoney.setText(rentRoom.getRoomPriceString());
        Glide.with(this).load(rentRoom.getPhotoUrl())
                .placeholder(R.drawable.default_img).crossFade()
                .into(mIvRentRoom);

        // Prefills the contact fields from saved preferences, with an empty string when nothing is
        // stored. The length watcher is attached later in showError2, so a long saved name is not
        // trimmed here, though onClick still rejects it.
        String phone = (String) SpUtils.get(this, "phone", "");
        mEtPhone.setText(phone);

        String name = (String) SpUtils.get(this, "name", "");
        mEtName.setText(name);
    }


    // 启动该activity，传递bundle
    public static void start(Context context, RentRoomBean.RentRoom room) {
        // Puts the room in a Bundle under data_key and stores that Bundle in the intent under the
        // same key; loadRoomData reads it back with getBundleExtra.
        Intent intent = new Intent(context, WatchRoomActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("data_key", room);
        intent.putExtra("data_key", bundle);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.btn_watch:

                // 处理快速点击的问题
                if (!CommonTools.isFastClick()) {
                    // Checks run in order: empty name, name over eight characters, empty phone.
                    // The first failure shows a toast, focuses its field and breaks out of the
                    // switch without contacting the presenter.
                    String name = mEtName.getText().toString();
                    String phone = mEtPhone.getText().toString();

                    if (TextUtils.isEmpty(name)) {
                        ToastUtils.showToast(this, "请输入姓名");
                        mEtName.requestFocus();
                        break;
                    }

                    if (name.length() > 8) {
                        ToastUtils.showToast(this, getString(R.string.war_order_room_name));
                        mEtName.requestFocus();
                        break;
                    }

                    if (TextUtils.isEmpty(phone)) {
                        ToastUtils.showToast(this, "请输入手机号码");
                        mEtPhone.requestFocus();
                        break;
                    }


                    // Reached only when all three checks pass.
                    bookingPresenter.bindRoom(name, phone, rentRoom);
                }
                break;

        }
    }



    @Override
    public void close() {
        // The dialog's confirm listener dismisses it and then finishes this activity.
        final SuccessDialog dialog = new SuccessDialog(this, "恭喜您，预约成功，请您耐心等待，管家会在72小时内联系您", "确定");
        dialog.setYesOnclickListener(new SuccessDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                dialog.dismiss();
                finish();
            }


        });
        dialog.show();
    }
}
