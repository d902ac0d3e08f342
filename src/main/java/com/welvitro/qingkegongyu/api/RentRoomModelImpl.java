/*
 * Loads room types for the given type value by sending it with the getRoomTypesByFid command to
 * roomtypes.ashx. The callback receives the parsed RentRoomBean.
 */
package com.welvitro.qingkegongyu.api;

import android.content.Context;

import com.welvitro.qingkegongyu.beans.RentRoomBean;
import com.welvitro.qingkegongyu.contracts.RentRoomContracts.RentRoomPresenter;
import com.welvitro.qingkegongyu.tools.ApiService;
import com.welvitro.qingkegongyu.tools.RetrofitClient;

import retrofit2.Callback;

/**
 * 租房房间列表服务器访问接口
 */
public class RentRoomModelImpl implements RentRoomPresenter {
    private Context context;

    public RentRoomModelImpl(Context context) {
        this.context = context;
    }

    @Override
    public void loadRentRooms(Callback<RentRoomBean> callback, String type) {
        RetrofitClient.getRetrofit(context)
                .create(ApiService.class)
                .requestRentRooms("room/roomtypes.ashx", "getRoomTypesByFid", type)
                .enqueue(callback);
    }
}
