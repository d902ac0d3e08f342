/*
 * Fetches room agreements with the same path and command as
 * RoomOrderAndAgreesModelImpl.getAgreedRooms. The AgreementId decoded by Retrofit goes to the
 * caller's Callback.
 */
package com.welvitro.qingkegongyu.model;

import android.content.Context;

import com.welvitro.qingkegongyu.beans.AgreementId;
import com.welvitro.qingkegongyu.contract.ServeContract;
import com.welvitro.qingkegongyu.tools.ApiServices;
import com.welvitro.qingkegongyu.tools.NetUtils;

import retrofit2.Call;
import retrofit2.Callback;

public class ServeModelImpl implements ServeContract.Model {
    private Context mContext;

    public ServeModelImpl(Context context) {
        mContext = context;
    }

    public void getRoomAgreeMent(Callback<AgreementId> callback) {
        // Each call builds a new proxy and enqueues one asynchronous request.
        ApiServices mApiServices = NetUtils.getInstance(mContext).create(ApiServices.class);
        Call<AgreementId> call = mApiServices.getAggreId("RoomAgreement/RoomAgreement.ashx", "GetRoomAgreements");
        call.enqueue(callback);
    }
}
