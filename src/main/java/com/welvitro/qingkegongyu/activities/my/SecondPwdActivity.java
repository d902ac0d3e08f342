/*
 * Asks for a password a second time and compares the input with the "second" extra from the
 * launching intent. onCreate binds the views and then calls close, which reads the expected value,
 * registers this activity as the finish listener and creates the presenter. When input is
 * complete, onTextFinish stores it, or "-1" on a mismatch, and getAccessToken hands back that
 * stored value.
 */
package com.welvitro.qingkegongyu.activities.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welvitro.qingkegongyu.BaseActivity;
import com.welvitro.qingkegongyu.R;
import com.welvitro.qingkegongyu.callback.PlayerControl;
import com.welvitro.qingkegongyu.callbacks.Marker;
import com.welvitro.qingkegongyu.contracts.LoginContracts;
import com.welvitro.qingkegongyu.editViews.PwdEditText;
import com.welvitro.qingkegongyu.presenter.PayPwdPresenterImpl2;
import com.welvitro.qingkegongyu.tools.ToastUtils;

public class SecondPwdActivity extends BaseActivity implements LoginContracts.LoginModel, Marker, PlayerControl, PwdEditText.OnTextFinishListener {

    public final static String EXTRA_SECOND = "second";
    private String inputPwd;
    private String expectedPwd;

    @Bind(R.id.pwdEditText)
    PwdEditText mPwdEditText;

    private LoginContracts.LoginView presenter16;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cecond);
        ButterKnife.bind(this);
        // close does the setup here, so it must run after ButterKnife.bind has filled
        // mPwdEditText.
        close();
    }

    @Override
    public void onResult(Object result) {

    }

    @Override
    public void close() {
        Intent intent = getIntent();
        expectedPwd = intent.getStringExtra(EXTRA_SECOND);
        mPwdEditText.setOnTextFinishListener(this);
        presenter16 = new PayPwdPresenterImpl2(this);
    }

    @Override
    public void showError2() {

    }

    @Override
    public void onTextFinish(String input) {
        // A mismatch shows a warning and leaves "-1" as the stored value.
        if (!expectedPwd.equals(input)) {
            ToastUtils.showWarning(this, "密码不一致");
            inputPwd = "-1";
        } else {
            inputPwd = input;
        }
    }

    @Override
    public String getAccessToken() {
        // Returns null until onTextFinish has run once.
        return inputPwd;
    }


    public void onClick(View view) {
        // Clicks go only to the presenter's hideProgress.
        presenter16.hideProgress();
    }
}
