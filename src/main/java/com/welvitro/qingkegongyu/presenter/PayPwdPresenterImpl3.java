/*
 * Drives a screen that asks for an SMS verification code, talking to LoginApi and receiving its
 * replies through onResult. The context must implement HighlightModel, because the constructor
 * casts it. The constructor also builds the model and clears the input. onResult branches on the
 * type of the reply object, and getHighlightText builds the prompt with the masked phone number.
 */
package com.welvitro.qingkegongyu.presenter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.welvitro.qingkegongyu.R;
import com.welvitro.qingkegongyu.activities.my.FirstPwdActivity;
import com.welvitro.qingkegongyu.beans.PayPwdBean;
import com.welvitro.qingkegongyu.contracts.HighlightContracts;
import com.welvitro.qingkegongyu.callbacks.ResultListener;
import com.welvitro.qingkegongyu.api.LoginApi;
import com.welvitro.qingkegongyu.tools.SpUtils;
import com.welvitro.qingkegongyu.tools.ToastUtils;

public class PayPwdPresenterImpl3 implements HighlightContracts.HighlightView, ResultListener {
    private Context context;
    private HighlightContracts.HighlightModel view;
    private HighlightContracts.HighlightPresenter model;

    public PayPwdPresenterImpl3(Context context) {
        this.context = context;
        // Throws ClassCastException unless the context implements
        // HighlightContracts.HighlightModel.
        view = (HighlightContracts.HighlightModel) context;
        showProgress();
    }

    @Override
    public void showProgress() {
        // Passes this as the ResultListener, so LoginApi's replies arrive in onResult.
        model = new LoginApi(context, this);
        model.clearInput();
    }

    @Override
    public void hideProgress() {
        String text = view.getDisplayText();
        model.showHint(text);
    }

    @Override
    public void onResult(Object result) {
        // A null result is treated as a network failure and shown as the InternetError string.
        if (result == null) {
            ToastUtils.showToast(context, context.getResources().getString(R.string.InternetError));
        } else if (result instanceof PayPwdBean) {
            PayPwdBean payPwdBean = (PayPwdBean) result;
            if (payPwdBean.getCode() == 1) {
                Intent intent = new Intent(context, FirstPwdActivity.class);
                context.startActivity(intent);
            } else {
                ToastUtils.showToast(context, payPwdBean.getMessage());
            }
        } else {
            // Any non-null result that is not a PayPwdBean resets the display.
            view.resetDisplay();
        }
    }

    @Override
    public SpannableString getHighlightText() {
        String phone = (String) SpUtils.get(context, "phone", "");
        // Needs a stored phone of at least 11 characters, or substring throws. For example,
        // 12345678901 keeps 123 and 8901, giving 123****8901 after the four-character prefix.
        phone = "已向手机" + phone.substring(0, 3) + "****" + phone.substring(7, 11) + "发送短信,请输入短信验证码找回提现密码";
        SpannableString spannableString = new SpannableString(phone);
        int hlTextColor = ContextCompat.getColor(context, R.color.ff7326);
        ForegroundColorSpan fcs = new ForegroundColorSpan(hlTextColor);
        // Colours characters 4 to 14, exactly the 11-character masked number that follows the
        // 4-character prefix.
        spannableString.setSpan(fcs, 4, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    @Override
    public void onHighlightClick() {
        model.clearInput();
    }
}
