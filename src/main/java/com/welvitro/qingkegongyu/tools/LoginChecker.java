/*
 * Checks the saved login by asking the server for the user-center basic data through Retrofit. A
 * reply with code 1 is saved in AccountInfo before the listener hears it. check returns at once,
 * and the listener runs later, when Retrofit delivers the callback.
 */
package com.welvitro.qingkegongyu.tools;

import android.content.Context;

import com.welvitro.qingkegongyu.beans.PeopleCenterBean;
import com.welvitro.qingkegongyu.callbacks.ResultListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 登录状态检查：用保存的 token 取个人中心数据（GetBasicData），结果存入 AccountInfo
 */
public class LoginChecker {

    private static LoginChecker instance;

    /**
     * Created on the first call; every later call returns the same object.
     */
    public static LoginChecker getInstance() {
        if (instance == null) {
            instance = new LoginChecker();
        }
        return instance;
    }

    /**
     * The listener gets the server's answer (a PeopleCenterBean), or null when the call fails.
     */
    public void check(Context context, final ResultListener listener) {
        ApiService apiService = RetrofitClient.getRetrofit(context).create(ApiService.class);
        apiService.getUserCenterData("Users/Center.ashx", "GetBasicData").enqueue(new Callback<PeopleCenterBean>() {
            @Override
            public void onResponse(Call<PeopleCenterBean> call, Response<PeopleCenterBean> response) {
                PeopleCenterBean bean = response.body();
                // A null body (for example an HTTP error status) or a code other than 1 skips the
                // save. The listener still gets the bean, so it must check the code itself.
                if (bean != null && bean.getCode() == 1) {
                    AccountInfo.saveUserInfo(bean);
                }
                listener.onResult(bean);
            }

            @Override
            public void onFailure(Call<PeopleCenterBean> call, Throwable t) {
                // A network or conversion failure leaves AccountInfo as it was.
                listener.onResult(null);
            }
        });
    }
}
