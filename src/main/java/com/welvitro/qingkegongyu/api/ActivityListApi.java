/*
 * Builds and sends the activity-list request to "Activity/ActivityList.ashx" with fixed cmd and pf
 * fields, choosing the usertype field from AccountInfo and the stored token. When AccountInfo
 * reports not logged in, or the token is empty, the request goes out at once. Otherwise
 * LoginChecker runs first, and its result callback fills in usertype and then sends. In every
 * branch the caller's callback receives the raw response body.
 */
package com.welvitro.qingkegongyu.api;

import android.content.Context;
import android.text.TextUtils;

import com.welvitro.qingkegongyu.contracts.UserContract;
import com.welvitro.qingkegongyu.callbacks.ResultListener;
import com.welvitro.qingkegongyu.tools.AccountInfo;
import com.welvitro.qingkegongyu.tools.ApiService;
import com.welvitro.qingkegongyu.tools.CommonTools;
import com.welvitro.qingkegongyu.tools.LoginChecker;
import com.welvitro.qingkegongyu.tools.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Callback;

public class ActivityListApi implements UserContract.Model {

    private Context context;

    public ActivityListApi(Context context) {
        this.context = context;
    }

    @Override
    public void fetchInfo(final Callback<ResponseBody> callback) {
        // params and apiService are final because the anonymous listener below reads and writes
        // them after fetchInfo has returned.
        final ApiService apiService = RetrofitClient.getRetrofit(context).create(ApiService.class);
        final Map<String, String> params = new HashMap<>();
        params.put("cmd", "GetActivityList");
        params.put("pf", "2");
        // In this branch usertype comes from AccountInfo.getUserType() as decimal text, so a type
        // of 3 is sent as "3".
        if (!AccountInfo.isLoggedIn()){
            params.put("usertype", AccountInfo.getUserType()+"");
            apiService.post("Activity/ActivityList.ashx",params).enqueue(callback);
        }else {
            if (TextUtils.isEmpty(CommonTools.getToken(context))){
                params.put("usertype", "");
                // With an empty token, usertype is "".
                apiService.post("Activity/ActivityList.ashx",params).enqueue(callback);
            }else {
                // The request is sent once the check has finished, so it carries the usertype
                // set inside the callback.
                LoginChecker.getInstance()
                        .check(context, new ResultListener() {
                    @Override
                    public void onResult(Object o) {
                        // AccountInfo is read again here, after the check, so usertype reflects
                        // the state when the check completes rather than when fetchInfo was
                        // called.
                        if (!AccountInfo.isLoggedIn()){
                            int userType = AccountInfo.getUserType();
                            params.put("usertype", userType+"");
                        }else {
                            params.put("usertype", "");
                        }
                        apiService.post("Activity/ActivityList.ashx",params).enqueue(callback);
                    }
                });
            }
        }
    }


}
