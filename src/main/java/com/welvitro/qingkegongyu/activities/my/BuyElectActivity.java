/*
 * Collects an electricity purchase amount and hands it to SettlementActivity. onCreate reads the
 * extras getId, money and mini, then showError2 sets the title, creates the presenter, attaches
 * the submit listener and installs a four-character input limit. Each onResume asks the presenter
 * to refresh, and its showElecBill callback fills in the meter balance, the room name and roomId.
 * Submit checks for an empty amount, a leading zero and the minimum, then sends a ByElectBean with
 * type "1". The title's right image opens ElectRecordActivity for the current roomId.
 */
package com.welvitro.qingkegongyu.activities.my;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welvitro.qingkegongyu.BaseActivity;
import com.welvitro.qingkegongyu.R;
import com.welvitro.qingkegongyu.beans.ByElectBean;
import com.welvitro.qingkegongyu.beans.ElecBean;
import com.welvitro.qingkegongyu.contracts.ElecContract;
import com.welvitro.qingkegongyu.editViews.DrawableUtils;
import com.welvitro.qingkegongyu.editViews.TitleLayout;
import com.welvitro.qingkegongyu.presenter.ElecPresenterImpl;
import com.welvitro.qingkegongyu.tools.ToastUtils;
import com.umeng.analytics.MobclickAgent;

/**
 * 电费缴费
 */
public class BuyElectActivity extends BaseActivity implements View.OnClickListener, ElecContract.View2 {
    @Bind(R.id.title_buy_elec)
    TitleLayout mTitleBuyElec;
    @Bind(R.id.et_elec)
    EditText mEtElec;
    @Bind(R.id.tv_money)
    TextView mTvMoney;
    @Bind(R.id.tv_code)
    TextView mTvName;
    @Bind(R.id.btn_submit)
    Button mBtnSubmit;
    /**
     * Created in showError2 during onCreate, so it exists before onResume calls onRefresh.
     */
    private ElecContract.Presenter presenter;
    private String inputMoney;
    /**
     * Set from the latest bill in showElecBill; the record screen and the submitted bean use
     * whatever value it holds at that moment.
     */
    private String roomId;
    /**
     * The three int extras default to 0 when absent, and a minMoney of 0 lets any amount of at
     * least zero pass the minimum check.
     */
    private int faceValue;
    private int securityId;
    private int minMoney;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_elect);
        ButterKnife.bind(this);
        initIntentData();
        showError2();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.onRefresh();
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, BuyElectActivity.class);
        context.startActivity(intent);
    }

    private void showError2() {
        mTitleBuyElec.setCenterContent("购电");
        mTitleBuyElec.setRightImage(R.drawable.lishi);
        presenter = new ElecPresenterImpl(this, this);
        Drawable drawable = DrawableUtils.createAlphaSelector(this, R.drawable.btn_green_background2, 0.7f);
        mBtnSubmit.setBackground(drawable);
        mBtnSubmit.setOnClickListener(this);
        mEtElec.addTextChangedListener(new TextWatcher() {
            // Holds the text after the latest change, so afterTextChanged can measure its length.
            private CharSequence lastText;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                lastText = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The selection is captured before any trimming, so the deletion range is based on
                // where the user was typing.
                int lastStart = mEtElec.getSelectionStart();
                int lastEnd = mEtElec.getSelectionEnd();
                // Input is limited to four characters; characters past four are removed from
                // before the cursor and the cursor moves to the end.
                if (lastText.length() > 4) {
                    ToastUtils.showToast(BuyElectActivity.this, "最多输入四位数字");
                    // E.g. with "1234" and a "5" typed at the end, the length is 5 and start and
                    // end are both 5, so delete(4, 5) removes the "5", leaving "1234".
                    s.delete(Math.max(0, lastStart - (lastText.length() - 4)), lastEnd);
                    // Setting the text fires the watcher again, but the text is now four
                    // characters, so the trim does not repeat.
                    mEtElec.setText(s);
                    mEtElec.setSelection(s.length());
                }
            }
        });
        mTitleBuyElec.setRightOnClick(new TitleLayout.OnRightClickListener() {
            @Override
            public void onRightClick() {
                // The record screen receives roomId as a string extra taken from the latest bill.
                Intent intent = new Intent(BuyElectActivity.this, ElectRecordActivity
                        .class);
                intent.putExtra("roomId", roomId);
                startActivity(intent);
            }
        });
    }

    private void initIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            // The coupon id comes from getId, the face value from money and the minimum from mini.
            securityId = intent.getIntExtra("getId", 0);
            faceValue = intent.getIntExtra("money", 0);
            minMoney = intent.getIntExtra("mini", 0);
        }
    }

    @Override
    public void showElecBill(ElecBean list) {
        ElecBean.DataBean dataBean = list.getData();
        // The room id is kept as a string for the record screen and the bean.
        roomId = dataBean.getRoomId() + "";
        // Only mTvMoney is checked; it is null once the views are unbound, so a bill that arrives
        // after that is ignored.
        if (mTvMoney != null) {
            mTvMoney.setText("￥" + dataBean.getMeterBlance());
            mTvName.setText(dataBean.getRoomName());
        }
    }

    /**
     * Lets the presenter end this screen through the view contract.
     */
    @Override
    public void close() {
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit: {
                inputMoney = mEtElec.getText().toString();
                // Empty input is rejected first, then any amount starting with "0", so both "0"
                // and "05" show the error toast.
                if (TextUtils.isEmpty(inputMoney)) {
                    ToastUtils.showToast(this, "请输入要购买的金额");
                    return;
                } else if (inputMoney.startsWith("0")) {
                    ToastUtils.showToast(this, "请输入正确的金额");
                    return;
                }
                InputMethodManager manager = ((InputMethodManager) getSystemService(Context
                        .INPUT_METHOD_SERVICE));
                if (manager != null)
                    manager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                double money = Double.parseDouble(inputMoney);
                // E.g. with minMoney 50 and input "30", the warning shows, the field is reset to
                // "50" and the method returns, so the user must tap submit again.
                if (money < minMoney) {
                    ToastUtils.showWarning(this, "当前卡劵最低使用额度为" + minMoney);
                    mEtElec.setText(minMoney + "");
                    return;
                }
                // The analytics event is only recorded once every check has passed.
                MobclickAgent.onEvent(this, "repay");
                Intent intent = new Intent(this, SettlementActivity.class);
                ByElectBean elecBean = new ByElectBean();
                elecBean.setBeforemoney(money);
                elecBean.setRoomId(roomId);
                elecBean.setFaceValue(faceValue);
                elecBean.setSecurityId(securityId);
                intent.putExtra("type", "1");
                // The bean travels as an intent extra, so ByElectBean has to be Serializable or
                // Parcelable for this call to compile.
                intent.putExtra("bean", elecBean);
                startActivity(intent);
            }
            break;
        }
    }
}
