/*
 * Posts a room viewing form to RoomLook.ashx and hands the parsed NormalBean to the caller's
 * callback.
 */
package com.welvitro.qingkegongyu.api;

import android.content.Context;
import android.support.v4.util.ArrayMap;

import com.welvitro.qingkegongyu.beans.NormalBean;
import com.welvitro.qingkegongyu.contracts.RoomBindContracts.RoomBindPresenter;
import com.welvitro.qingkegongyu.tools.ApiService;
import com.welvitro.qingkegongyu.tools.RetrofitClient;

import retrofit2.Callback;

/**
 * 看房服务器访问接口
 */
public class RoomLookModelImpl implements RoomBindPresenter {
    private Context context;

    public RoomLookModelImpl(Context context) {
        this.context = context;
    }

    @Override
    public void submitForm(ArrayMap<String, String> formData, Callback<NormalBean> callback) {
        // formData is sent as given, so the caller must put the cmd entry and every field in it.
        // This method adds nothing.
        RetrofitClient.getRetrofit(context)
                .create(ApiService.class)
                .requestNormal("RoomLook/RoomLook.ashx", formData)
                .enqueue(callback);
    }
}
