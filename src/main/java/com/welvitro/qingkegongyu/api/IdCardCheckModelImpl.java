/*
 * Checks an ID card number and name against the server. updatePassword enqueues a CheckIdCard
 * request, reads the reply as text, parses it into a PayPwdBean with Gson and passes it to the
 * ResultListener given at construction. Results come back to the caller only through that
 * listener, and only after the request has finished.
 */
package com.welvitro.qingkegongyu.api;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.welvitro.qingkegongyu.beans.PayPwdBean;
import com.welvitro.qingkegongyu.callbacks.ResultListener;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.welvitro.qingkegongyu.contracts.PasswordContracts;
import com.welvitro.qingkegongyu.tools.ApiService;
import com.welvitro.qingkegongyu.tools.RetrofitClient;

/**
 * 含义：校验身份证信息
 */

public class IdCardCheckModelImpl implements PasswordContracts.PasswordPresenter {

    private Context context;
    private ResultListener listener;
    public IdCardCheckModelImpl(Context context, ResultListener listener){
            this.context = context;
            this.listener = listener;
    }

    /**
     * idCard and name are sent to checkIdCard in that order, together with the fixed command
     * string. Nothing is returned here; the outcome arrives later on the listener.
     */
    @Override
    public void updatePassword(String idCard,String name) {
        RetrofitClient.getRetrofit(context).create(ApiService.class).checkIdCard("CheckIdCard",idCard,name).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // A read error is only printed, and listener is not called in that case. A missing
                // body and onFailure, by contrast, pass null.
                try {
                    ResponseBody body = response.body();
                    if (body == null) {
                        listener.onResult(null);
                        return;
                    }
                    // string() reads and closes the whole body, so it can be called only once per
                    // response; the text is kept in resultStr for parsing.
                    String resultStr = body.string();
                    Gson gson = new Gson();

                    // Reply JSON that does not fit PayPwdBean makes Gson throw
                    // JsonSyntaxException, which lands in the catch below. An empty string parses
                    // to null, and that null is what reaches the listener.
                    PayPwdBean pwdBean= gson.fromJson(resultStr, PayPwdBean.class);
                    if(listener != null){
                        listener.onResult(pwdBean);
                    }else {
                        listener.onResult(null);
                    }
                } catch (IOException | JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                listener.onResult(null);
            }
        });
    }
}
