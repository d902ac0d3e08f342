/*
 * Shows a masked phone number, runs a resend countdown and submits a verification code to a
 * presenter. On success it shows a dialog and returns RESULT_OK to the screen that started it. The
 * countdown lives in countdownHandler, driven by message 0 posted once a second; it starts in
 * initData and restarts whenever the presenter calls close. onDestroy clears pending messages and
 * nulls the handler, and the null checks elsewhere depend on that. Submitting disables the button
 * until the presenter calls onSubmitFailure.
 */
package com.welvitro.qingkegongyu.activities.Card;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.welvitro.qingkegongyu.contracts.SimpleContract;
import com.welvitro.qingkegongyu.editViews.ConfirmDialog;
import com.welvitro.qingkegongyu.editViews.DrawableUtils;
import com.welvitro.qingkegongyu.editViews.TitleLayout;
import com.welvitro.qingkegongyu.presenter.VerifyPresenterImpl;
import com.welvitro.qingkegongyu.tools.CommonTools;
import com.welvitro.qingkegongyu.tools.ToastUtils;

public class GetCodeActivity extends BaseActivity implements SimpleContract.View2 {

    @Bind(R.id.title_get_code)
    TitleLayout mTitleGetCode;
    @Bind(R.id.tv_phone)
    TextView mTvPhone;
    @Bind(R.id.tv_code)
    EditText mTvCode;
    @Bind(R.id.btn_submit)
    Button mBtnSubmit;
    @Bind(R.id.tv_get_code)
    TextView mTvGetCode;

    private SimpleContract.Presenter presenter3;

    /**
     * Seconds left in the current run; reset to 60 when a run ends.
     */
    int countdownSeconds = 60;
    private Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (mTvGetCode == null) {
                return;
            }
            switch (msg.what) {
                case 0:
                    if (mTvGetCode != null && countdownHandler != null) {
                        // Decrements before displaying, so starting from 60 the first tick shows
                        // 59. The 60th tick, about 59 seconds after the start, restores the label
                        // and makes the view clickable again.
                        countdownSeconds--;
                        if (countdownSeconds == 0) {
                            mTvGetCode.setText(getResources().getString(R.string.get_check_code));
                            mTvGetCode.setClickable(true);
                            countdownSeconds = 60;
                        } else {
                            mTvGetCode.setText(countdownSeconds + "秒后重发");
                            mTvGetCode.setClickable(false);
                            // Each tick schedules the next one a second later; the chain stops
                            // only when the count reaches zero or the handler is cleared.
                            countdownHandler.sendEmptyMessageDelayed(0, 1000);
                        }
                    }
                    break;
            }
        }
    };
    private String phoneNumber2;
    private boolean isBindCard=true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_code);
        ButterKnife.bind(this);
        initData();
        initView();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing pending ticks stops the chain from firing after the screen is gone.
        countdownHandler.removeCallbacksAndMessages(null);
        countdownHandler=null;
    }

    private void initData() {
        presenter3 = new VerifyPresenterImpl(this, getApplicationContext());
        phoneNumber2 = getIntent().getStringExtra("data_key");
        isBindCard=getIntent().getBooleanExtra("data_key_2",true);
        // Only an 11-character value is masked and shown, so "12345678901" becomes "123****8901".
        // Any other length leaves the phone view's text as laid out.
        if (phoneNumber2.length() == 11) {
            phoneNumber2 = phoneNumber2.substring(0, 3) + "****" + phoneNumber2.substring(7, phoneNumber2.length());
            mTvPhone.setText(phoneNumber2);
        }
        // Starts the countdown at once, so the get-code view is disabled for the first 59 seconds.
        if (countdownHandler != null) {
            countdownHandler.sendEmptyMessage(0);
        }
    }

    private void initView() {
        mTitleGetCode.setCenterContent("银行卡管理");
        Drawable drawable = DrawableUtils.createAlphaSelector(GetCodeActivity.this, R.drawable.btn_green_background2, 0.7f);
        mBtnSubmit.setBackground(drawable);
    }

    /**
     * data becomes the phone text read in initData, and isBindCard chooses the success message.
     */
    public static Intent newIntent(Context context, String data,boolean isBindCard) {
        Intent intent = new Intent(context, GetCodeActivity.class);
        intent.putExtra("data_key", data);
        intent.putExtra("data_key_2",isBindCard);
        return intent;
    }

    @OnClick({R.id.tv_get_code, R.id.btn_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_get_code:
                // Asks the presenter for a new code; the countdown resumes only when the presenter
                // calls close.
                presenter3.onRefresh();
                break;
            case R.id.btn_submit:
                // A trimmed empty code is refused with a toast and focus. Otherwise the button is
                // disabled before presenter3.onSearch runs.
                if (!CommonTools.isFastClick() && mTvCode != null) {
                    String code = mTvCode.getText().toString().trim();
                    if (TextUtils.isEmpty(code)) {
                        ToastUtils.showToast(this, "验证码不能为空");
                        mTvCode.requestFocus();
                        return;
                    }
                    onSubmitSuccess();
                    presenter3.onSearch(code);
                }
                break;
        }
    }


    @Override
    public void onSubmitSuccess() {
        super.onSubmitSuccess();
        mBtnSubmit.setClickable(false);
    }

    @Override
    public void onSubmitFailure() {
        super.onSubmitFailure();
        mBtnSubmit.setClickable(true);
    }

    @Override
    public void close() {
        if (countdownHandler != null) {
            countdownHandler.sendEmptyMessage(0);
        }
    }

    /**
     * The dialog text depends on isBindCard. Only confirming the dialog sets RESULT_OK and
     * finishes, which CardManageActivity handles under its request code 1002.
     */
    @Override
    public void showError2() {
        final ConfirmDialog dialog = new ConfirmDialog(this);
        if (isBindCard) {
            dialog.setMessageText("恭喜您,绑卡成功");
        }else{
            dialog.setMessageText("恭喜您,更换银行卡成功");
        }
        dialog.setYesOnclickListener(new ConfirmDialog.YesListener() {
            @Override
            public void onYes() {
                dialog.dismiss();
                setResult(RESULT_OK);
                finish();

            }
        });
        dialog.show();
    }
}
