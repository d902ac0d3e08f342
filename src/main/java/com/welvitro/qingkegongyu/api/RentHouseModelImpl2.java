/*
 * Holds the requests for floor listings and app version checks. getRentHouses fetches all floor
 * info. checkVersion and checkVersionByName both post to Version/UserVersion.ashx; they differ in
 * the command and in whether a version code or a version name is sent. Every reply is converted to
 * a bean by Retrofit and passed to the caller's callback.
 */
package com.welvitro.qingkegongyu.api;

import android.content.Context;
import android.support.v4.util.ArrayMap;

import com.welvitro.qingkegongyu.beans.RentHousesBean;
import com.welvitro.qingkegongyu.beans.VersionCodeBean;

import retrofit2.Callback;

import com.welvitro.qingkegongyu.contracts.RentContract;
import com.welvitro.qingkegongyu.tools.ApiService;
import com.welvitro.qingkegongyu.tools.RetrofitClient;

/**
 * 含义：房源楼层信息及版本检查的M层
 */

public class RentHouseModelImpl2 implements RentContract.Model {

    private static final String TAG = "RentHouseModelImpl";
    private Context context;

    public RentHouseModelImpl2(Context context){
        this.context = context;
    }
    @Override
    public void getRentHouses(Callback<RentHousesBean> callback) {
            RetrofitClient.getRetrofit(context).create(ApiService.class).
                    getRentHouses("room/Floor.ashx","getAllFloorInfo").
                    enqueue(callback);
    }

    @Override
    public void checkVersion(int version,Callback<VersionCodeBean> callback) {
        ArrayMap<String,String> params = new ArrayMap<>();
        params.put("cmd","GetVersionPath");
        // The int code is turned into text by concatenation, so 12 is sent as "12".
        params.put("VersionCode",version+"");

        RetrofitClient.getRetrofit(context).create(ApiService.class).
                getVersion("Version/UserVersion.ashx",params).
                enqueue(callback);
    }



    @Override
    public void checkVersionByName(String version, Callback<VersionCodeBean> callback) {
        ArrayMap<String,String> params = new ArrayMap<>();
        params.put("cmd","GetVersionPatch");
        // Concatenating with an empty string turns a null version into the text "null" instead of
        // throwing.
        params.put("VersionName",version+"");

        RetrofitClient.getRetrofit(context).create(ApiService.class).
                getVersion("Version/UserVersion.ashx",params).
                enqueue(callback);
    }
}
