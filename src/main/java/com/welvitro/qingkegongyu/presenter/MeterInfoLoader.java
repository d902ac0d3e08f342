/*
 * Fetches meter info with the GetMeterInfo command on LockAndMeter/Ajax.ashx and turns the reply
 * into cached room choices. loadMeterInfo builds an ApiService from RetrofitClient and enqueues
 * the request. The callback clears the "order_room_bean" and "order_room_id" entries, then refills
 * one of them from the JSON. Code 1 stores one OrderRoomsBean, and code 1000 stores a list. The
 * parsing and keys match AgreementPresenterImpl2.decline, so both write to the same cache.
 */
package com.welvitro.qingkegongyu.presenter;

import android.content.Context;

import com.welvitro.qingkegongyu.beans.OrderRoomsBean;
import com.welvitro.qingkegongyu.tools.ApiService;
import com.welvitro.qingkegongyu.tools.RetrofitClient;
import com.welvitro.qingkegongyu.tools.SpUtils;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MeterInfoLoader {

    private Context context;

    public MeterInfoLoader(Context context) {
        this.context = context;
    }

    public void loadMeterInfo() {
        // A new service is created on every load. Nothing is kept between calls except what
        // SpUtils stores.
        ApiService service = RetrofitClient.getRetrofit(context).create(ApiService.class);
        service.requestCmd("LockAndMeter/Ajax.ashx", "GetMeterInfo").enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Both keys are removed before parsing, so only the kind of room data in this
                // reply stays cached. A code other than 1 or 1000, or a read or parse error,
                // leaves neither key set.
                SpUtils.remove(context, "order_room_bean");
                SpUtils.remove(context, "order_room_id");
                try {
                    if (response.isSuccessful()) {
                        if (null != response.body()) {
                            String body = response.body().string();
                            JSONObject data = new JSONObject(body);
                            String roomId;
                            String roomName;
                            OrderRoomsBean roomsBean = null;
                            int code = data.getInt("Code");
                            switch (code) {
                                case 1:    // 单个房间
                                    String roomIdSingle = data.getString("Data");
                                    JSONObject jsonObject = new JSONObject(roomIdSingle);
                                    roomId = jsonObject.getString("RoomId");
                                    roomName = jsonObject.getString("RoomName");
                                    roomsBean = new OrderRoomsBean(roomId, roomName);
                                    // For example, Code 1 with Data holding RoomId "7" and
                                    // RoomName "301" caches a single OrderRoomsBean("7", "301")
                                    // under order_room_id.
                                    SpUtils.put(context, "order_room_id", roomsBean);
                                    break;
                                case 1000:      // 多个房间
                                    JSONArray roomsArray = data.getJSONArray("DataList");
                                    ArrayList<OrderRoomsBean> roomsSet = new ArrayList<>();
                                    for (int i = 0; i < roomsArray.length(); i++) {
                                        JSONObject room = (JSONObject) roomsArray.get(i);
                                        roomId = room.getString("RoomId");
                                        roomName = room.getString("RoomName");
                                        roomsBean = new OrderRoomsBean(roomId, roomName);
                                        roomsSet.add(roomsBean);
                                    }
                                    // The list keeps DataList order. Two entries in DataList give
                                    // a two-item list under order_room_bean.
                                    SpUtils.put(context, "order_room_bean", roomsSet);
                                    break;
                            }
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A failed request writes null under both keys instead of calling remove.
                SpUtils.put(context, "order_room_bean", null);
                SpUtils.put(context, "order_room_id", null);
            }
        });
    }
}
