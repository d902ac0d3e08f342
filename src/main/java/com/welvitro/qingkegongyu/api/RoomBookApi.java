/*
 * Loads the user's room bookings and cancels one booking, both through "RoomBook/RoomBook.ashx".
 * loadTenement passes only a command name and receives a parsed TenementBean. submitTenantInfo
 * posts cmd CancelRoomBook with the booking id and receives the raw body.
 */
package com.welvitro.qingkegongyu.api;

import android.content.Context;
import android.support.v4.util.ArrayMap;

import com.welvitro.qingkegongyu.beans.TenementBean;
import com.welvitro.qingkegongyu.contracts.TenantContracts;
import com.welvitro.qingkegongyu.tools.ApiService;
import com.welvitro.qingkegongyu.tools.RetrofitClient;

import okhttp3.ResponseBody;

import retrofit2.Callback;

public class RoomBookApi implements TenantContracts.TenantPresenter {

    private Context context;

    public RoomBookApi(Context context) {
        this.context = context;
    }

    @Override
    public void loadTenement(Callback<TenementBean> callback) {
        ApiService service = RetrofitClient.getRetrofit(context).create(ApiService.class);
        service.getRoomBookList("RoomBook/RoomBook.ashx", "getRoomBookListByUId")
                .enqueue(callback);
    }

    @Override
    public void submitTenantInfo(String id, Callback<ResponseBody> callback) {
        ArrayMap<String,String> param = new ArrayMap<>();
        param.put("cmd", "CancelRoomBook");
        // The id is sent unchanged, with no check for null or empty.
        param.put("id", id);
        RetrofitClient.getRetrofit(context).create(ApiService.class)
                .post("RoomBook/RoomBook.ashx", param)
                .enqueue(callback);
    }
}
