/*
 * Sends a new lock password for a room to LockAndMeter/Ajax.ashx with cmd LockSetPassWord and
 * returns the raw response through the caller's callback.
 */
package com.welvitro.qingkegongyu.model;

import android.content.Context;
import android.support.v4.util.ArrayMap;

import com.welvitro.qingkegongyu.contract.BaseContract;
import com.welvitro.qingkegongyu.contract.ChangePwdContract;
import com.welvitro.qingkegongyu.tools.ApiServices;
import com.welvitro.qingkegongyu.tools.NetUtils;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;

public class ChangePwdModelImpl implements ChangePwdContract.Model {
    private static final String TAG = "ChangePwdModelImpl";
    private Context mContext;
    private String mPwd;
    private BaseContract.Callback mCallback;

    /**
     * Keeps the context used to reach NetUtils, along with the given callback.
     */
    public ChangePwdModelImpl(Context context, BaseContract.Callback callback) {
        mContext = context;
        mCallback = callback;
    }

    @Override
    public void upload(String pwd, String roomId, final Callback<ResponseBody> callBack) {
        ApiServices mApiServices = NetUtils.getInstance(mContext).create(ApiServices.class);
        // The password and room id go into the map unchanged. The request is enqueued
        // asynchronously, so upload returns before callBack is invoked.
        Map<String, String> map = new ArrayMap<>();
        map.put("cmd", "LockSetPassWord");
        map.put("password", pwd);
        map.put("roomId", roomId);

        Call<ResponseBody> responseBodyCall = mApiServices.postpwd("LockAndMeter/Ajax.ashx", map);
        responseBodyCall.enqueue(callBack);
    }

}
