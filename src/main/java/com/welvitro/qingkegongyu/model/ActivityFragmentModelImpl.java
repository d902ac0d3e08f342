/*
 * Fetches the activity list for the activity fragment with one asynchronous request and passes the
 * raw response body to the caller's callback.
 */
package com.welvitro.qingkegongyu.model;

import android.content.Context;

import com.welvitro.qingkegongyu.contract.ActivityFragmentContract;
import com.welvitro.qingkegongyu.tools.ApiServices;
import com.welvitro.qingkegongyu.tools.NetUtils;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;

public class ActivityFragmentModelImpl implements ActivityFragmentContract.Model {

    /**
     * Context passed to NetUtils on each request to obtain the Retrofit instance.
     */
    private Context mContext;

    public ActivityFragmentModelImpl(Context ctx) {

        mContext = ctx;
    }


    @Override
    public void getData(Callback<ResponseBody> callback) {
        // The request sends cmd GetActivityList to Activity/ActivityList.ashx through the
        // ApiServices proxy.
        Call<ResponseBody> responseBodyCall = NetUtils.getInstance(mContext).create(ApiServices.class).getData("Activity/ActivityList.ashx", "GetActivityList");
        responseBodyCall.enqueue(callback);
    }

}
