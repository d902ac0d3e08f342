/*
 * Requests the repayment list by sending only the GetRepaymentList command. The caller's callback
 * gets the raw body and parses it itself.
 */
package com.welvitro.qingkegongyu.api;

import android.content.Context;

import com.welvitro.qingkegongyu.contracts.RepaymentContracts.RepaymentPresenter;
import com.welvitro.qingkegongyu.tools.ApiService;
import com.welvitro.qingkegongyu.tools.RetrofitClient;

import okhttp3.ResponseBody;

import retrofit2.Callback;

/**
 * 还款列表服务器访问接口
 */
public class RepaymentModelImpl implements RepaymentPresenter {
    private Context context;

    public RepaymentModelImpl(Context context) {
        this.context = context;
    }

    @Override
    public void submitRepayment(Callback<ResponseBody> callback) {
        // Nothing is cached, so every call makes a new request.
        RetrofitClient.getRetrofit(context)
                .create(ApiService.class)
                .submitCmd("Repayment/Repayment.ashx", "GetRepaymentList")
                .enqueue(callback);
    }
}
