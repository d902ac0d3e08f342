/*
 * Fetches one booking's details. getOrderDetail sends getRoomBookByBId with the id to
 * RoomBook/RoomBook.ashx, and Retrofit converts the reply into an OrderDetailBean for the
 * callback.
 */
package com.welvitro.qingkegongyu.api;

import android.content.Context;
import android.support.v4.util.ArrayMap;

import com.welvitro.qingkegongyu.beans.OrderDetailBean;

import retrofit2.Callback;

import com.welvitro.qingkegongyu.contracts.OrderDetailContract;
import com.welvitro.qingkegongyu.tools.ApiService;
import com.welvitro.qingkegongyu.tools.RetrofitClient;

/**
 * 含义：预订详情的M层
 */

public class OrderDetailModelImpl implements OrderDetailContract.Model {

    private Context context;
    public OrderDetailModelImpl(Context context){
        this.context = context;
    }

    @Override
    public void getOrderDetail(int id,Callback<OrderDetailBean> callback) {
        ArrayMap<String,String> properties = new ArrayMap<>();
        properties.put("cmd","getRoomBookByBId");
        // The int id becomes text through string concatenation, so 42 is sent as "42" and a
        // negative id keeps its minus sign.
        properties.put("bId",id+"");

        RetrofitClient.getRetrofit(context).create(ApiService.class).getOrderDetail("RoomBook/RoomBook.ashx",properties).enqueue(callback);
    }
}
