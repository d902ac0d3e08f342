/*
 * Sends a lock password change to the server. changePassword builds a three-field form and posts
 * it to LockAndMeter/Ajax.ashx through a Retrofit ApiService made from the stored context. The raw
 * response goes to the caller's callback.
 */
package com.welvitro.qingkegongyu.api;

import android.content.Context;
import android.support.v4.util.ArrayMap;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Callback;

import com.welvitro.qingkegongyu.contracts.PasswordContract;
import com.welvitro.qingkegongyu.contracts.BaseContract;
import com.welvitro.qingkegongyu.tools.ApiService;
import com.welvitro.qingkegongyu.tools.RetrofitClient;

/**
 * 含义：设置门锁密码的M层
 */

public class ChangeLockPasswordModelImpl implements PasswordContract.Model {
    private static final String TAG = "ChangePwdModelImpl";
    private String pendingPassword;
    private Context context;
    private BaseContract.DataView view;

    public ChangeLockPasswordModelImpl(Context context, BaseContract.DataView view){
        this.context = context;
        this.view = view;
    }
    /**
     * A new ApiService is created on each call. enqueue runs the request asynchronously, so the
     * method returns at once and the callback fires later.
     */
    @Override
    public void changePassword(String password, String roomId,Callback<ResponseBody> callback) {
        ApiService apiService = RetrofitClient.getRetrofit(context)
                .create(ApiService.class);
        Map<String,String> params = new ArrayMap<>();
        // The cmd value selects the server action on the shared endpoint. password and roomId are
        // added as given, with no null or empty check.
        params.put("cmd","LockSetPassWord");
        params.put("password",password);
        params.put("roomId",roomId);

        apiService.sendParams("LockAndMeter/Ajax.ashx",params).enqueue(callback);
    }

}
