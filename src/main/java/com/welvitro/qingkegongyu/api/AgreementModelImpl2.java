/*
 * Loads room agreements as an AgreementId. It uses the same request as
 * AgreementModelImpl.loadAgreementInfo and RoomBackModelImpl.loadAgreement, but for the
 * EmptyPresenter side.
 */
package com.welvitro.qingkegongyu.api;

import android.content.Context;

import com.welvitro.qingkegongyu.beans.AgreementId;
import com.welvitro.qingkegongyu.contracts.EmptyContracts.EmptyPresenter;
import com.welvitro.qingkegongyu.tools.ApiService;
import com.welvitro.qingkegongyu.tools.RetrofitClient;

import retrofit2.Callback;

/**
 * 租房合同服务器访问接口
 */
public class AgreementModelImpl2 implements EmptyPresenter {
    private Context context;

    public AgreementModelImpl2(Context context) {
        this.context = context;
    }

    /**
     * Asynchronous: the parsed result or the failure goes only to the given callback.
     */
    public void loadAgreements(Callback<AgreementId> callback) {
        RetrofitClient.getRetrofit(context).create(ApiService.class)
                .requestAgreementId("RoomAgreement/RoomAgreement.ashx", "GetRoomAgreements")
                .enqueue(callback);
    }
}
