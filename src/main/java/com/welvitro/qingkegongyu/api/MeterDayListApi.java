/*
 * Posts a day-by-day meter list request for a room to "LockAndMeter/Ajax.ashx" and hands back the
 * raw response body.
 */
package com.welvitro.qingkegongyu.api;

import android.content.Context;

import com.welvitro.qingkegongyu.contracts.ListContract;
import com.welvitro.qingkegongyu.tools.ApiService;
import com.welvitro.qingkegongyu.tools.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Callback;

public class MeterDayListApi implements ListContract.Model {

    private Context context;

    public MeterDayListApi(Context context) {
        this.context = context;
    }

    public void getDayOfMeterList(String id,String number, Callback<ResponseBody> callback) {
        ApiService apiService = RetrofitClient.getRetrofit(context).create(ApiService.class);
        Map<String, String> map = new HashMap<>();
        map.put("cmd", "GetDayOfMeterList");
        // id is sent as roomid and number as StartNumber, both as given. A HashMap accepts null
        // values, so nulls are not rejected here.
        map.put("roomid", id);
        map.put("StartNumber", number);
        apiService.post("LockAndMeter/Ajax.ashx", map).enqueue(callback);
    }

}
