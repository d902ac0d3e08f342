/*
 * Wraps two requests to the same RoomBook handler. getData lists bookings decoded into
 * TenementBean. cancleOrder sends CancelRoomBook with a booking id and returns a raw ResponseBody.
 * Each builds a fresh ApiServices proxy and gives the caller's Callback to enqueue, so parsing and
 * errors stay with the caller.
 */
package com.welvitro.qingkegongyu.model;

import android.content.Context;
import android.support.v4.util.ArrayMap;

import com.welvitro.qingkegongyu.beans.TenementBean;
import com.welvitro.qingkegongyu.contract.TenementContract;
import com.welvitro.qingkegongyu.tools.ApiServices;
import com.welvitro.qingkegongyu.tools.NetUtils;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;

public class TenementModelImpl implements TenementContract.Model {
    private Context mContext;

    public TenementModelImpl(Context context) {
        mContext = context;
    }

    @Override
    public void getData(Callback<TenementBean> callback) {
        final ApiServices mApiServices = NetUtils.getInstance(mContext).create(ApiServices.class);
        // The path here is spelled "RoomBook/RoomBook.ashx", the same as in cancleOrder.
        Call<TenementBean> call = mApiServices.getTenement("RoomBook/RoomBook.ashx", "getRoomBookListByUId");
        call.enqueue(callback);
    }

    @Override
    public void cancleOrder(String id, Callback<ResponseBody> callback) {
        final ApiServices mApiServices = NetUtils.getInstance(mContext).create(ApiServices.class);
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("cmd", "CancelRoomBook");
        map.put("id", id);
        // Uses the map overload of getData, whereas the list request above passes its command as a
        // separate string.
        Call<ResponseBody> call = mApiServices.getData("RoomBook/RoomBook.ashx", map);
        call.enqueue(callback);
    }
}
