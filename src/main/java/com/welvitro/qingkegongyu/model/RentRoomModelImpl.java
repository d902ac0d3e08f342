/*
 * Lists room types by sending cmd getRoomTypesByFid with fid to room/roomtypes.ashx, and the
 * parsed RentRoomBean reaches the callback.
 */
package com.welvitro.qingkegongyu.model;

import android.content.Context;

import com.welvitro.qingkegongyu.beans.RentRoomBean;
import com.welvitro.qingkegongyu.contract.RentRoomContract;
import com.welvitro.qingkegongyu.tools.ApiServices;
import com.welvitro.qingkegongyu.tools.NetUtils;

import retrofit2.Call;
import retrofit2.Callback;

public class RentRoomModelImpl implements RentRoomContract.Model {

    private Context mContext;

    public RentRoomModelImpl(Context ctx) {
        mContext = ctx;
    }



    @Override
    public void getDate(Callback<RentRoomBean> callback, String fid) {

        // fid is passed through unchanged. The call is enqueued, so getDate returns before
        // callback runs.
        Call<RentRoomBean> call = NetUtils.getInstance(mContext).create(ApiServices.class).getRentRoom("room/roomtypes.ashx", "getRoomTypesByFid", fid);
        call.enqueue(callback);
    }
}
