/*
 * Handles withdrawals on Pay/withdraw.ashx. requestCode fetches the user's withdrawal card with
 * GetUserWithdrawCard, and login submits a withdrawal application for an amount. Both requests are
 * enqueued asynchronously and hand the raw response body to the caller's callback.
 */
package com.welvitro.qingkegongyu.api;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Callback;

import com.welvitro.qingkegongyu.contracts.AccountContract;
import com.welvitro.qingkegongyu.tools.ApiService;
import com.welvitro.qingkegongyu.tools.CommonTools;
import com.welvitro.qingkegongyu.tools.RetrofitClient;

/**
 * 含义：提现银行卡及提现申请的M层
 */

public class WithdrawCardModelImpl implements AccountContract.Model {

    private Context context;
    public WithdrawCardModelImpl(Context context){
        this.context = context;
    }

    @Override
    public void requestCode(Callback<ResponseBody> callback) {
        RetrofitClient.getRetrofit(context).create(ApiService.class).
                sendCommand("Pay/withdraw.ashx","GetUserWithdrawCard").
                enqueue(callback);
    }

    @Override
    public void login(String amount,String passWord,Callback<ResponseBody> callback) {
        ApiService apiService = RetrofitClient.getRetrofit(context)
                .create(ApiService.class);

        Map<String,String> params = new HashMap<>();
        params.put("cmd","AddUserapplication");
        params.put("plat","2");
        params.put("fee","1");
        params.put("amount",amount);
        // Only the MD5 of the pay password is sent. plat and fee are fixed text values, and amount
        // goes unchanged, exactly as the caller formatted it.
        params.put("paypass", CommonTools.md5(passWord.getBytes()));

        apiService.submitForm( "Pay/withdraw.ashx",params).enqueue(callback);
    }
}
