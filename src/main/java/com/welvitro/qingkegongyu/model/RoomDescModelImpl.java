/*
 * Request helpers for room details. Each method builds an ApiServices proxy from NetUtils for the
 * stored Context, enqueues one call and leaves parsing and errors to the Callback the caller
 * passes in. getData and getImgsData receive beans decoded by Retrofit, while getFloors receives a
 * raw ResponseBody that the caller must read itself.
 */
package com.welvitro.qingkegongyu.model;

import android.content.Context;
import android.support.v4.util.ArrayMap;

import com.welvitro.qingkegongyu.beans.RoomDetailBean;
import com.welvitro.qingkegongyu.beans.RoomDetailPhotoBean;
import com.welvitro.qingkegongyu.contract.RoomDescContract;
import com.welvitro.qingkegongyu.tools.ApiServices;
import com.welvitro.qingkegongyu.tools.NetUtils;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;

public class RoomDescModelImpl implements RoomDescContract.Model {
    private Context mContext;

    public RoomDescModelImpl(Context context) {
        mContext = context;
    }

    @Override
    public void getData(Callback<RoomDetailBean> callback, String id, String stateForWap) {
        ApiServices mApiServices = NetUtils.getInstance(mContext).create(ApiServices.class);
        // id and stateForWap are passed through unchecked.
        Call<RoomDetailBean> call = mApiServices.getRentRoomDetail("room/room.ashx", "getRoomByTypeId", id, stateForWap);
        call.enqueue(callback);
    }

    @Override
    public void getImgsData(Callback<RoomDetailPhotoBean> callback, String typeId) {
        // The type id and the command travel together in one map handed to getRoomDetailPhoto.
        ArrayMap<String, String> hashMap = new ArrayMap<>();
        hashMap.put("typeId", typeId);
        hashMap.put("cmd", "getRTypePhotoByTId");
        ApiServices mApiServices = NetUtils.getInstance(mContext).create(ApiServices.class);
        Call<RoomDetailPhotoBean> call1 = mApiServices.getRoomDetailPhoto("Room/PhotoInfo.ashx", hashMap);
        call1.enqueue(callback);
    }

    @Override
    public void getFloors(int mRoomTypeId, Callback<ResponseBody> callback) {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("cmd", "GetRoomSForReserve");
        // The int is sent as text, so 12 becomes "12".
        params.put("roomtypeid", String.valueOf(mRoomTypeId));
        ApiServices mApiServices = NetUtils.getInstance(mContext).create(ApiServices.class);
        Call<ResponseBody> call = mApiServices.getData("Roombook/roombook.ashx", params);
        call.enqueue(callback);
    }
}
