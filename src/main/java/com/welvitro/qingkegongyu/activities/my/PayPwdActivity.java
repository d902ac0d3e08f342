/*
 * Sets or recovers the payment password; the mode comes from the "setting" extra. initView sets
 * the title and the show/hide text for that mode, creates the presenter and prefills the name and
 * code fields from AccountInfo. Tapping next calls presenter.refresh(). close() and showError2()
 * return the trimmed name and code, and getCount() returns the mode. A successful submit disables
 * the button and a failed one enables it again.
 */
package com.welvitro.qingkegongyu.activities.my;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welvitro.qingkegongyu.BaseActivity;
import com.welvitro.qingkegongyu.R;
import com.welvitro.qingkegongyu.callbacks.Marker;
import com.welvitro.qingkegongyu.contracts.PasswordContracts;
import com.welvitro.qingkegongyu.editViews.TitleLayout;
import com.welvitro.qingkegongyu.presenter.PayPwdPresenterImpl;
import com.welvitro.qingkegongyu.tools.AccountInfo;
import com.welvitro.qingkegongyu.tools.CommonTools;

public class PayPwdActivity extends BaseActivity implements PasswordContracts.PasswordModel, Marker {
    @Bind(R.id.et_pay_name)
    EditText mEtPayName;
    @Bind(R.id.et_pay_code)
    EditText mEtPayCode;
    @Bind(R.id.bt_next)
    Button mButton;
    @Bind(R.id.TitleLayout)
    TitleLayout mTitleLayout;
    @Bind(R.id.tv_show_hide)
    TextView mTvShowHide;
    private PasswordContracts.PasswordView presenter;

    private int mode;
    public static final int SET_PAY_PWD_MODE = 0x0b;// 设置支付密码模式
    public static final int FIND_PAY_PWD_MODE = 0x16;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_pwd);
        ButterKnife.bind(this);

        initView();

    }


    @OnClick(R.id.bt_next)
    public void onClick() {
        presenter.refresh();

    }

    private void initView() {
        // The default 0 matches neither mode, so the title and mTvShowHide stay as the layout sets
        // them.
        mode = getIntent().getIntExtra("setting", 0);
        if (mode == SET_PAY_PWD_MODE) {
            mTitleLayout.setCenterContent("设置支付密码");
            mTvShowHide.setVisibility(View.GONE);
        } else if (mode == FIND_PAY_PWD_MODE) {
            mTitleLayout.setCenterContent("找回支付密码");
            mTvShowHide.setVisibility(View.VISIBLE);

        }
        presenter = new PayPwdPresenterImpl(this);
        String truename = AccountInfo.getPayName();
        String number = AccountInfo.getPayCode();
        // The keyboard goes to the first empty field: the name if it is empty, otherwise the code
        // if that is empty. When both are stored, no keyboard is shown.
        if (TextUtils.isEmpty(truename)) {
            CommonTools.showKeyboard(mEtPayName);
        } else {
            mEtPayName.setText(truename);
            if (TextUtils.isEmpty(number)) {
                CommonTools.showKeyboard(mEtPayCode);
            } else {
                mEtPayCode.setText(number);
            }
        }
    }

    @Override
    public void onSubmitSuccess() {
        super.onSubmitSuccess();
        // Blocks further taps after success; onSubmitFailure enables the button again so the user
        // can retry.
        mButton.setClickable(false);
    }

    @Override
    public void onSubmitFailure() {
        super.onSubmitFailure();
        mButton.setClickable(true);
    }

    @Override
    public void onResult(Object result) {


    }

    @Override
    public String close() {
        // Trims surrounding spaces, so "  abc " is returned as "abc"; showError2 does the same for
        // the code.
        return mEtPayName.getText().toString().trim();
    }

    @Override
    public String showError2() {
        return mEtPayCode.getText().toString().trim();
    }


    @Override
    public int getCount() {
        // Returns the mode read in initView, so callers can tell setting apart from recovery.
        return mode;
    }
}
