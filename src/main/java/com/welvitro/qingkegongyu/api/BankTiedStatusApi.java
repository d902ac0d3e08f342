/*
 * Queries, cancels and removes bound-card records at "Users/UserTiedcardInfo.ashx". The call made
 * by getRecords is kept in a field so that refresh can cancel it.
 */
package com.welvitro.qingkegongyu.api;

import android.content.Context;

import com.welvitro.qingkegongyu.beans.BankCardRecordBean;
import com.welvitro.qingkegongyu.contracts.BankCardContract;
import com.welvitro.qingkegongyu.tools.ApiService;
import com.welvitro.qingkegongyu.tools.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;

public class BankTiedStatusApi implements BankCardContract.Model {

    private Context context;
    /**
     * Holds only the latest getRecords call. Each getRecords replaces it, so an earlier call can
     * no longer be cancelled through refresh.
     */
    Call<BankCardRecordBean> call;

    public BankTiedStatusApi(Context context) {
        this.context = context;
    }

    @Override
    public void getRecords(Callback<BankCardRecordBean> callback) {
        call = RetrofitClient.getRetrofit(context).create(ApiService.class)
                .getTiedCardStatus("Users/UserTiedcardInfo.ashx","GetUserWhetherTiedcard");
        call.enqueue(callback);
    }

    /**
     * Cancels the call stored by getRecords, so getRecords must have run first, because the field
     * is null until then.
     */
    @Override
    public void refresh() {
        call.cancel();
    }

    @Override
    public void deleteRecord(int id, Callback<ResponseBody> callback) {
        ApiService apiService = RetrofitClient.getRetrofit(context).create(ApiService.class);
        Map<String,String> map = new HashMap<>();
        map.put("cmd","CancelTiedCard");
        // The id argument is sent under the key banktype as decimal text.
        map.put("banktype",id+"");
        apiService.post("Users/UserTiedcardInfo.ashx", map).enqueue(callback);
    }
}
