/*
 * Sends two requests to users/login.ashx. getCheckCode asks for a mobile verification code for a
 * phone number, and login submits that number with a code and an invite code. Each request's raw
 * response goes to the caller's callback.
 */
package com.welvitro.qingkegongyu.model;

import android.content.Context;

import com.welvitro.qingkegongyu.contract.LoginContract;
import com.welvitro.qingkegongyu.tools.ApiServices;
import com.welvitro.qingkegongyu.tools.NetUtils;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;

public class LoginModelImpl implements LoginContract.Model {
    private static final String TAG = "RentHouseModelImpl";
    private Context mContext;

    public LoginModelImpl(Context ctx) {
        mContext = ctx;
    }

    @Override
    public void getCheckCode(String phoneNumber,Callback<ResponseBody> callback) {
        Call<ResponseBody> call = NetUtils.getInstance(mContext).create(ApiServices.class).getCheckCode("users/login.ashx", "GetMobileVC", phoneNumber);
        call.enqueue(callback);
    }

    @Override
    public void login(String checkCode, Callback<ResponseBody> callback, String phoneNumber, String inviteCode) {
        ApiServices apiServices = NetUtils.getInstance(mContext).create(ApiServices.class);

        // The arguments go to ApiServices.login by position: endpoint, cmd, phone number, check
        // code, the fixed string "2" and the invite code. Their order must match that method's
        // parameters.
        Call<ResponseBody> call = apiServices.login("users/login.ashx", "LoginByMobileVCApp", phoneNumber, checkCode, "2",  inviteCode);
        call.enqueue(callback);
    }
}
