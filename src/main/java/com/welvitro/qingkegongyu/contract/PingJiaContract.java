/*
 * Declares the rating model: getData loads one service by int id, and pushPingjia sends its
 * content and an int count; both reply with a raw ResponseBody.
 */
package com.welvitro.qingkegongyu.contract;

import okhttp3.ResponseBody;

import retrofit2.Callback;

/**
 * Rating a service request.
 */
public class PingJiaContract {
    public interface Model extends BaseContract.Model {
        void getData(int id, Callback<ResponseBody> callBack);

        void pushPingjia(int id, String content, int count, Callback<ResponseBody> callback);
    }
}
