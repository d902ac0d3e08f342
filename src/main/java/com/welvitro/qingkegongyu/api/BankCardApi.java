/*
 * Sends bank-card requests to "Users/UserTiedcardInfo.ashx". submitForm binds a card from form
 * fields, and getBankInfo looks up card details by card number. Each call creates a new ApiService
 * from RetrofitClient and hands the parsed result to the caller's typed callback.
 */
package com.welvitro.qingkegongyu.api;

import android.content.Context;
import android.support.v4.util.ArrayMap;

import com.welvitro.qingkegongyu.beans.BankBean1;
import com.welvitro.qingkegongyu.beans.SimpleBean2;
import com.welvitro.qingkegongyu.contracts.BankContract;
import com.welvitro.qingkegongyu.tools.ApiService;
import com.welvitro.qingkegongyu.tools.RetrofitClient;

import retrofit2.Callback;

public class BankCardApi implements BankContract.Model {

    private Context context;

    public BankCardApi(Context context) {
        this.context = context;
    }

    /**
     * Maps the arguments onto server field names that differ from the parameter names: username
     * goes to realName, userid to idNo, cardno to bankCardNo and mobile to mobileNo.
     */
    @Override
    public void submitForm(String username, String userid, String bankCode, String cardno, String mobile, Callback<SimpleBean2> callback, int bankCardType, String cvv2, String validThru) {
        ApiService apiService = RetrofitClient.getRetrofit(context).create(ApiService.class);
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("cmd", "AddTiedCardV2");
        params.put("bankCardNo", cardno);
        params.put("bankCode", bankCode);
        params.put("idNo", userid);
        // idType is always sent empty, and bankCardType is sent as decimal text, so 2 becomes "2".
        params.put("idType", "");
        params.put("bankCardType", bankCardType +"");
        params.put("cvv2", cvv2);
        params.put("validThru", validThru);
        params.put("mobileNo", mobile);
        params.put("realName", username);
        params.put("plat", "2");
        apiService.addTiedCard("Users/UserTiedcardInfo.ashx",params).enqueue(callback);
    }

    @Override
    public void getBankInfo(String cardNo, final Callback<BankBean1> callback) {
        ApiService apiService = RetrofitClient.getRetrofit(context).create(ApiService.class);
        // Unlike submitForm, the command name here is passed to validateCard as its own argument
        // rather than in a map.
        apiService.validateCard("Users/UserTiedcardInfo.ashx","validateAndCacheCardInfo",cardNo).enqueue(callback);
    }

}
