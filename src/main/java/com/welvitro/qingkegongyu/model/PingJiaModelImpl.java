/*
 * Handles service ratings on RoomService/RoomService.ashx. getData loads the rating page for one
 * service record, and pushPingjia submits a score with a comment. Both send their map through
 * getDataByPost and return the raw ResponseBody through the callback.
 */
package com.welvitro.qingkegongyu.model;

import android.content.Context;
import android.support.v4.util.ArrayMap;

import com.welvitro.qingkegongyu.contract.PingJiaContract;
import com.welvitro.qingkegongyu.tools.ApiServices;
import com.welvitro.qingkegongyu.tools.NetUtils;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;

public class PingJiaModelImpl implements PingJiaContract.Model {
    private Context mContext;

    public PingJiaModelImpl(Context ctx) {
        mContext = ctx;
    }


    @Override
    public void getData(int id, Callback<ResponseBody> callBack) {
        ArrayMap<String, String> hashMap = new ArrayMap<>();
        hashMap.put("cmd", "LoadEvaluatePage");
        // The service record id is concatenated into text, so 42 becomes "42".
        hashMap.put("RoomServiceId", ""+id);

        Call<ResponseBody> call = NetUtils.getInstance(mContext).create(ApiServices.class).getDataByPost("RoomService/RoomService.ashx", hashMap);
        call.enqueue(callBack);
    }

    @Override
    public void pushPingjia(int id, String content, int count, Callback<ResponseBody> callback) {
        /**
         * RoomServiceId：评价的报单序号
         IntAmount：评分（1-5）
         Comment：评语
         */
        ArrayMap<String, String> hashMap = new ArrayMap<>();
        hashMap.put("cmd", "AddEvaluate");
        hashMap.put("RoomServiceId", ""+id);
        // count is passed to IntAmount as given, and this method does not limit it to 1 to 5.
        // content is sent unchanged as Comment.
        hashMap.put("IntAmount", ""+count);
        hashMap.put("Comment", content);

        Call<ResponseBody> call = NetUtils.getInstance(mContext).create(ApiServices.class).getDataByPost("RoomService/RoomService.ashx", hashMap);
        call.enqueue(callback);

    }
}
