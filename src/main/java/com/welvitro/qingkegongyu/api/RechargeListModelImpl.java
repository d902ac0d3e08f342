/*
 * Requests the recharge records for a room. getRechargeList posts GetRechargeList with roomId and
 * StartNumber to Recharge/Recharge.ashx and gives the raw response to the caller's callback.
 */
package com.welvitro.qingkegongyu.api;

import android.content.Context;
import android.support.v4.util.ArrayMap;

import okhttp3.ResponseBody;

import retrofit2.Callback;

import com.welvitro.qingkegongyu.contracts.CountContract;
import com.welvitro.qingkegongyu.tools.ApiService;
import com.welvitro.qingkegongyu.tools.RetrofitClient;

/**
 * 含义：充值记录的M层
 */

public class RechargeListModelImpl implements CountContract.RechargeListModel {

    private Context context;
    public RechargeListModelImpl(Context context){
        this.context = context;
    }

    public void getRechargeList(String roomId,String startNumber,Callback<ResponseBody> callback) {
            ApiService apiService = RetrofitClient.getRetrofit(context).create(ApiService.class);
            ArrayMap<String,String> params = new ArrayMap<>();
            params.put("cmd","GetRechargeList");
            params.put("roomId",roomId);
            // startNumber is passed unchanged as text, so the caller chooses where the list
            // starts. The server key is StartNumber, with a capital S.
            params.put("StartNumber",startNumber);

            apiService.submitForm("Recharge/Recharge.ashx",params).enqueue(callback);
    }
}
