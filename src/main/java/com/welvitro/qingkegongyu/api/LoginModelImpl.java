/*
 * Wraps the mobile login requests on users/login.ashx. postForm sends GetMobile with a mobile and
 * a code, postFiles logs in with LoginByMobileVCApp and a verification code, and clearCache
 * delegates to CommonTools with the stored context. Both requests run asynchronously and report
 * only through the caller's callback.
 */
package com.welvitro.qingkegongyu.api;

import android.content.Context;

import okhttp3.ResponseBody;

import retrofit2.Callback;

import com.welvitro.qingkegongyu.contracts.TransferContract;
import com.welvitro.qingkegongyu.tools.CommonTools;
import com.welvitro.qingkegongyu.tools.RetrofitClient;
import com.welvitro.qingkegongyu.tools.ApiService;

/**
 * 含义：手机号登录的M层
 */

public class LoginModelImpl implements TransferContract.Model {

    private static final String TAG = "RentHouseModelImpl";
    private Object cache;
    private Context context;

    public LoginModelImpl(Context context){
        this.context = context;
    }

    @Override
    public void postForm(String mobile,String code,Callback<ResponseBody> callback) {
        RetrofitClient.getRetrofit(context).create(ApiService.class).
                sendMobileRequest("users/login.ashx","GetMobile",mobile, code, "2").
                enqueue(callback);
    }

    /**
     * The argument order differs from the service call: verityCode is sent before mobile, and flag
     * is passed through as given.
     */
    @Override
    public void postFiles(String mobile, Callback<ResponseBody> callback,String verityCode,String flag) {
        RetrofitClient.getRetrofit(context).create(ApiService.class).
                loginByMobile("users/login.ashx","LoginByMobileVCApp",verityCode,mobile,"2",flag).
                enqueue(callback);
    }

    public void clearCache(){
        CommonTools.clearCache(context);
    }
}
