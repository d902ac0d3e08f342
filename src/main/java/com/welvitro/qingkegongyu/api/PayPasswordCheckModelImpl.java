/*
 * Checks a pay password with the server. onQuery hashes the given text with CommonTools.md5 and
 * posts it as ExtractPW with the CheckPassword command to Users/Center.ashx. It then parses the
 * JSON reply into a PayPwdBean with Gson. The outcome goes only to the ResultListener passed to
 * the constructor, from the Retrofit callback after the request finishes.
 */
package com.welvitro.qingkegongyu.api;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.welvitro.qingkegongyu.beans.PayPwdBean;
import com.welvitro.qingkegongyu.callbacks.ResultListener;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.welvitro.qingkegongyu.contracts.ProfileContract;
import com.welvitro.qingkegongyu.tools.ApiService;
import com.welvitro.qingkegongyu.tools.CommonTools;
import com.welvitro.qingkegongyu.tools.RetrofitClient;

/**
 * 含义：校验支付密码
 */

public class PayPasswordCheckModelImpl implements ProfileContract.Presenter {

    private Context context;
    private ResultListener listener;
    public PayPasswordCheckModelImpl(Context context, ResultListener listener){
        this.context = context;
        this.listener = listener;
    }

    /**
     * The version argument is hashed, not sent as it is. getBytes uses the platform default
     * charset, which is UTF-8 on Android, and a null argument throws NullPointerException before
     * any request is made.
     */
    @Override
    public void onQuery(String version) {
        ApiService apiService = RetrofitClient.getRetrofit(context).create(ApiService.class);
        Map<String, String> params = new HashMap<>();
        params.put("cmd","CheckPassword");
        params.put("ExtractPW", CommonTools.md5(version.getBytes()));
        apiService.submitQuery("Users/Center.ashx",params).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // The result reaches listener in one of two forms: the parsed PayPwdBean, or null
                // when the body is missing or cannot be read, or the call fails.
                try {
                    ResponseBody body = response.body();
                    if (body == null) {
                        listener.onResult(null);
                        return;
                    }
                    // string() reads and closes the body, so it can be called only once per
                    // response.
                    String resultStr = body.string();
                    Gson gson = new Gson();

                    PayPwdBean pwdBean= gson.fromJson(resultStr, PayPwdBean.class);
                    if(listener != null){
                        listener.onResult(pwdBean);
                    }else {
                        listener.onResult(null);
                    }
                } catch (IOException | JsonSyntaxException e) {
                    listener.onResult(null);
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
