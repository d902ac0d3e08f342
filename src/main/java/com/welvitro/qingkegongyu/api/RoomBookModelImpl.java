/*
 * Covers room booking requests on Roombook/roombook.ashx. They fetch a room's reservation info,
 * fetch the payment options for a floor, create a booking, and post GetRoomSForReserve from
 * cancelOrder. Each method builds a new ApiService from the stored context and enqueues one
 * asynchronous request whose reply goes to the caller's callback.
 */
package com.welvitro.qingkegongyu.api;

import android.content.Context;
import android.support.v4.util.ArrayMap;

import com.welvitro.qingkegongyu.beans.PaymentTypeBean;
import com.welvitro.qingkegongyu.beans.RoomOrderDetail;

import okhttp3.ResponseBody;

import retrofit2.Callback;

import com.welvitro.qingkegongyu.contracts.RoomOrderContract;
import com.welvitro.qingkegongyu.tools.ApiService;
import com.welvitro.qingkegongyu.tools.RetrofitClient;

/**
 * 含义：房间预订的M层
 */

public class RoomBookModelImpl implements RoomOrderContract.Model {

    Context context;
    public RoomBookModelImpl(Context context){
        this.context = context;
    }

    /**
     * The int argument is converted with String.valueOf and sent under the key roomtypeid.
     */
    @Override
    public void cancelOrder(int roomId,Callback<ResponseBody> callback) {
        ArrayMap<String,String> properties = new ArrayMap<>();
        properties.put("cmd","GetRoomSForReserve");
        properties.put("roomtypeid",String.valueOf(roomId));

        RetrofitClient.getRetrofit(context).create(ApiService.class).submitForm("Roombook/roombook.ashx",properties).enqueue(callback);
    }

    @Override
    public void getRoomOrder(int roomId,Callback<RoomOrderDetail> callback) {
        RetrofitClient.getRetrofit(context).create(ApiService.class).getRoomOrderDetail("Roombook/roombook.ashx","GetRoomInfoForReserve",String.valueOf(roomId)).enqueue(callback);
    }

    @Override
    public void getPaymentTypes(String floorId,Callback<PaymentTypeBean> callback) {
        RetrofitClient.getRetrofit(context).create(ApiService.class).getPaymentTypes("Roombook/roombook.ashx","GetRoomConfig",floorId).enqueue(callback);
    }

    /**
     * payMode and timeIndex are sent as decimal text under paymenttype and leaseTime, so payMode 1
     * and timeIndex 3 become "1" and "3". name, phone and roomId go as given, with no checks.
     */
    @Override
    public void createOrder(String name, String phone, String roomId, int payMode, int timeIndex,Callback<ResponseBody> callback) {
        ArrayMap<String,String> params = new ArrayMap<>();
        params.put("cmd","AddRoomBook");
        params.put("name",name);
        params.put("phone",phone);
        params.put("roomId",roomId);
        params.put("paymenttype",payMode+"");
        params.put("leaseTime",timeIndex+"");

        RetrofitClient.getRetrofit(context).create(ApiService.class).submitForm("Roombook/roombook.ashx",params).enqueue(callback);
    }
}
