/*
 * Drives room reservation against Roombook/roombook.ashx. It lists reservable rooms for a room
 * type, reads one room's reservation details and submits a booking. Each method builds its
 * parameters, creates the ApiServices proxy from the NetUtils Retrofit instance and enqueues the
 * call, so every result reaches the caller only through its callback.
 */
package com.welvitro.qingkegongyu.model;

import android.content.Context;
import android.support.v4.util.ArrayMap;

import com.welvitro.qingkegongyu.beans.RoomOrderDetail;
import com.welvitro.qingkegongyu.contract.OrderRoomContract;
import com.welvitro.qingkegongyu.tools.ApiServices;
import com.welvitro.qingkegongyu.tools.Logs;
import com.welvitro.qingkegongyu.tools.NetUtils;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;

public class OrderRoomModelImpl implements OrderRoomContract.Model {

  Context mContext;

  public OrderRoomModelImpl(Context ctx) {
    mContext = ctx;
  }

  @Override public void getFloors(int roomtypeid, Callback<ResponseBody> callback) {
    ArrayMap<String, String> hashMap = new ArrayMap<>();
    hashMap.put("cmd", "GetRoomSForReserve");
    // The room type id is sent as text via String.valueOf. The reply comes back as a raw
    // ResponseBody for the caller to parse.
    hashMap.put("roomtypeid", String.valueOf(roomtypeid));
    Call<ResponseBody> call =
        NetUtils.getInstance(mContext).create(ApiServices.class).getData("Roombook/roombook.ashx", hashMap);
    call.enqueue(callback);
  }

  /**
   * The parameter is named Callback, so inside this method that name refers to the argument and
   * not to the retrofit2 type.
   */
  @Override public void getRoomDetail(int id, Callback<RoomOrderDetail> Callback) {
    ApiServices apiServices = NetUtils.getInstance(mContext).create(ApiServices.class);
    Call<RoomOrderDetail> orderRoomDetail =
        apiServices.getOrderRoomDetail("Roombook/roombook.ashx", "GetRoomInfoForReserve", String.valueOf(id));
    orderRoomDetail.enqueue(Callback);
  }

  @Override public void orderRoom(String name, String phone, String chooseId, int paymentType,
      Callback<ResponseBody> callback) {

    ArrayMap<String, String> hashMap = new ArrayMap<>();
    hashMap.put("cmd", "AddRoomBook");
    hashMap.put("name", name);
    hashMap.put("phone", phone);
    hashMap.put("roomId", chooseId);
    // The payment type is concatenated into text, so 1 becomes "1"; name, phone and chooseId are
    // sent unchanged.
    hashMap.put("paymenttype", ""+paymentType);
    Call<ResponseBody> call =
        NetUtils.getInstance(mContext).create(ApiServices.class).getData("Roombook/roombook.ashx", hashMap);
    call.enqueue(callback);
    // This log line runs right after enqueue, before the booking request has completed.
    Logs.d("orderroom", "orderroom");
  }
}
