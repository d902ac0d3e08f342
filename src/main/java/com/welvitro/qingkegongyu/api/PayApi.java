/*
 * Sends two payment requests. getConfirmInfo posts an id with cmd CheckPay to "Pay/Pay.ashx", and
 * submitConfirm asks "WeiXin/WeiXin.ashx" for payment parameters of type 10. Both return the raw
 * body.
 */
package com.welvitro.qingkegongyu.api;

import android.content.Context;
import android.support.v4.util.ArrayMap;

import com.welvitro.qingkegongyu.contracts.ConfirmContract;
import com.welvitro.qingkegongyu.tools.ApiService;
import com.welvitro.qingkegongyu.tools.RetrofitClient;

import okhttp3.ResponseBody;

import retrofit2.Callback;

public class PayApi implements ConfirmContract.Model {

    Context context;

    public PayApi(Context context) {
        this.context = context;
    }

    @Override
    public void getConfirmInfo(String id, Callback<ResponseBody> callback) {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("cmd", "CheckPay");
        params.put("id", id);
        RetrofitClient.getRetrofit(context).create(ApiService.class)
                .post("Pay/Pay.ashx", params)
                .enqueue(callback);
    }


    @Override
    public void submitConfirm(String willPayId, String payId, Callback<ResponseBody> callback) {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("cmd", "GetPayParams");
        // payId is sent as roombookid. willPayId is already a String, so appending "" only turns
        // null into "null".
        map.put("roombookid", payId);
        map.put("willpayid", willPayId + "");
        map.put("type", "10");
        map.put("plat", "2");
        RetrofitClient.getRetrofit(context).create(ApiService.class)
                .post("WeiXin/WeiXin.ashx", map).enqueue(callback);
    }

}
