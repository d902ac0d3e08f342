/*
 * Fetches the housekeeper record with command GetHouseKeeper from "HouseKeeper/HouseKeeper.ashx"
 * and delivers it to the callback parsed as a StewardBean.
 */
package com.welvitro.qingkegongyu.api;

import android.content.Context;

import com.welvitro.qingkegongyu.beans.StewardBean;
import com.welvitro.qingkegongyu.contracts.StewardContracts;
import com.welvitro.qingkegongyu.tools.ApiService;
import com.welvitro.qingkegongyu.tools.RetrofitClient;

import retrofit2.Callback;

public class StewardApi implements StewardContracts.StewardPresenter {

    private Context context;

    public StewardApi(Context context) {
        this.context = context;
    }

    @Override
    public void loadSteward(Callback<StewardBean> callback) {
        // A new ApiService is created on each call from the Retrofit instance for this context.
        ApiService apiService = RetrofitClient.getRetrofit(context).create(ApiService.class);
        apiService.getHouseKeeper("HouseKeeper/HouseKeeper.ashx","GetHouseKeeper").enqueue(callback);
    }

}
