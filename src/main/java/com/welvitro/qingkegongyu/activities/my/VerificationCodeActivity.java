/*
 * Screen where the user enters a verification code of up to six characters, with a label that
 * counts down before a code can be resent. onCreate binds the views and then calls close(), which
 * builds the presenter, the length limit and the highlighted prompt. A click on next checks that
 * the code is not empty and hands off to the presenter; a click on the countdown label goes to the
 * presenter as well. resetDisplay restarts a 60-second countdown that a Handler drives by posting
 * itself a message once a second, and getDisplayText returns the last code read from the input.
 */
package com.welvitro.qingkegongyu.activities.my;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welvitro.qingkegongyu.BaseActivity;
import com.welvitro.qingkegongyu.R;
import com.welvitro.qingkegongyu.contracts.HighlightContracts;
import com.welvitro.qingkegongyu.callbacks.Marker;
import com.welvitro.qingkegongyu.callback.PlayerControl;
import com.welvitro.qingkegongyu.presenter.PayPwdPresenterImpl3;
import com.welvitro.qingkegongyu.tools.ToastUtils;

public class VerificationCodeActivity
        extends BaseActivity
        implements HighlightContracts.HighlightModel, Marker, PlayerControl {

    @Bind(R.id.prompt)
    TextView mPrompt;
    @Bind(R.id.verification_code)
    EditText mVerificationCode;
    @Bind(R.id.time_code)
    TextView mTimeCode;
    private HighlightContracts.HighlightView presenter;
    private String code;
    /**
     * Seconds left before a resend is allowed; it is decremented after each value is shown, so a
     * start at 60 shows 60 down to 1 and then the resend text.
     */
    private int countdown = 60;
    private Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // With no label bound, this returns without posting again, which ends the countdown
            // chain.
            if (mTimeCode == null) return;
            if (countdown == 0) {//重新发送验证码
                mTimeCode.setClickable(true);
                mTimeCode.setText("重发验证码");
            } else {
                // The label stays unclickable while counting, so it can't be tapped again until
                // the count reaches 0 and the branch above enables it.
                if (mTimeCode.isClickable())
                    mTimeCode.setClickable(false);
                mTimeCode.setText(countdown + "秒后重送");
                countdown--;
                // Example: with countdown at 60 the label reads "60秒后重送", countdown becomes 59,
                // and the next tick comes one second later.
                countdownHandler.sendEmptyMessageDelayed(0, 1000);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_verification_code);
        ButterKnife.bind(this);
        close();
    }

    @Override
    public void onResult(Object o) {

    }

    @Override
    public void close() {
        // The presenter, the six-character input limit and the highlighted prompt are set up here;
        // onCreate runs it once the views are bound.
        presenter = new PayPwdPresenterImpl3(this);

        mVerificationCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});

        SpannableString highlightText = presenter.getHighlightText();
        mPrompt.setText(highlightText);
    }

    @Override
    public void showError2() {

    }

    @OnClick({R.id.bt_next, R.id.time_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_next:
                // The code is kept in a field so getDisplayText can return it later; that method
                // returns null until next has been clicked once.
                code = mVerificationCode.getText().toString();
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.show(this, "验证码不能为空");
                    mVerificationCode.requestFocus();
                } else {
                    // Any non-empty input reaches the presenter; the input filter already caps it
                    // at six characters, so lengths 1 to 6 all pass.
                    presenter.hideProgress();
                }
                break;
            case R.id.time_code:
                presenter.onHighlightClick();
                break;
        }
    }

    @Override
    public String getDisplayText() {
        return code;
    }

    @Override
    public void resetDisplay() {
        // Resets to the full 60 seconds and sends the first tick at once, so the label changes
        // right away instead of after a second.
        countdown = 60;
        if (countdownHandler != null) {
            countdownHandler.sendEmptyMessage(0);
        }
    }
}
