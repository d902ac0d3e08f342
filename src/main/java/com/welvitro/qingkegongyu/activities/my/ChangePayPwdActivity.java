/*
 * Change-pay-password screen: when the password field reports its text finished, the text is
 * stored and presenter.hideProgress() is called, and getPhone() hands the stored text back.
 * Messages through showMessage open a dialog offering either PayPwdActivity with setting 22 or
 * clearing the field to retry.
 */
package com.welvitro.qingkegongyu.activities.my;

import android.content.Intent;
import android.os.Bundle;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welvitro.qingkegongyu.BaseActivity;
import com.welvitro.qingkegongyu.R;
import com.welvitro.qingkegongyu.callback.PlayerControl;
import com.welvitro.qingkegongyu.callbacks.Marker;
import com.welvitro.qingkegongyu.contracts.ProfileContract;
import com.welvitro.qingkegongyu.editViews.PwdEditText;
import com.welvitro.qingkegongyu.editViews.QuitDialog;
import com.welvitro.qingkegongyu.presenter.PayPwdPresenterImpl4;

/**
 * 修改支付密码
 */
public class ChangePayPwdActivity extends BaseActivity implements ProfileContract.View2, Marker, PlayerControl, PwdEditText.OnTextFinishListener {

    @Bind(R.id.pwdEditText)
    PwdEditText mPwdEditText;
    /**
     * Built in close() as PayPwdPresenterImpl4 with this activity.
     */
    private ProfileContract.Model presenter;
    /**
     * Last finished input; null until the first onTextFinish.
     */
    private String pwd;
    private QuitDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pay_pwd);
        ButterKnife.bind(this);
        // close() creates the presenter before the listener is set, so onTextFinish always finds
        // one.
        close();
        mPwdEditText.setOnTextFinishListener(this);
    }

    @Override
    public void onTextFinish(String str) {
        this.pwd = str;
        //上传密码
        presenter.hideProgress();
    }

    @Override
    public void onResult(Object object) {

    }

    @Override
    public void close() {
        presenter = new PayPwdPresenterImpl4(this);
    }

    @Override
    public void showError2() {

    }

    /**
     * Returns the stored password under the contract's getPhone name.
     */
    @Override
    public String getPhone() {
        return pwd;
    }


    /**
     * Each call builds a new dialog into the field, so the button listeners dismiss the one just
     * shown.
     */
    @Override
    public void showMessage(String message) {
        dialog = new QuitDialog(this);
        dialog.setTitleText("提示");
        dialog.setMessageText(message);
        dialog.setYesButton("找回密码", new QuitDialog.YesListener() {
            @Override
            public void onYes() {
                dialog.dismiss();
                Intent intent = new Intent(ChangePayPwdActivity.this, PayPwdActivity.class);
                intent.putExtra("setting", 22);
                startActivity(intent);
            }
        });
        // Retry clears the input, dismisses the dialog, then puts focus back on the field for a
        // fresh entry.
        dialog.setNoButton("重新输入", new QuitDialog.NoListener() {
            @Override
            public void onNo() {
                mPwdEditText.clear();
                dialog.dismiss();
                mPwdEditText.getEtFocus();
            }
        });
        dialog.show();
    }


}
