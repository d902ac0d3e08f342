/*
 * Loads the user center data and uploads a head photo. getUserInfo creates the ApiService, stores
 * it in a field and enqueues GetBasicData with the caller's callback. setName reuses that field to
 * upload the file at the given path, with this object as the upload callback. When the upload
 * finishes, onResponse shows the reply's Message as a toast and asks the presenter to refresh;
 * onFailure only refreshes.
 */
package com.welvitro.qingkegongyu.api;

import android.content.Context;

import com.welvitro.qingkegongyu.beans.PeopleCenterBean;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.welvitro.qingkegongyu.contracts.UserInfoContract;
import com.welvitro.qingkegongyu.tools.ApiService;
import com.welvitro.qingkegongyu.tools.Logger;
import com.welvitro.qingkegongyu.tools.RetrofitClient;
import com.welvitro.qingkegongyu.tools.ToastUtils;

/**
 * 含义：个人中心数据及头像上传的M层
 */

public class PeopleCenterModelImpl implements UserInfoContract.Model, Callback<ResponseBody> {

    private ApiService apiService;
    private Context context;
    private UserInfoContract.Presenter view;

    public PeopleCenterModelImpl(Context context,
                          UserInfoContract.Presenter view){
        this.context = context;
        this.view = view;
    }

    @Override
    public void getUserInfo(Callback<PeopleCenterBean> callback) {
        Logger.log("getData");
        apiService = RetrofitClient.getRetrofit(context).create(ApiService.class);
        apiService.getPeopleCenter("Users/Center.ashx","GetBasicData").enqueue(callback);
    }

    // 需先调用 getUserInfo 以初始化 apiService
    @Override
    public void setName(String compressPath) {
        File file = new File(compressPath);
        // The file is read when the request body is written, not here, so a missing file shows up
        // as an IOException delivered to onFailure.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);

        apiService.uploadFile("UploadHeadPhoto",requestBody).enqueue(this);
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        try {
            if(response.body() != null){
                String resultStr = response.body().string();
                JSONObject jsonObject = new JSONObject(resultStr);
                // getString throws JSONException when Message is absent, which skips both the
                // toast and the refresh below.
                String message = jsonObject.getString("Message");
                ToastUtils.show(context, message);
            }
            // The refresh also runs for an empty body, so the presenter reloads whether or not a
            // message was shown.
            view.onRefresh();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        view.onRefresh();
    }
}
