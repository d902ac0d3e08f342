/*
 * Sends and checks phone verification codes for the phone number read from SpUtils at
 * construction. clearInput requests a code from "users/login.ashx" and reads Code and Message from
 * the JSON reply. It shows the message for codes 1, 108 and 110, and tells the listener only about
 * code 1. showHint posts a code to "Users/Center.ashx" and passes the listener a parsed
 * PayPwdBean, or null on any failure. Both results arrive in Retrofit callbacks after the method
 * has returned.
 */
package com.welvitro.qingkegongyu.api;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.welvitro.qingkegongyu.beans.PayPwdBean;
import com.welvitro.qingkegongyu.contracts.HighlightContracts;
import com.welvitro.qingkegongyu.callbacks.ResultListener;
import com.welvitro.qingkegongyu.tools.ApiService;
import com.welvitro.qingkegongyu.tools.RetrofitClient;
import com.welvitro.qingkegongyu.tools.SpUtils;
import com.welvitro.qingkegongyu.tools.ToastUtils;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginApi implements HighlightContracts.HighlightPresenter {

    private Context context;
    /**
     * Read once in the constructor with "" as the default, so a phone number saved later is not
     * seen by this instance.
     */
    private final String phone;
    /**
     * May be null, and each use checks it before calling.
     */
    private ResultListener listener;

    public LoginApi(Context context, ResultListener listener) {
        this.context = context;
        this.listener = listener;
        phone = (String) SpUtils.get(context,"phone","");
    }

    @Override
    public void clearInput(){
        ApiService service = RetrofitClient.getRetrofit(context).create(ApiService.class);
        service.sendVerifyCode("users/login.ashx", "GetMobileVC", phone, "2")
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            // Without a body nothing is shown and the listener is not called.
                            if (response != null && response.body() != null) {
                                String result = response.body().string();
                                JSONObject object = new JSONObject(result);
                                // JSONObject.get throws JSONException when Code or Message is
                                // missing. That exception is caught below, where only the stack
                                // trace is printed and the listener is not told.
                                int code = (int) object.get("Code");
                                String message = (String) object.get("Message");
                                // Codes other than 1, 108 and 110 show nothing.
                                switch (code) {
                                    case 1:
                                        ToastUtils.show(context, message);
                                        // The listener receives the Integer 1, the only result
                                        // this path ever reports.
                                        if (null != listener) listener.onResult(1);
                                        break;
                                    case 108:
                                        ToastUtils.show(context, message);
                                        break;
                                    case 110:
                                        ToastUtils.show(context, message);
                                        break;
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    // On a network failure nothing is shown and the listener is not called.
                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                    }
                });
    }

    @Override
    public void showHint(String code){
        RetrofitClient.getRetrofit(context).create(ApiService.class)
                .checkVerifyCode("Users/Center.ashx", "CheckVerifyCode", phone, code)
                .enqueue(new Callback<ResponseBody>(){
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        PayPwdBean payPwdBean;
                        // The listener is called once per response: with the parsed bean, or with
                        // null when the body is missing, reading fails or the JSON is malformed.
                        if (response != null && response.body() != null){
                            try {
                                String result = response.body().string();
                                payPwdBean = new Gson().fromJson(result, PayPwdBean.class);
                                if (null != listener) listener.onResult(payPwdBean);
                            } catch (IOException | JsonSyntaxException e) {
                                if (null != listener) listener.onResult(null);
                                e.printStackTrace();
                            }
                        }else {
                            if (null != listener) listener.onResult(null);
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        if (null != listener) listener.onResult(null);
                    }
                });
    }

}
