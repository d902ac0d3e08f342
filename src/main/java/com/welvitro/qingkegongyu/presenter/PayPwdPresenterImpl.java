/*
 * Runs an identity check through an IdCardCheckModelImpl before the user is sent to a password
 * page. The constructor casts the context to PasswordModel, so it must be an activity implementing
 * that contract or the cast throws ClassCastException. refresh goes through hideProgress, which
 * reads two inputs from the view, checks that neither is empty, and then calls updatePassword. The
 * model answers through onResult. On code 1, onResult starts FirstPwdActivity when the view's
 * getCount is 11, or VerificationCodeActivity when it is 22.
 */
package com.welvitro.qingkegongyu.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.welvitro.qingkegongyu.activities.my.FirstPwdActivity;
import com.welvitro.qingkegongyu.activities.my.VerificationCodeActivity;
import com.welvitro.qingkegongyu.api.IdCardCheckModelImpl;
import com.welvitro.qingkegongyu.beans.PayPwdBean;
import com.welvitro.qingkegongyu.callbacks.ResultListener;
import com.welvitro.qingkegongyu.contracts.PasswordContracts;
import com.welvitro.qingkegongyu.tools.ToastUtils;

public class PayPwdPresenterImpl implements PasswordContracts.PasswordView , ResultListener {
    private Context context;
    private PasswordContracts.PasswordModel view;
    private PasswordContracts.PasswordPresenter model;

    public PayPwdPresenterImpl(Context context) {
        this.context = context;
        this.view = (PasswordContracts.PasswordModel) context;
        showProgress();
    }

    @Override
    public void showProgress() {
        // The model receives this presenter as its ResultListener, so replies arrive in onResult.
        model = new IdCardCheckModelImpl(context,this);
    }

    @Override
    public void hideProgress() {
        String count = view.showError2();
        String pwd = view.close();
        // pwd is checked before count, so when both are empty only the first toast, the name one,
        // appears and no request is sent.
        if (TextUtils.isEmpty(pwd)) {
            ToastUtils.show(context,"姓名不能为空");
        } else if(TextUtils.isEmpty(count)){
            ToastUtils.show(context,"身份证不能为空");
        } else {
            // The view is updated before the request is sent, and updatePassword takes count first
            // and pwd second.
            view.onNoMoreData();
            view.onSubmitSuccess();
            model.updatePassword(count,pwd);
        }
    }

    @Override
    public void refresh() {
        hideProgress();
    }

    /**
     * 身份校验结果，成功后跳转到对应的密码页面
     */
    @Override
    public void onResult(Object bean) {
        // These two view calls run before any branch, so they happen for null, failed and
        // successful results alike.
        view.onSubmitFailure();
        view.onRefreshFinished();
        if (bean == null) {
            ToastUtils.show(context,"网络加载无结果,请重新验证");
        } else {
            PayPwdBean payPwdBean = (PayPwdBean) bean;
            if (payPwdBean.getCode() == 1) {
                int count = view.getCount();
                // The two values are checked by separate ifs; a success with any other count
                // starts no activity.
                if (count == 11) {
                    Intent intent = new Intent(context, FirstPwdActivity.class);
                    context.startActivity(intent);
                }
                if(count == 22) {
                    context.startActivity(new Intent(context,VerificationCodeActivity.class));
                }
            } else {
                String message = payPwdBean.getMessage();
                // A failed check with an empty message shows nothing at all.
                if (!TextUtils.isEmpty(message)) {
                    ToastUtils.show(context,message);
                }
            }
        }
    }
}
