/*
 * Sends a room viewing request. makeOrder posts the caller's map to the RoomLook handler, and
 * Retrofit decodes the reply into the NormalBean passed to the caller's Callback.
 */
package com.welvitro.qingkegongyu.model;

import android.content.Context;
import android.support.v4.util.ArrayMap;

import com.welvitro.qingkegongyu.beans.NormalBean;
import com.welvitro.qingkegongyu.contract.RoomWatchContract;
import com.welvitro.qingkegongyu.tools.ApiServices;
import com.welvitro.qingkegongyu.tools.NetUtils;

import retrofit2.Call;
import retrofit2.Callback;

public class RoomWatchModelImpl implements RoomWatchContract.Model {
    private Context mContext;

    public RoomWatchModelImpl(Context context) {
        mContext = context;
    }

    @Override
    public void makeOrder(ArrayMap<String, String> arrayMap, Callback<NormalBean> callBack) {
        ApiServices mApiServices = NetUtils.getInstance(mContext).create(ApiServices.class);
        Call<NormalBean> call = mApiServices.makeWatchOrder("RoomLook/RoomLook.ashx", arrayMap);
        call.enqueue(callBack);
    }
}
