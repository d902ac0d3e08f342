/*
 * Fetches the room service records. getHistory enqueues GetRoomServiceList on
 * RoomService/RoomService.ashx, and Retrofit converts the reply into a HistoryBean. The result
 * reaches the caller's callback after the request finishes.
 */
package com.welvitro.qingkegongyu.api;

import android.content.Context;

import com.welvitro.qingkegongyu.beans.HistoryBean;

import retrofit2.Callback;

import com.welvitro.qingkegongyu.contracts.HistoryContract;
import com.welvitro.qingkegongyu.tools.ApiService;
import com.welvitro.qingkegongyu.tools.RetrofitClient;

/**
 * 含义：房间服务记录的M层
 */

public class RoomServiceModelImpl implements HistoryContract.Model {

    private Context context;
    public RoomServiceModelImpl(Context context){
        this.context = context;
    }

    @Override
    public void getHistory(Callback<HistoryBean> callback) {
        RetrofitClient.getRetrofit(context).create(ApiService.class).getHistory("RoomService/RoomService.ashx","GetRoomServiceList").enqueue(callback);
    }
}
