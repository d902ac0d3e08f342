/*
 * Complaint form: a radio group picks the reason, a multi-line field holds the text, capped at 150
 * characters, and a submit button sends the text to the presenter. The text watcher trims anything
 * past 150 characters as it is typed, and onClick checks the length again before calling the
 * presenter's onPending. close finishes the activity.
 */
package com.welvitro.qingkegongyu.activities.my;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.MultiAutoCompleteTextView;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welvitro.qingkegongyu.BaseActivity;
import com.welvitro.qingkegongyu.R;
import com.welvitro.qingkegongyu.contract.TouSuContract;
import com.welvitro.qingkegongyu.editViews.DrawableUtils;
import com.welvitro.qingkegongyu.editViews.TitleLayout;
import com.welvitro.qingkegongyu.presenter.TouSuPresenterImpl;
import com.welvitro.qingkegongyu.tools.ToastUtils;

public class TouSuActivity extends BaseActivity implements TouSuContract.TouSuView{
    private static final String TAG = TouSuActivity.class.getSimpleName();

    @Bind(R.id.title_tousu)
    TitleLayout mTitleTousu;
    @Bind(R.id.rg_reason)
    RadioGroup mRgReason;
    @Bind(R.id.tv_order)
    MultiAutoCompleteTextView mTvOrder;
    @Bind(R.id.btn_submit)
    Button mBtnSubmit;
        private TouSuContract.TouSuPresenter presenter19;
//    默认投诉原因由选择框获取
    int  reasonType=1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tou_su);
        ButterKnife.bind(this);
        initViews();
        initData();

    }

    private void initData() {

    }

    private void initViews() {
        mTitleTousu.setCenterContent("");

        presenter19 = new TouSuPresenterImpl(this,this);

//        通过选择框来设定投诉原因
        mRgReason.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // Radio IDs map rb_reason_1 to 1, rb_reason_2 to 2 and rb_reason_3 to 3; any other
                // ID, such as the -1 sent when the group is cleared, leaves reasonType as it was.
                switch (checkedId){
                    case R.id.rb_reason_1:
                        reasonType=1;
                        break;
                    case R.id.rb_reason_2:
                        reasonType=2;
                        break;
                    case R.id.rb_reason_3:
                        reasonType=3;
                        break;
                }
            }
        });

        //提交按钮的点击效果
        Drawable drawable = DrawableUtils.createAlphaSelector(this, R.drawable.btn_green_background2, 0.7f);
        mBtnSubmit.setBackground(drawable);

//        投诉内容长度的设定
        mTvOrder.addTextChangedListener(new TextWatcher() {
            private CharSequence lastText;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps the whole new text so afterTextChanged can measure it; it is set on every
                // change, so it is never null when afterTextChanged runs.
                lastText = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                int selectionStart = mTvOrder.getSelectionStart();
                int selectionEnd = mTvOrder.getSelectionEnd();
                if (lastText.length() > 150) {
                    ToastUtils.showMessage(TouSuActivity.this,getString(R.string.over_text__number));
                    // Deletes the overflow just before the cursor. For example, pasting up to 155
                    // characters with the cursor at 155 deletes from max(0, 155 - 5) = 150 to 155,
                    // leaving 150. The setText call below fires this watcher again, but at 150
                    // characters the check fails, so it does not loop.
                    s.delete(Math.max(0, selectionStart - (lastText.length() - 150)), selectionEnd);
                    mTvOrder.setText(s);
                    // setText moves the cursor back to the start, so this puts it at the end
                    // again.
                    mTvOrder.setSelection(s.length());

                }
            }
        });

    }

    @OnClick(R.id.btn_submit)
    public void onClick() {
         String editString = mTvOrder.getText().toString();
      // Empty text and text over 150 characters each show a toast and stop; only text of 1 to 150
      // characters reaches onPending.
      if (TextUtils.isEmpty(editString)){
            ToastUtils.showMessage(this,"");
        }else if (editString.length()>150){
            ToastUtils.showMessage(this,"投诉内容不能超过150个字");
        }else {
        presenter19.onPending(editString);
      }
    }

    @Override
    public void close() {
        finish();
    }

    public static void launch(Context context) {
        Intent intent = new Intent(context, TouSuActivity.class);
        context.startActivity(intent);
    }

}
