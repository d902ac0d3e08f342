/*
 * Routes each settings row to its own flow. start() passes the payment-password flag, which
 * chooses both the row's label and whether the row opens the change screen or the set screen. The
 * door-lock row reads the rooms saved through SpUtils. When that list is not empty, it shows a
 * picker that writes the chosen room back under order_room_id before SettingFunctionActivity
 * opens. The logout row asks for confirmation and then runs the logout presenter.
 */
package com.welvitro.qingkegongyu.activities.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welvitro.qingkegongyu.BaseActivity;
import com.welvitro.qingkegongyu.R;
import com.welvitro.qingkegongyu.beans.AgreementId;
import com.welvitro.qingkegongyu.beans.OrderRoomsBean;
import com.welvitro.qingkegongyu.contracts.ActionContracts;
import com.welvitro.qingkegongyu.contracts.AgreementSignContracts;
import com.welvitro.qingkegongyu.editViews.ChooseRoomDialog;
import com.welvitro.qingkegongyu.editViews.QuitDialog;
import com.welvitro.qingkegongyu.editViews.TitleLayout;
import com.welvitro.qingkegongyu.presenter.AgreementPresenterImpl2;
import com.welvitro.qingkegongyu.presenter.LogoutPresenterImpl;
import com.welvitro.qingkegongyu.tools.SpUtils;
import com.welvitro.qingkegongyu.tools.ToastUtils;

import java.util.ArrayList;

/**
 * 设置：支付密码（已设置则修改，否则设置）、门锁密码、退出登录
 */
public class SettingActivity extends BaseActivity implements AgreementSignContracts.AgreementSignModel {

    @Bind(R.id.TitleLayout)
    TitleLayout mTitleLayout;
    @Bind(R.id.tv_pay_pwd)
    TextView mTvPayPwd;
    /**
     * getIsHavePW() of the profile as MyFragment last loaded it: 1 when a payment password is set.
     */
    private int havePassword;
    /**
     * Runs the logout once the user confirms in the dialog.
     */
    private ActionContracts.ActionView presenter;

    public static void start(Context context, int havePassword) {
        Intent intent = new Intent(context, SettingActivity.class);
        intent.putExtra("havePassword", havePassword);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        // A missing extra reads as 0, so the row then offers to set a password.
        havePassword = getIntent().getIntExtra("havePassword", 0);
        mTitleLayout.setCenterContent("设置");
        mTvPayPwd.setText(havePassword == 1 ? "修改支付密码" : "设置支付密码");
        presenter = new LogoutPresenterImpl(this);
        // the user's rooms, stored under order_room_id / order_room_bean as the service centre stores them
        new AgreementPresenterImpl2(this, this).decline();
    }

    @OnClick({R.id.rl_pay_pwd, R.id.rl_lock_pwd, R.id.btn_logout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_pay_pwd:
                // A value of 1 opens the change screen; any other value, including 0, opens
                // PayPwdActivity in set mode.
                if (havePassword == 1) {
                    startActivity(new Intent(this, ChangePayPwdActivity.class));
                } else {
                    Intent intent = new Intent(this, PayPwdActivity.class);
                    intent.putExtra("setting", PayPwdActivity.SET_PAY_PWD_MODE);
                    startActivity(intent);
                }
                break;
            case R.id.rl_lock_pwd:
                chooseRoom();
                break;
            case R.id.btn_logout:
                final QuitDialog dialog = new QuitDialog(this);
                dialog.setTitleText("提示");
                dialog.setMessageText("确定退出登录吗?");
                dialog.setYesButton("确定", new QuitDialog.YesListener() {
                    @Override
                    public void onYes() {
                        dialog.dismiss();
                        // The dialog is dismissed before the logout runs, so it is already gone by
                        // whatever the presenter shows next.
                        presenter.execute();
                    }
                });
                dialog.setNoButton("取消", new QuitDialog.NoListener() {
                    @Override
                    public void onNo() {
                        dialog.dismiss();
                    }
                });
                dialog.show();
                break;
        }
    }

    /**
     * The door-lock screen sends the room stored under order_room_id: with several rooms the user
     * picks one first, as on the service centre's room-bound tiles; with none the tip shows.
     */
    private void chooseRoom() {
        // Both reads fall back to empty values, so a user with nothing stored gets an empty list
        // and a room with no id.
        final ArrayList<OrderRoomsBean> rooms = (ArrayList<OrderRoomsBean>) SpUtils
                .get(this, "order_room_bean", new ArrayList<OrderRoomsBean>());
        OrderRoomsBean room = (OrderRoomsBean) SpUtils.get(this, "order_room_id", new OrderRoomsBean());
        // Even a single saved room goes through the picker, and the list takes precedence over any
        // room already stored under order_room_id.
        if (rooms.size() > 0) {
            String[] names = new String[rooms.size()];
            for (int i = 0; i < rooms.size(); i++) {
                names[i] = rooms.get(i).getRoomName();
            }
            final ChooseRoomDialog dialog = new ChooseRoomDialog(this, names);
            dialog.show();
            dialog.setYesOnclickListener(new ChooseRoomDialog.OnRoomSelectedListener() {
                @Override
                public void onRoomSelected(int pos) {
                    // Saved before the lock screen opens so that screen finds the chosen room; for
                    // example, picking the second name stores rooms.get(1).
                    SpUtils.put(SettingActivity.this, "order_room_id", rooms.get(pos));
                    dialog.dismiss();
                    SettingFunctionActivity.start(SettingActivity.this, SettingFunctionActivity.FUNCTION_CHANGE_PASSWORD);
                }
            });
        } else if (TextUtils.isEmpty(room.getRoomId())) {
            // Reached only when there is no room list and no stored room id, meaning the user has
            // no room whose lock could be changed.
            ToastUtils.showTip(this, getString(R.string.not_ruzhu));
        } else {
            SettingFunctionActivity.start(this, SettingFunctionActivity.FUNCTION_CHANGE_PASSWORD);
        }
    }

    @Override
    public void showAgreementText(AgreementId agreement) {
    }
}
