/*
 * Screen for submitting a repair request of at most 150 characters. onCreate binds the views,
 * installs a text watcher that trims input past 150 characters, then sets the title, builds
 * CleanPresenterImpl and gives the submit button an alpha selector background. Submit checks that
 * the text is not empty and not over 150 characters before passing it to presenter.onSuccess.
 * close() finishes the activity.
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
import com.welvitro.qingkegongyu.editViews.TitleLayout;
import com.welvitro.qingkegongyu.editViews.DrawableUtils;
import com.welvitro.qingkegongyu.presenter.CleanPresenterImpl;
import com.welvitro.qingkegongyu.tools.ToastUtils;

public class WeiXiuActivity extends BaseActivity implements PaymentContract.Lifecycle {

    @Bind(R.id.tv_order)
    MultiAutoCompleteTextView mTvOrder;
    @Bind(R.id.btn_submit)
    Button mBtnSubmit;
    @Bind(R.id.title_weixiu)
    TitleLayout mTitleWeixiu;
    private PaymentContract.View2 presenter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, WeiXiuActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wei_xiu);
        ButterKnife.bind(this);

        initTextWatcher();
        initView();
    }

    private void initTextWatcher() {
        mTvOrder.addTextChangedListener(new TextWatcher() {
            // Holds the full text from the latest onTextChanged, which runs before
            // afterTextChanged for each edit, so it is set by the time its length is read.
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
                // The cursor and selection are read before any deletion, because the trim below is
                // measured from them.
                int selectionStart = mTvOrder.getSelectionStart();
                int selectionEnd = mTvOrder.getSelectionEnd();
                // Once the text is longer than 150, this removes the characters past 150 just
                // before the cursor, plus any selected span, and resets the text. For example, a
                // 151st character typed at the end is removed, leaving 150.
                if (text.length() > 150) {
                    ToastUtils.showMessage(WeiXiuActivity.this, getString(R.string.over_text__number));
                    // Example: pasting 10 characters at the end of 145 gives length 155 and cursor
                    // 155, so start becomes 150 and 150..155 is deleted. Math.max keeps the start
                    // at 0 or above.
                    selectionStart = Math.max(0, selectionStart - (text.length() - 150));
                    s.delete(selectionStart, selectionEnd);
                    // Setting the text fires the watcher again, but the length is now 150 at most,
                    // so this branch is not taken a second time.
                    mTvOrder.setText(s);
                    // The cursor goes to the end of the text, not back to where the edit happened.
                    mTvOrder.setSelection(s.length());
                }
            }
        });
    }

    private void initView() {
        mTitleWeixiu.setCenterContent("申请维修");
        presenter = new CleanPresenterImpl(this, this);
        Drawable selector = DrawableUtils.createAlphaSelector(this, R.drawable.btn_green_background2, 0.7f);
        mBtnSubmit.setBackground(selector);
    }

    @OnClick(R.id.btn_submit)
    public void onClick() {
        String content = mTvOrder.getText().toString();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showMessage(this, "请填写维修内容后提交");
        } else if (content.length() > 150) {
            ToastUtils.showMessage(this, "报修内容不能多于150个字");
        } else {
            // The activity stays open after this call; close() is what finishes it.
            presenter.onSuccess(content);
        }
    }

    @Override
    public void close() {
        finish();
    }
}
