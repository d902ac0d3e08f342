/*
 * Sets the payment password. The constructor builds a PayPwdModelImpl that reports back through
 * ResultListener.onResult. hideProgress validates the text from view.getAccessToken() and sends it
 * with verifyPhone. onResult shows the outcome. On a code of 1, it sets the pay-password state to
 * 1 and finishes the current activity.
 */
package com.welvitro.qingkegongyu.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.welvitro.qingkegongyu.R;
import com.welvitro.qingkegongyu.api.PayPwdModelImpl;
import com.welvitro.qingkegongyu.beans.PayPwdBean;
import com.welvitro.qingkegongyu.callbacks.ResultListener;
import com.welvitro.qingkegongyu.contracts.LoginContracts;
import com.welvitro.qingkegongyu.tools.AccountInfo;
import com.welvitro.qingkegongyu.tools.AppManager;
import com.welvitro.qingkegongyu.tools.ToastUtils;

/**
 * Presenter for setting the payment password. The context must also implement
 * LoginContracts.LoginModel, or the cast in the constructor throws.
 */
public class PayPwdPresenterImpl2 implements LoginContracts.LoginView, ResultListener {

    private Context context;
    private LoginContracts.LoginModel view;
    private LoginContracts.LoginPresenter model;

    public PayPwdPresenterImpl2(Context context) {
        this.context = context;
        this.view = (LoginContracts.LoginModel) context;
        showProgress();
    }

    @Override
    public void showProgress() {
        // Passing this as the listener routes the model's replies to onResult. The constructor
        // calls this method, so model is set before hideProgress can use it.
        this.model = new PayPwdModelImpl(this.context, this);
    }

    @Override
    public void hideProgress() {
        String accessToken = view.getAccessToken();
        // Any non-empty token of six or more characters is sent. A shorter one equal to "-1" shows
        // the mismatch toast, and anything else shows the format toast.
        if (!TextUtils.isEmpty(accessToken) && accessToken.length() >= 6) {
            view.onNoMoreData();
            model.verifyPhone(accessToken);
        } else if (accessToken.equals("-1"))
            ToastUtils.showToast(context, "密码不一致");
        else
            ToastUtils.showToast(context, "密码为六位不为空的数字");
    }

    @Override
    public void onResult(Object result) {
        view.onRefreshFinished();
        // A null result shows the network error string. Otherwise the server message is shown
        // whatever the code, and only code 1 changes state.
        if (null == result) {
            ToastUtils.showToast(context, context.getResources().getString(R.string.InternetError));
        } else {
            PayPwdBean payPwdBean = (PayPwdBean) result;
            int code = payPwdBean.getCode();
            String message = payPwdBean.getMessage();
            ToastUtils.showToast(context, message);
            if (code == 1) {
                AccountInfo.setPayPwdState(1);
                AppManager.finishCurrentActivity();
            }
        }
    }
}
