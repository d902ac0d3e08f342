/*
 * Screen for booking a cleaning: the user types a description, capped at 150 characters, and
 * submits it. onCreate inflates the layout, binds views, then initView sets the title, creates the
 * presenter and gives the button a pressed-alpha background, and showError2 attaches the length
 * guard. onClick relies on the presenter from initView. The presenter receives this activity both
 * as context and as the Lifecycle whose close() finishes the screen.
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

public class CleanActivity extends BaseActivity implements PaymentContract.Lifecycle {
    /**
     * Built in initView; onClick uses it, so initView must run before any click can arrive.
     */
    private PaymentContract.View2 presenter;
    @Bind(R.id.title_weixiu)
    TitleLayout mTitleWeixiu;
    @Bind(R.id.tv_order)
    MultiAutoCompleteTextView mTvOrder;
    @Bind(R.id.btn_submit)
    Button mBtnSubmit;

    public static void start(Context context) {
        Intent intent = new Intent(context, CleanActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wei_xiu);
        ButterKnife.bind(this);
        // Must follow ButterKnife.bind, since both initView and showError2 use the bound views.
        initView();
        showError2();
    }

    private void showError2() {
        mTvOrder.addTextChangedListener(new TextWatcher() {
            // Latest full text seen by onTextChanged, which fires before afterTextChanged, so it
            // is set before it is read.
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
                // The caret sits just after the characters that pushed the text past 150, so
                // deleting that many before the start, up to the end, removes them.
                int tempSelection = mTvOrder.getSelectionStart();
                int editEnd = mTvOrder.getSelectionEnd();
                // Over 150 characters: drop the last typed characters and warn
                if (text.length() > 150) {
                    ToastUtils.showToast(CleanActivity.this, getString(R.string.over_text__number));
                    s.delete(Math.max(0, tempSelection - (text.length() - 150)), editEnd);
                    // The delete and setText fire this watcher again; once the length is 150 or
                    // less those passes do nothing. The caret is then moved to the end.
                    mTvOrder.setText(s);
                    mTvOrder.setSelection(s.length());
                }
            }
        });
    }

    private void initView() {
        mTitleWeixiu.setCenterContent("预约保洁");
        presenter = new CleanPresenterImpl(this, this);
        Drawable drawable = DrawableUtils.createAlphaSelector(this, R.drawable.btn_green_background2, 0.7f);
        mBtnSubmit.setBackground(drawable);
    }

    @OnClick(R.id.btn_submit)
    public void onClick() {
        // Checks run in order: empty, then over 150 characters. Only text of 1 to 150 characters
        // reaches the presenter.
        String mask = mTvOrder.getText().toString();
        if (TextUtils.isEmpty(mask)) {
            ToastUtils.showToast(this, "请填写保洁内容后提交");
        } else if (mask.length() > 150) {
            ToastUtils.showToast(this, "保洁内容不能多于150个字");
        } else {
            // Hands the checked text to the presenter.
            presenter.onFailure(mask);
        }
    }

    /**
     * Called through PaymentContract.Lifecycle to end this screen.
     */
    @Override
    public void close() {
        finish();
    }
}
