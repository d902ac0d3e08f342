/*
 * Posts a laundry command with cmd "TExcuting" to "Laundry/Laundry.ashx", sending the given id
 * under the key laid, and hands the raw response body to the caller.
 */
package com.welvitro.qingkegongyu.api;

import android.content.Context;
import android.support.v4.util.ArrayMap;

import com.welvitro.qingkegongyu.contracts.CancelContracts;
import com.welvitro.qingkegongyu.tools.ApiService;
import com.welvitro.qingkegongyu.tools.RetrofitClient;

import okhttp3.ResponseBody;

import retrofit2.Callback;

public class LaundryApi implements CancelContracts.CancelPresenter {

    private Context context;

    public LaundryApi(Context context) {
        this.context = context;
    }

    @Override
    public void cancelRental(int id, Callback<ResponseBody> callback) {
        ApiService apiService = RetrofitClient.getRetrofit(context).create(ApiService.class);
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("cmd", "TExcuting");
        // The int id becomes decimal text, so 42 is sent as "42".
        params.put("laid", id + "");
        apiService.post("Laundry/Laundry.ashx", params).enqueue(callback);
    }

}
