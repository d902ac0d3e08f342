/*
 * Fetches the floor list for the rental screen and checks for a newer app version. Each is one
 * asynchronous Retrofit call whose typed result goes straight to the caller's callback.
 */
package com.welvitro.qingkegongyu.api;

import android.content.Context;
import android.support.v4.util.ArrayMap;

import com.welvitro.qingkegongyu.beans.RentHousesBean;
import com.welvitro.qingkegongyu.beans.VersionCodeBean;
import com.welvitro.qingkegongyu.contracts.RentHouseContracts.RentHousePresenter;
import com.welvitro.qingkegongyu.tools.ApiService;
import com.welvitro.qingkegongyu.tools.RetrofitClient;

import retrofit2.Callback;

/**
 * 租房服务器访问接口
 */
public class RentHouseModelImpl implements RentHousePresenter {
    private static final String TAG = "RentHouseModelImpl";
    private Context context;

    public RentHouseModelImpl(Context context) {
        this.context = context;
    }

    @Override
    public void loadRentHouses(Callback<RentHousesBean> callback) {
        // getAllFloorInfo carries no arguments, and Retrofit parses the reply into RentHousesBean
        // before the callback runs.
        RetrofitClient.getRetrofit(context)
                .create(ApiService.class)
                .requestRentHouses("room/Floor.ashx", "getAllFloorInfo")
                .enqueue(callback);
    }

    @Override
    public void checkVersion(int code, Callback<VersionCodeBean> callback) {
        ArrayMap<String, String> parameters = new ArrayMap<>();
        parameters.put("cmd", "GetVersionPath");
        // The version code goes out as text under VersionCode, so 12 is sent as "12". The reply is
        // parsed into VersionCodeBean.
        parameters.put("VersionCode", "" + code);
        RetrofitClient.getRetrofit(context)
                .create(ApiService.class)
                .requestVersionCode("Version/UserVersion.ashx", parameters)
                .enqueue(callback);
    }
}
