/*
 * Collects a piece of request text and submits it. onCreate installs a watcher that keeps the text
 * box at 150 characters or fewer, then sets the title, the presenter and the button background.
 * The submit button rejects empty text or text over 150 characters with a toast and otherwise
 * passes the text to presenter.onError. close() is the PaymentContract.Lifecycle callback and
 * finishes the screen.
 */
package com.welvitro.qingkegongyu.activities.my;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.MultiAutoCompleteTextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welvitro.qingkegongyu.BaseActivity;
import com.welvitro.qingkegongyu.R;
import com.welvitro.qingkegongyu.contracts.PaymentContract;
import com.welvitro.qingkegongyu.editViews.DrawableUtils;
import com.welvitro.qingkegongyu.editViews.TitleLayout;
import com.welvitro.qingkegongyu.presenter.CleanPresenterImpl;
import com.welvitro.qingkegongyu.tools.ToastUtils;

public class HuanFangActivity extends BaseActivity implements PaymentContract.Lifecycle {
    @Bind(R.id.tv_order)
    MultiAutoCompleteTextView mTvOrder;
    @Bind(R.id.btn_submit)
    Button mBtnSubmit;
    @Bind(R.id.title_weixiu)
    TitleLayout mTitleWeixiu;
    private PaymentContract.View2 presenter;


    public static void start(Context context) {
        Intent intent = new Intent(context, HuanFangActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_huan_fang);
        ButterKnife.bind(this);

        showError2();

        initView();
    }

    private void showError2() {
        // Limits the input to 150 characters by removing the last typed one
        mTvOrder.addTextChangedListener(new TextWatcher() {

            // Keeps the text last reported by onTextChanged; afterTextChanged measures this
            // against the limit.
            private CharSequence text;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                text = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The cursor or selection bounds decide which characters are trimmed away.
                int st = mTvOrder.getSelectionStart();
                int et = mTvOrder.getSelectionEnd();
                // Past 150 characters, it deletes the excess characters before the cursor up to the
                // selection end.
                // For example, typing the 151st character at the end removes that character. A
                // paste of several characters is cut back to 150 characters in one pass.
                if (text.length() > 150) {
                    ToastUtils.showToast(HuanFangActivity.this, getString(R.string.over_text__number));
                    // Worked case: a paste leaves 153 characters with the cursor at 153, so st and
                    // et are both 153. The call deletes from max(0, 153 - 3) = 150 to 153, which
                    // leaves 150. The max keeps the start from going below 0 when the cursor is
                    // closer to the beginning than the size of the excess.
                    s.delete(Math.max(0, st - (text.length() - 150)), et);
                    // setText triggers the watcher again, which then finds the length at 150 or
                    // less.
                    mTvOrder.setText(s);
                    // setText resets the cursor, so it is moved back to the end of the trimmed
                    // text.
                    mTvOrder.setSelection(s.length());
                }
            }
        });
    }

    private void initView() {
        mTitleWeixiu.setCenterContent("申请换房");
        // The presenter is created with this activity both as context and as the Lifecycle it
        // calls back.
        presenter = new CleanPresenterImpl(this, this);

        Drawable drawable = DrawableUtils.createAlphaSelector(this, R.drawable.btn_green_background2, 0.7f);
        mBtnSubmit.setBackground(drawable);
    }

    @OnClick(R.id.btn_submit)
    public void onClick() {
        String content = mTvOrder.getText().toString();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showToast(this,"请填写换房内容后提交");
        } else {
            // Checks the same 150-character limit as the watcher, in case text over the limit
            // reaches the box some other way.
            if(content.length()>150){
             ToastUtils.showToast(this,"换房内容不能多于150个字");
            }else {
                // presenter is set only in initView, so a submit depends on onCreate having
                // completed.
                presenter.onError(content);
            }
        }
    }

    @Override
    public void close() {
        // Finishing takes the screen off the back stack once the presenter side calls close().
        finish();

    }
}
