/*
 * Sends two card binding commands to Users/UserTiedcardInfo.ashx. getSimple posts
 * ReacquireTiedCard, and getSimpleInfo posts CompleteTiedCard with a validation code. Each builds
 * a fresh ApiService, and Retrofit converts the replies into SimpleBean and SimpleBean2
 * respectively for the caller's callbacks.
 */
package com.welvitro.qingkegongyu.api;

import android.content.Context;
import android.support.v4.util.ArrayMap;

import com.welvitro.qingkegongyu.beans.SimpleBean;
import com.welvitro.qingkegongyu.beans.SimpleBean2;

import retrofit2.Callback;

import com.welvitro.qingkegongyu.contracts.SimpleContract;
import com.welvitro.qingkegongyu.tools.ApiService;
import com.welvitro.qingkegongyu.tools.RetrofitClient;

/**
 * 含义：绑卡的M层
 */

public class TiedCardModelImpl implements SimpleContract.Model {

    private Context context;
    public TiedCardModelImpl(Context context){
        this.context = context;
    }

    @Override
    public void getSimple(Callback<SimpleBean> callback) {
        ApiService apiService = RetrofitClient.getRetrofit(context)
                .create(ApiService.class);
        ArrayMap<String,String> params = new ArrayMap<>();
        params.put("cmd","ReacquireTiedCard");
        apiService.getSimpleResult("Users/UserTiedcardInfo.ashx",params).enqueue(callback);
    }

    @Override
    public void getSimpleInfo(String validateCode,Callback<SimpleBean2> callback) {
        ApiService apiService = RetrofitClient.getRetrofit(context)
                .create(ApiService.class);
        ArrayMap<String,String> params = new ArrayMap<>();
        params.put("cmd","CompleteTiedCard");
        // validateCode goes into the form unchanged. This reply type differs from getSimple's, so
        // the two calls use separate service methods.
        params.put("validateCode",validateCode);
        apiService.getSimpleResult2("Users/UserTiedcardInfo.ashx",params).enqueue(callback);
    }
}
