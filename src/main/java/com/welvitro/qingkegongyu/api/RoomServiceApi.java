/*
 * Files a room-service request for the room stored under "order_room_id" in SpUtils. It sends the
 * type id, the remark and that room's id to "RoomService/RoomService.ashx" and hands the raw body
 * to the callback.
 */
package com.welvitro.qingkegongyu.api;

import android.content.Context;
import android.support.v4.util.ArrayMap;

import com.welvitro.qingkegongyu.beans.OrderRoomsBean;
import com.welvitro.qingkegongyu.contracts.PaymentContract;
import com.welvitro.qingkegongyu.tools.ApiService;
import com.welvitro.qingkegongyu.tools.RetrofitClient;
import com.welvitro.qingkegongyu.tools.SpUtils;

import okhttp3.ResponseBody;

import retrofit2.Callback;

public class RoomServiceApi implements PaymentContract.Model {

    Context context;

    public RoomServiceApi(Context context) {
        this.context = context;
    }

    @Override
    public void requestPayment(String remark, Callback<ResponseBody> callback, String id) {
        // Falls back to a new OrderRoomsBean when nothing is stored, so the request still goes out
        // with whatever getRoomId returns for that bean. The cast expects SpUtils to hand back an
        // OrderRoomsBean for this key.
        OrderRoomsBean bean = (OrderRoomsBean) SpUtils.get(context,"order_room_id",new OrderRoomsBean());
        ApiService apiService = RetrofitClient.getRetrofit(context).create(ApiService.class);
        ArrayMap<String,String> params = new ArrayMap<>();
        params.put("cmd", "AddRoomService");
        // The id argument, the last parameter, is sent as typeid, and the remark is sent as given.
        params.put("typeid", id);
        params.put("remark", remark);
        params.put("roomid", bean.getRoomId());
        apiService.addRoomService("RoomService/RoomService.ashx",params)
                .enqueue(callback);
    }

}
