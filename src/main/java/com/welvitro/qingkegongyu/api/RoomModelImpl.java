/*
 * Serves the room detail screen with three independent asynchronous requests: the detail for a
 * type id and category, the photos of a type, and the GetRoomSForReserve query for a room type.
 * Detail and photos come back parsed into beans. The GetRoomSForReserve query returns the raw body
 * for the caller to parse.
 */
package com.welvitro.qingkegongyu.api;

import android.content.Context;
import android.support.v4.util.ArrayMap;

import com.welvitro.qingkegongyu.beans.RoomDetailBean;
import com.welvitro.qingkegongyu.beans.RoomDetailPhotoBean;
import com.welvitro.qingkegongyu.contracts.RoomDetailContracts.RoomDetailPresenter;
import com.welvitro.qingkegongyu.tools.ApiService;
import com.welvitro.qingkegongyu.tools.RetrofitClient;

import okhttp3.ResponseBody;

import retrofit2.Callback;

/**
 * 房源服务器访问接口
 */
public class RoomModelImpl implements RoomDetailPresenter {
    private Context context;

    public RoomModelImpl(Context context) {
        this.context = context;
    }

    @Override
    public void loadRoomDetail(Callback<RoomDetailBean> callback, String id, String category) {
        // id and category are passed as separate arguments with the getRoomByTypeId command.
        RetrofitClient.getRetrofit(context)
                .create(ApiService.class)
                .requestRoomDetail("room/room.ashx", "getRoomByTypeId", id, category)
                .enqueue(callback);
    }

    @Override
    public void loadRoomPhotos(Callback<RoomDetailPhotoBean> callback, String typeId) {
        ArrayMap<String, String> parameters = new ArrayMap<>();
        // Uses Room/PhotoInfo.ashx with the getRTypePhotoByTId command, and the reply is parsed
        // into RoomDetailPhotoBean.
        parameters.put("typeId", typeId);
        parameters.put("cmd", "getRTypePhotoByTId");
        RetrofitClient.getRetrofit(context)
                .create(ApiService.class)
                .requestRoomPhotos("Room/PhotoInfo.ashx", parameters)
                .enqueue(callback);
    }

    @Override
    public void submitFavorite(int roomId, Callback<ResponseBody> callback) {
        ArrayMap<String, String> parameters = new ArrayMap<>();
        parameters.put("cmd", "GetRoomSForReserve");
        // roomId goes out as roomtypeid, so callers pass a room type id. String.valueOf(7) gives
        // "7".
        parameters.put("roomtypeid", String.valueOf(roomId));
        RetrofitClient.getRetrofit(context)
                .create(ApiService.class)
                .requestBody("Roombook/roombook.ashx", parameters)
                .enqueue(callback);
    }
}
