/*
 * Sends the two requests of the service evaluation flow to RoomService.ashx. The first loads the
 * evaluation page for one room service; the second posts a comment with a score for it. Both build
 * form parameters and hand the raw body to the caller's callback.
 */
package com.welvitro.qingkegongyu.api;

import android.content.Context;
import android.support.v4.util.ArrayMap;

import com.welvitro.qingkegongyu.contracts.DeviceContracts.DevicePresenter;
import com.welvitro.qingkegongyu.tools.ApiService;
import com.welvitro.qingkegongyu.tools.RetrofitClient;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Callback;

/**
 * 评价服务器访问接口
 */
public class EvaluateModelImpl implements DevicePresenter {
    private Context context;

    public EvaluateModelImpl(Context context) {
        this.context = context;
    }

    @Override
    public void requestById(int serverId, Callback<ResponseBody> callback) {
        Map<String, String> parameters = new ArrayMap<>();
        parameters.put("cmd", "LoadEvaluatePage");
        // The id becomes text by string concatenation, so 42 is sent as "42".
        parameters.put("RoomServiceId", "" + serverId);

        RetrofitClient.getRetrofit(context).create(ApiService.class)
                .submitBody("RoomService/RoomService.ashx", parameters)
                .enqueue(callback);
    }

    @Override
    public void submitRequest(int serverId, String content, int mark, Callback<ResponseBody> callback) {
        Map<String, String> parameters = new ArrayMap<>();
        parameters.put("cmd", "AddEvaluate");
        parameters.put("RoomServiceId", "" + serverId);
        // The score goes out under IntAmount, so mark 5 is sent as "5". content is put unchanged
        // under Comment.
        parameters.put("IntAmount", "" + mark);
        parameters.put("Comment", content);

        RetrofitClient.getRetrofit(context).create(ApiService.class)
                .submitBody("RoomService/RoomService.ashx", parameters)
                .enqueue(callback);
    }
}
