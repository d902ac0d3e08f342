/*
 * Fetches all floor data for the main screen and sends the installed version code to the server.
 * Both requests are enqueued asynchronously and answered through the caller's callbacks as parsed
 * beans.
 */
package com.welvitro.qingkegongyu.model;

import android.content.Context;
import android.support.v4.util.ArrayMap;

import com.welvitro.qingkegongyu.beans.RentHousesBean;
import com.welvitro.qingkegongyu.beans.VersionCodeBean;
import com.welvitro.qingkegongyu.contract.MainContract;
import com.welvitro.qingkegongyu.tools.ApiServices;
import com.welvitro.qingkegongyu.tools.NetUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;

public class MainModelImpl implements MainContract.Model {

    private static final String TAG = "RentHouseModelImpl";
    private Context mContext;

    public MainModelImpl(Context ctx) {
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
        // The int version code is sent as text, so 57 becomes "57", together with cmd
        // GetVersionPath; the reply is parsed into a VersionCodeBean.
        hashMap.put("VersionCode", "" + versioncode);
        // The Retrofit instance is taken from NetUtils for the stored context before the
        // ApiServices proxy is created.
        Retrofit rt = NetUtils.getInstance(mContext);
        Call<VersionCodeBean> versionCode = rt.create(ApiServices.class).getVersionCode("Version/UserVersion.ashx", hashMap);
        versionCode.enqueue(callback);
    }
}
