/*
 * Requests meter information for one room from "LockAndMeter/Ajax.ashx", taking the room id and
 * name from the given OrderRoomsBean, and delivers the reply parsed as an ElecBean.
 */
package com.welvitro.qingkegongyu.api;

import android.content.Context;
import android.support.v4.util.ArrayMap;

import com.welvitro.qingkegongyu.beans.ElecBean;
import com.welvitro.qingkegongyu.beans.OrderRoomsBean;
import com.welvitro.qingkegongyu.contracts.ElecContract;
import com.welvitro.qingkegongyu.tools.ApiService;
import com.welvitro.qingkegongyu.tools.RetrofitClient;

import retrofit2.Callback;

public class ElecMeterApi implements ElecContract.Model {

    private Context context;

    public ElecMeterApi(Context context) {
        this.context = context;
    }

    @Override
    public void getElecBill(Callback<ElecBean> callback, OrderRoomsBean bean) {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("cmd", "GetMeterInfo");
        // bean must be non-null, since both of its fields are read before any request is made.
        params.put("RoomId", bean.getRoomId());
        params.put("RoomName", bean.getRoomName());
        RetrofitClient.getRetrofit(context).create(ApiService.class)
                .getMeterInfo("LockAndMeter/Ajax.ashx", params)
                .enqueue(callback);
    }

}
