/*
 * Checks a phone number through PayPasswordCheckModelImpl before opening the first
 * payment-password screen. The constructor casts the context to the view and registers this class
 * as the model's ResultListener. hideProgress starts the check when the view supplies a phone
 * number. onResult ends the refresh, shows a network error for null data, opens FirstPwdActivity
 * on code 1, and otherwise shows the server message.
 */
package com.welvitro.qingkegongyu.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.welvitro.qingkegongyu.R;
import com.welvitro.qingkegongyu.activities.my.FirstPwdActivity;
import com.welvitro.qingkegongyu.api.PayPasswordCheckModelImpl;
import com.welvitro.qingkegongyu.beans.PayPwdBean;
import com.welvitro.qingkegongyu.callbacks.ResultListener;
import com.welvitro.qingkegongyu.contracts.ProfileContract;
import com.welvitro.qingkegongyu.tools.ToastUtils;

public class PayPwdPresenterImpl4 implements ProfileContract.Model, ResultListener {
    private Context context;
    private ProfileContract.View2 view;
    private ProfileContract.Presenter model;

    public PayPwdPresenterImpl4(Context context) {
        this.context = context;
        view = (ProfileContract.View2) this.context;
        showProgress();
    }

    @Override
    public void showProgress() {
        model = new PayPasswordCheckModelImpl(context, this);
    }

    @Override
    public void hideProgress() {
        String phone = view.getPhone();
        // An empty phone number stops here and sends no request.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show(context, "密码为六位");
        } else {
            view.onNoMoreData();
            model.onQuery(phone);
        }
    }

    @Override
    public void onResult(Object data) {
        view.onRefreshFinished();
        if (data == null) {
            ToastUtils.show(context, context.getResources().getString(R.string.InternetError));
        } else {
            // Non-null data is cast to PayPwdBean, so the model must deliver that type.
            PayPwdBean bean = (PayPwdBean) data;
            int code = bean.getCode();
            if (code == 1) {
                Intent intent = new Intent(context, FirstPwdActivity.class);
                context.startActivity(intent);
            } else {
                String message = bean.getMessage();
                view.showMessage(message);
            }
        }
    }

}
