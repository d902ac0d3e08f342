/*
 * Two fetches that send only a path and a command and enqueue the caller's Callback.
 * getOrderedRooms gets a raw ResponseBody from the LockAndMeter handler. getAgreedRooms gets room
 * agreements decoded into AgreementId.
 */
package com.welvitro.qingkegongyu.model;

import android.content.Context;

import com.welvitro.qingkegongyu.beans.AgreementId;
import com.welvitro.qingkegongyu.contract.RoomOrderAndAgreesContract;
import com.welvitro.qingkegongyu.tools.ApiServices;
import com.welvitro.qingkegongyu.tools.NetUtils;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;

public class RoomOrderAndAgreesModelImpl implements RoomOrderAndAgreesContract.Model {
    private Context mContext;

    public RoomOrderAndAgreesModelImpl(Context context) {
        mContext = context;
    }

    @Override
    public void getOrderedRooms(Callback<ResponseBody> callback) {
        final ApiServices mApiServices = NetUtils.getInstance(mContext).create(ApiServices.class);
        // The command is GetMeterInfo, and the callback must read and parse the raw body itself.
        Call<ResponseBody> call = mApiServices.getData("LockAndMeter/Ajax.ashx", "GetMeterInfo");
        call.enqueue(callback);
    }

    @Override
    public void getAgreedRooms(Callback<AgreementId> callback) {
        final ApiServices mApiServices = NetUtils.getInstance(mContext).create(ApiServices.class);
        // Uses the same path and command as ServeModelImpl.getRoomAgreeMent. Both decode to
        // AgreementId.
        Call<AgreementId> call = mApiServices.getAggreId("RoomAgreement/RoomAgreement.ashx", "GetRoomAgreements");
        call.enqueue(callback);
    }
}
