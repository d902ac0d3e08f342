/*
 * Loads one room booking by its id from RoomBook/RoomBook.ashx with cmd getRoomBookByBId and hands
 * the parsed OrderDetailBean to the callback.
 */
package com.welvitro.qingkegongyu.model;

import android.content.Context;
import android.support.v4.util.ArrayMap;

import com.welvitro.qingkegongyu.beans.OrderDetailBean;
import com.welvitro.qingkegongyu.contract.OrderDetailContract;
import com.welvitro.qingkegongyu.tools.ApiServices;
import com.welvitro.qingkegongyu.tools.NetUtils;

import retrofit2.Call;
import retrofit2.Callback;

public class OrderDetailModelImpl implements OrderDetailContract.Model {
    private Context mContext;

    public OrderDetailModelImpl(Context ctx) {
        mContext = ctx;
    }

    @Override
    public void getData(int bookid, Callback<OrderDetailBean> callback) {
        ArrayMap<String, String> hashMap = new ArrayMap<>();
        hashMap.put("cmd", "getRoomBookByBId");
        // The booking id is sent as bId text, so 305 becomes "305". The call is enqueued, so
        // getData returns before the result arrives.
        hashMap.put("bId", ""+bookid);
        Call<OrderDetailBean> detail = NetUtils.getInstance(mContext).create(ApiServices.class).getOrderDetail("RoomBook/RoomBook.ashx", hashMap);
        detail.enqueue(callback);
    }
}
