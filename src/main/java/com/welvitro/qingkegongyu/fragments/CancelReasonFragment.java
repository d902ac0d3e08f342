/*
 * Presents a dialog of five cancellation reasons and hands the chosen one back to the caller when
 * it closes. The radio group listener keeps selectedReason in step with the checked button, and
 * the submit button dismisses the dialog. onDismiss then passes the caller's key and the reason to
 * the listener from setListener. Two more methods forward to the hosting BaseActivity's
 * onNoMoreData and onRefreshFinished.
 */
package com.welvitro.qingkegongyu.fragments;

import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welvitro.qingkegongyu.BaseActivity;
import com.welvitro.qingkegongyu.R;

/**
 * 选择取消理由的对话框
 */
public class CancelReasonFragment extends DialogFragment {
    @Bind(R.id.rb_reason_1)
    RadioButton mRbReason1;
    @Bind(R.id.rb_reason_2)
    RadioButton mRbReason2;
    @Bind(R.id.rb_reason_3)
    RadioButton mRbReason3;
    @Bind(R.id.rb_reason_4)
    RadioButton mRbReason4;
    @Bind(R.id.rb_reason_5)
    RadioButton mRbReason5;
    @Bind(R.id.rg_reason)
    RadioGroup mRgReason;
    @Bind(R.id.ib_submit)
    Button mIbSubmit;

    /**
     * 由调用方传入
     */
    private String requestKey;
    /**
     * 原因默认为 个人原因
     */
    private String selectedReason = "个人原因";
    private OnReasonChosenListener listener;

    public CancelReasonFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets back or a tap outside close the dialog, and that path also goes through onDismiss.
        setCancelable(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.cancel_reason_dialog,container);
        ButterKnife.bind(this,view);

        mRgReason.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // Each button id maps to a fixed reason text. An id outside the five leaves the
                // previous reason in place.
                switch (checkedId) {
                    case R.id.rb_reason_1:
                        selectedReason = "个人原因";
                        break;
                    case R.id.rb_reason_2:
                        selectedReason = "房间光线不好";
                        break;
                    case R.id.rb_reason_3:
                        selectedReason = "工作变动";
                        break;
                    case R.id.rb_reason_4:
                        selectedReason = "隔音效果不好";
                        break;
                    case R.id.rb_reason_5:
                        selectedReason = "费用太高";
                        break;
                    default:
                        break;
                }
            }

        });
        return view;
    }

    /**
     * Must be called before the dialog closes, since onDismiss calls the listener without a null
     * check.
     */
    public void setListener(OnReasonChosenListener listener, String key) {
        this.listener = listener;
        this.requestKey = key;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs on every dismissal, including a cancel, so a cancelled dialog still reports the
        // reason last checked, or the default if none was.
        listener.onPicked(requestKey, selectedReason);
    }

    @OnClick(R.id.ib_submit)
    public void onClick() {
        dismiss();
    }

    /**
     * The hosting activity must be a BaseActivity, or this cast fails.
     */
    public void showLoading() {
        ((BaseActivity) getActivity()).onNoMoreData();
    }

    /**
     * Same cast rule as showLoading; this one calls onRefreshFinished.
     */
    public void hideLoading() {
        ((BaseActivity) getActivity()).onRefreshFinished();
    }

    public interface OnReasonChosenListener{
        void onPicked(String requestKey,String reason);
    }
}
