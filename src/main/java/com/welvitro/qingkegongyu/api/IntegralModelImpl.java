/*
 * Queries the user's points items from AccountIntegral.ashx through the MeterReadingPresenter
 * method and hands the raw body to the caller's callback.
 */
package com.welvitro.qingkegongyu.api;

import android.content.Context;

import com.welvitro.qingkegongyu.contracts.MeterReadingContracts.MeterReadingPresenter;
import com.welvitro.qingkegongyu.tools.ApiService;
import com.welvitro.qingkegongyu.tools.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Callback;

/**
 * 积分服务器访问接口
 */
public class IntegralModelImpl implements MeterReadingPresenter {
    private Context context;

    public IntegralModelImpl(Context context) {
        this.context = context;
    }

    @Override
    public void submitMeterReading(int roomId, int period, int payRecordId, String payRecord, int periods, Callback<ResponseBody> callback) {
        ApiService apiService = RetrofitClient.getRetrofit(context).create(ApiService.class);
        Map<String, String> parameters = new HashMap<>();
        parameters.put("cmd", "GetUserIntegralArticleInfo");
        // Arguments are sent under the server's field names rather than their own: roomId as page,
        // period as state, payRecordId as category, payRecord as HaveMinimum and periods as
        // Minimum. IntegralArticleInfotype is always 1.
        parameters.put("page", "" + roomId);
        parameters.put("state", "" + period);
        parameters.put("category", "" + payRecordId);
        parameters.put("IntegralArticleInfotype", "1");
        parameters.put("HaveMinimum", payRecord);
        parameters.put("Minimum", "" + periods);
        apiService.requestBody("Users/AccountIntegral.ashx", parameters).enqueue(callback);
    }
}
