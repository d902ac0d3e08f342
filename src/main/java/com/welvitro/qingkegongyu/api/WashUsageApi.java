/*
 * Asks "Laundry/Laundry.ashx" for the current user's laundry use with command getLaundryByUserId
 * and delivers the reply parsed as UseingWash. Unlike the other classes here, it implements no
 * contract, so callers hold this type directly.
 */
package com.welvitro.qingkegongyu.api;

import android.content.Context;

import com.welvitro.qingkegongyu.beans.UseingWash;
import com.welvitro.qingkegongyu.tools.ApiService;
import com.welvitro.qingkegongyu.tools.RetrofitClient;

import retrofit2.Callback;

public class WashUsageApi {

    private Context context;

    public WashUsageApi(Context context) {
        this.context = context;
    }

    public void getUserLaundry(Callback<UseingWash> callback) {
        ApiService apiService = RetrofitClient.getRetrofit(context).create(ApiService.class);
        apiService.getLaundryByUserId("Laundry/Laundry.ashx","getLaundryByUserId")
                .enqueue(callback);
    }


}
