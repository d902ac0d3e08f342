/*
 * Submits a room service request. pushServe reads the saved order room from preferences, builds an
 * AddRoomService form with the type, the remark text and that room's id, and posts it. The reply
 * is left to the caller's Callback.
 */
package com.welvitro.qingkegongyu.model;

import android.content.Context;
import android.support.v4.util.ArrayMap;

import com.welvitro.qingkegongyu.beans.OrderRoomsBean;
import com.welvitro.qingkegongyu.contract.WeiXiuContract;
import com.welvitro.qingkegongyu.tools.ApiServices;
import com.welvitro.qingkegongyu.tools.NetUtils;
import com.welvitro.qingkegongyu.tools.SPutils;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;

public class WeiXiuModelImpl implements WeiXiuContract.Model {
    Context mContext;

    public WeiXiuModelImpl(Context context) {
        mContext = context;
    }

    @Override
    public void pushServe(String str, Callback<ResponseBody> callBack, String type) {
        // A new OrderRoomsBean is passed as the default and the result is cast to OrderRoomsBean.
        // Its room id becomes the roomid field.
        OrderRoomsBean bean = (OrderRoomsBean) SPutils.get(mContext, "order_room_id", new OrderRoomsBean());
        ArrayMap<String, String> param = new ArrayMap<>();
        param.put("cmd", "AddRoomService");
        // type becomes typeid and str becomes remark, both put as given.
        param.put("typeid", type);
        param.put("remark", str);
        param.put("roomid", bean.getRoomId());
        ApiServices mApiServices = NetUtils.getInstance(mContext).create(ApiServices.class);
        Call<ResponseBody> call = mApiServices.getDataByPost("RoomService/RoomService.ashx", param);
        call.enqueue(callBack);
    }
}
