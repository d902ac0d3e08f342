/*
 * Loads all floor information for the house rental screen and asks the server for the version path
 * matching a version code. Each request is enqueued asynchronously, and its parsed bean goes to
 * the caller's callback.
 */
package com.welvitro.qingkegongyu.model;

import android.content.Context;
import android.support.v4.util.ArrayMap;

import com.welvitro.qingkegongyu.beans.RentHousesBean;
import com.welvitro.qingkegongyu.beans.VersionCodeBean;
import com.welvitro.qingkegongyu.contract.RentHouseContract;
import com.welvitro.qingkegongyu.tools.ApiServices;
import com.welvitro.qingkegongyu.tools.NetUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;

public class RentHouseModelImpl implements RentHouseContract.Model {

    private static final String TAG = "RentHouseModelImpl";
    private Context mContext;

    public RentHouseModelImpl(Context ctx) {
        mContext = ctx;
    }

    @Override
    public void getDate(Callback<RentHousesBean> callback) {

        // Sends cmd getAllFloorInfo to room/Floor.ashx, and the reply is parsed into a
        // RentHousesBean.
        Call<RentHousesBean> call = NetUtils.getInstance(mContext).create(ApiServices.class).getRentHouses("room/Floor.ashx", "getAllFloorInfo");
        call.enqueue(callback);
    }

    @Override
    public void checkVersion(int versioncode, Callback<VersionCodeBean> callback) {
        ArrayMap<String, String> hashMap = new ArrayMap<>();
        hashMap.put("cmd", "GetVersionPath");
        // The version code becomes text by concatenation, so 12 is sent as "12".
        hashMap.put("VersionCode", "" + versioncode);
        // The Retrofit instance comes from NetUtils for the stored context, and the ApiServices
        // proxy is created from it.
        Retrofit rt = NetUtils.getInstance(mContext);
        Call<VersionCodeBean> versionCode = rt.create(ApiServices.class).getVersionCode("Version/UserVersion.ashx", hashMap);
        versionCode.enqueue(callback);
    }
}
