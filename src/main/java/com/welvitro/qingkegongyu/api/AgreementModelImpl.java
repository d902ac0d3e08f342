/*
 * Starts two asynchronous requests for the agreement signing screen. The caller's Retrofit
 * callback is passed straight through, so parsing and error handling happen there.
 */
package com.welvitro.qingkegongyu.api;

import android.content.Context;

import com.welvitro.qingkegongyu.beans.AgreementId;
import com.welvitro.qingkegongyu.contracts.AgreementSignContracts.AgreementSignPresenter;
import com.welvitro.qingkegongyu.tools.ApiService;
import com.welvitro.qingkegongyu.tools.RetrofitClient;

import okhttp3.ResponseBody;

import retrofit2.Callback;

/**
 * 租房合同服务器访问接口
 */
public class AgreementModelImpl implements AgreementSignPresenter {
    private Context context;

    public AgreementModelImpl(Context context) {
        this.context = context;
    }

    @Override
    public void loadAgreementInfo(Callback<AgreementId> callback) {
        // Sends the GetRoomAgreements command, and Retrofit parses the reply into AgreementId
        // before the callback runs.
        RetrofitClient.getRetrofit(context).create(ApiService.class)
                .requestAgreementId("RoomAgreement/RoomAgreement.ashx", "GetRoomAgreements")
                .enqueue(callback);
    }

    @Override
    public void signAgreement(Callback<ResponseBody> callback) {
        // Sends only the GetMeterInfo command to LockAndMeter/Ajax.ashx, with no agreement data.
        // The callback receives the raw body.
        RetrofitClient.getRetrofit(context).create(ApiService.class)
                .submitCmd("LockAndMeter/Ajax.ashx", "GetMeterInfo")
                .enqueue(callback);
    }
}
