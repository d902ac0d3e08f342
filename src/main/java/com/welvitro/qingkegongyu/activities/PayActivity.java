/*
 * Shows the amount to pay for a room booking and lets the user confirm payment through a
 * ConfirmContract presenter. start packs the deposit, pending-payment id and booking id into
 * extras. initData reads them and, when all three are present, calls the presenter's onResult with
 * the two ids before the views are filled. Tapping pay calls onConfirm, and close finishes the
 * screen.
 */
package com.welvitro.qingkegongyu.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welvitro.qingkegongyu.BaseActivity;
import com.welvitro.qingkegongyu.R;
import com.welvitro.qingkegongyu.contracts.ConfirmContract;
import com.welvitro.qingkegongyu.editViews.DrawableUtils;
import com.welvitro.qingkegongyu.editViews.TitleLayout;
import com.welvitro.qingkegongyu.presenter.OrderRoomPayPresenter;
import com.welvitro.qingkegongyu.tools.SpUtils;
import com.welvitro.qingkegongyu.tools.ToastUtils;

public class PayActivity extends BaseActivity implements ConfirmContract.View2 {

    private static final String    TAG          = "PayActivity";
    private              String    deposit;
    private              String    willPayId;
    private              String    roomBookId;
    private              ConfirmContract.Presenter presenter6;


    @Bind(R.id.tv_company)
    TextView      mTvCompany;

    @Bind(R.id.tv_money)
    TextView      mTvMoney;
    @Bind(R.id.btn_pay)
    Button        mBtnPay;
    @Bind(R.id.title_pay)
    TitleLayout    mTitlePay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        ButterKnife.bind(this);


        initData();
        initViews();
    }

    private void initData() {

        Intent intent = getIntent();
        if (intent != null) {
            deposit = intent.getStringExtra("deposit");
            willPayId = intent.getStringExtra("willPayId");
            roomBookId = intent.getStringExtra("roomBookId");
        }
        presenter6 = new OrderRoomPayPresenter(this, this);


        // All three extras must be non-empty for the presenter to be called. Otherwise the method
        // only checks a stored pre_pare_Id value and, if that is empty too, shows an error toast.
        if (!TextUtils.isEmpty(deposit) && !TextUtils.isEmpty(willPayId) && !TextUtils.isEmpty(roomBookId)) {


            presenter6.onResult(willPayId, roomBookId);

        } else {
            String pre_pare_id = (String) SpUtils.get(this, "pre_pare_Id", "");
            if (TextUtils.isEmpty(pre_pare_id)) {
                ToastUtils.showMessage(this, "支付订单有错误,请重试");
                return;
            }
        }
    }

    private void initViews() {
        mTitlePay.setCenterContent("微信支付");
        // The deposit text is shown exactly as received, with no formatting.
        mTvMoney.setText(deposit);
        Drawable  background = DrawableUtils.createAlphaSelector(this, R.drawable.btn_green_background2,
                0.7f);
        mBtnPay.setBackground(background);
    }

    /**
     * No NEW_TASK flag is added, so callers pass an activity context, as PayFailActivity does.
     */
    public static void start(Context context, String deposit, String willPayId, String roomBookId) {
        Intent intent = new Intent(context, PayActivity.class);
        intent.putExtra("deposit", deposit);
        intent.putExtra("willPayId", willPayId);
        intent.putExtra("roomBookId", roomBookId);
        context.startActivity(intent);
    }


    @OnClick(R.id.btn_pay)
    public void onClick() {
        presenter6.onConfirm();

    }

    @Override
    public void close() {
        this.finish();
    }
}
