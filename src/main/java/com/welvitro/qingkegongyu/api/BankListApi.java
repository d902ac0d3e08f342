/*
 * Fetches a bank list file chosen by the type given at construction and hands back the raw body.
 * The empty second argument to getBankList is fixed.
 */
package com.welvitro.qingkegongyu.api;

import android.content.Context;

import com.welvitro.qingkegongyu.contracts.BanksContract;
import com.welvitro.qingkegongyu.tools.ApiService;
import com.welvitro.qingkegongyu.tools.RetrofitClient;

import okhttp3.ResponseBody;

import retrofit2.Callback;

public class BankListApi implements BanksContract.Model {

    private Context context;
    private int type;

    public BankListApi(Context context, int type) {
        this.context = context;
        this.type = type;
    }


    @Override
    public void getBanks(Callback<ResponseBody> callback) {
        ApiService apiService = RetrofitClient.getRetrofit(context).create(ApiService.class);
        // Type 1 and any value other than 1 or 2 keep this default file. Only type 2 switches to
        // the credit list file.
        String fileName = "ShengFuTong/bankList.js";
        if (type == 1) {
            fileName = "ShengFuTong/bankList.js";
        } else if (type == 2) {
            fileName = "ShengFuTong/creditbankList.js";
        }
        apiService.getBankList(fileName,"").enqueue(callback);
    }

}
