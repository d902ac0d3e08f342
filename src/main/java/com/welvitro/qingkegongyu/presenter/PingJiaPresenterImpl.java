/*
 * Works with EvaluateModelImpl for one rated service, turning each raw reply into a JSONObject
 * through read and acting on its Code and Message keys. deleteItem fetches the service and passes
 * the Name and Photo from Data to the verify method of the view field. updateItem submits the
 * comment and the stars and shows the server message. Both drop network failures without any
 * message.
 */
package com.welvitro.qingkegongyu.presenter;

import android.content.Context;

import com.welvitro.qingkegongyu.api.EvaluateModelImpl;
import com.welvitro.qingkegongyu.contracts.DeviceContracts;
import com.welvitro.qingkegongyu.tools.ToastUtils;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Rating of a room service: deleteItem loads the steward's name and photo for the service,
 * updateItem sends the comment and the stars and closes the screen when the rating is stored.
 */
public class PingJiaPresenterImpl implements DeviceContracts.DeviceView {
    private Context context;
    private DeviceContracts.DeviceModel view;
    /**
     * Typed as DeviceContracts.DevicePresenter, but it holds the EvaluateModelImpl that sends both
     * requests.
     */
    private DeviceContracts.DevicePresenter model;

    public PingJiaPresenterImpl(Context context, DeviceContracts.DeviceModel view) {
        this.context = context;
        this.view = view;
        model = new EvaluateModelImpl(context);
    }

    @Override
    public void deleteItem(int serviceId) {
        model.requestById(serviceId, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // read yields null for any reply it cannot use, so this one check covers HTTP
                // errors, empty bodies and bad JSON.
                JSONObject json = read(response);
                if (json == null) {
                    return;
                }
                // optInt gives 0 when Code is missing, so such a reply takes the toast branch.
                if (json.optInt("Code") == 1) {
                    JSONObject data = json.optJSONObject("Data");
                    // A Code 1 reply without a Data object updates nothing and shows nothing.
                    if (data != null) {
                        view.verify(data.optString("Name"), data.optString("Photo"));
                    }
                } else {
                    ToastUtils.showMessage(context, json.optString("Message"));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
    }

    @Override
    public void updateItem(int serviceId, String comment, int stars) {
        model.submitRequest(serviceId, comment, stars, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                JSONObject json = read(response);
                if (json == null) {
                    return;
                }
                // Unlike in deleteItem, the message is shown for every parsed reply, success
                // included. A missing Message raises no exception here, unlike with getString.
                ToastUtils.showMessage(context, json.optString("Message"));
                if (json.optInt("Code") == 1) {
                    view.close();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
    }

    private static JSONObject read(Response<ResponseBody> response) {
        // A non-2xx status or a missing body gives null without anything being read.
        if (!response.isSuccessful() || response.body() == null) {
            return null;
        }
        try {
            // string() consumes the body, so each response is read by this method at most once.
            return new JSONObject(response.body().string());
        } catch (IOException | JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}
