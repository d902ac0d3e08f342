/*
 * Loads the room service history list by sending cmd GetRoomServiceList to
 * RoomService/RoomService.ashx and delivering the parsed HistoryBean to the callback.
 */
package com.welvitro.qingkegongyu.model;

import android.content.Context;

import com.welvitro.qingkegongyu.beans.HistoryBean;
import com.welvitro.qingkegongyu.contract.HistoryContract;
import com.welvitro.qingkegongyu.tools.ApiServices;
import com.welvitro.qingkegongyu.tools.NetUtils;

import retrofit2.Call;
import retrofit2.Callback;

public class HistoryModelImpl implements HistoryContract.Model {

    private Context mContext;

    public HistoryModelImpl(Context ctx) {
        mContext = ctx;
    }


    @Override
    public void getData(Callback<HistoryBean> callback) {
        // enqueue runs the call asynchronously, so getData returns at once and the result only
        // reaches callback.
        Call<HistoryBean> call = NetUtils.getInstance(mContext).create(ApiServices.class).getHistoryBean("RoomService/RoomService.ashx", "GetRoomServiceList");
        call.enqueue(callback);
    }
}
