/*
 * Sets the user's withdrawal password on the server. verifyPhone hashes the plain text with
 * CommonTools.md5, posts it with the SetExtractPW command to Center.ashx, and parses the reply
 * into a PayPwdBean. The outcome goes to the ResultListener given to the constructor. Null stands
 * for a network failure, an unreadable body or bad JSON. When the response has no body, nothing is
 * reported.
 */
package com.welvitro.qingkegongyu.api;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.welvitro.qingkegongyu.beans.PayPwdBean;
import com.welvitro.qingkegongyu.callbacks.ResultListener;
import com.welvitro.qingkegongyu.contracts.LoginContracts.LoginPresenter;
import com.welvitro.qingkegongyu.tools.ApiService;
import com.welvitro.qingkegongyu.tools.CommonTools;
import com.welvitro.qingkegongyu.tools.RetrofitClient;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 设置提现密码服务器访问接口
 */
public class PayPwdModelImpl implements LoginPresenter {
    private Context context;
    /**
     * Receives a PayPwdBean or null, delivered from the Retrofit callback.
     */
    private ResultListener callback;

    public PayPwdModelImpl(Context context, ResultListener callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void verifyPhone(String pwd) {
        // Only the hash is sent, never pwd itself. pwd must not be null, and getBytes uses the
        // default charset, which is UTF-8 on Android.
        String newPwd = CommonTools.md5(pwd.getBytes());
        ApiService apiService = RetrofitClient.getRetrofit(context).create(ApiService.class);
        Map<String, String> parameters = new HashMap<>();
        parameters.put("cmd", "SetExtractPW");
        parameters.put("ExtractPW", newPwd);
        apiService.submitBody("Users/Center.ashx", parameters).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Retrofit's body() is null for non-2xx responses, and then this callback reports
                // nothing.
                ResponseBody body = response.body();
                if(null != body) {
                    try {
                        String responseString = body.string();
                        Gson gson = new Gson();
                        PayPwdBean responseBean = gson.fromJson(responseString, PayPwdBean.class);
                        if(null != callback) {
                            callback.onResult(responseBean);
                        } else {
                            callback.onResult(null);
                        }
                    } catch (IOException | JsonSyntaxException e) {
                        // A read or parse failure is reported to the listener as null.
                        callback.onResult(null);
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                callback.onResult(null);
            }
        });
    }
}
