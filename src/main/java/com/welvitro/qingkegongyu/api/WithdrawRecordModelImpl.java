/*
 * Pages through withdrawal application records. postRepair posts WithdrawApplicationRecor to
 * Pay/withdraw.ashx with paging fields and passes the raw response to the caller's callback.
 */
package com.welvitro.qingkegongyu.api;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Callback;

import com.welvitro.qingkegongyu.contracts.FeedbackContract;
import com.welvitro.qingkegongyu.tools.ApiService;
import com.welvitro.qingkegongyu.tools.RetrofitClient;

/**
 * 含义：提现申请记录的M层
 */

public class WithdrawRecordModelImpl implements FeedbackContract.Model {

    private Context context;
    public WithdrawRecordModelImpl(Context context){
        this.context = context;
    }

    @Override
    public void postRepair(int page,Callback<ResponseBody> callback) {
        ApiService apiService = RetrofitClient.getRetrofit(context)
                .create(ApiService.class);

        Map<String,String> params = new HashMap<>();
        params.put("cmd","WithdrawApplicationRecor");
        params.put("IsPage","1");
        // page is sent unchanged as StartNumber, so page 0 becomes "0". IsPage and pSize are fixed
        // text values of 1 and 12.
        params.put("StartNumber",page+"");
        params.put("pSize","12");

        apiService.submitForm( "Pay/withdraw.ashx",params).enqueue(callback);
    }
}
