/*
 * Fetches one page of account record statistics from the server and hands the parsed result to a
 * DataView listener. onSelect builds form parameters with a fixed page size of 10 and paging
 * switched on, then enqueues the request through ApiService. Each callback reports to the listener
 * once. A null result covers a network failure, a missing body, an unreadable body, or JSON that
 * cannot be parsed into AccountDetailBean.
 */
package com.welvitro.qingkegongyu.api;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.welvitro.qingkegongyu.beans.AccountDetailBean;
import com.welvitro.qingkegongyu.contracts.RoomContract.SelectView;
import com.welvitro.qingkegongyu.contracts.BaseContract.DataView;
import com.welvitro.qingkegongyu.tools.ApiService;
import com.welvitro.qingkegongyu.tools.RetrofitClient;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 账户记录统计服务器访问接口
 */
public class AccountModelImpl implements SelectView {
    private Context context;
    /**
     * Receives the parsed page or null. It may itself be null, and then results are simply
     * dropped.
     */
    private DataView listener;

    public AccountModelImpl(Context context, DataView listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onSelect(int startNumber) {
        ApiService apiService = RetrofitClient.getRetrofit(context).create(ApiService.class);
        Map<String, String> parameters = new HashMap<>();
        parameters.put("cmd", "GetAccountRecordStatistics");
        // startNumber is sent unchanged as text, so the caller decides the offset of each page of
        // 10.
        parameters.put("StartNumber", String.valueOf(startNumber));
        parameters.put("pageSize", "10");
        parameters.put("IsPage", "1");
        apiService.requestBody("users/AccountRecordStatistics.ashx", parameters).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Retrofit's body() is null for non-2xx responses. In that case responseBean stays
                // null and the listener is still called.
                ResponseBody body = response.body();
                AccountDetailBean responseBean = null;
                if(null != body) {
                    try {
                        // string() reads the whole body. A read error or malformed JSON is caught
                        // and leaves responseBean null.
                        String responseString = body.string();
                        responseBean = new Gson().fromJson(responseString, AccountDetailBean.class);
                    } catch (IOException | JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                }
                if(null != listener) {
                    listener.onData(responseBean);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if(null != listener) {
                    listener.onData(null);
                }
            }
        });
    }
}
