/*
 * Shows a payment-failure screen whose single button reopens PayActivity using booking values kept
 * in SpUtils storage.
 */
package com.welvitro.qingkegongyu.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welvitro.qingkegongyu.BaseActivity;
import com.welvitro.qingkegongyu.R;
import com.welvitro.qingkegongyu.editViews.DrawableUtils;
import com.welvitro.qingkegongyu.editViews.TitleLayout;
import com.welvitro.qingkegongyu.tools.SpUtils;

public class PayFailActivity extends BaseActivity {


    @Bind(R.id.btn_watch_order)
    Button     mBtnWatchOrder;
    @Bind(R.id.title_fail)
    TitleLayout mTitleFail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_fail);
        ButterKnife.bind(this);


        initViews();
    }

    private void initViews() {
        mTitleFail.setCenterContent("支付");

        Drawable  background = DrawableUtils.createAlphaSelector(this, R.drawable.btn_green_background2,
                0.7f);
        mBtnWatchOrder.setBackground(background);
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, PayFailActivity.class));
    }


    /**
     * Reads room_book_id, will_pay_id and depost_id, each defaulting to an empty string. It passes
     * depost_id as the deposit argument and then finishes this screen. If any value is empty,
     * PayActivity skips the presenter call and takes its fallback check on pre_pare_Id.
     */
    @OnClick(R.id.btn_watch_order)
    public void onClick() {
        String room_book_id = (String) SpUtils.get(this, "room_book_id", "");

        String will_pay_id = (String) SpUtils.get(this, "will_pay_id", "");
        String depost_id = (String) SpUtils.get(this, "depost_id", "");

        PayActivity.start(this, depost_id, will_pay_id, room_book_id);
        finish();
    }
}
