/*
 * Posts a remark through RoomServiceApi.requestPayment and reads the raw reply as JSON with Code
 * and Message keys. The four public methods differ only in the type id they hand to submit, which
 * does all the network and reply work. The context serves both the model built in the constructor
 * and the toasts.
 */
package com.welvitro.qingkegongyu.presenter;

import android.content.Context;

import com.welvitro.qingkegongyu.api.RoomServiceApi;
import com.welvitro.qingkegongyu.contracts.PaymentContract;
import com.welvitro.qingkegongyu.tools.ToastUtils;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends a room service request for the stored room; each method is one request type (typeid 1
 * repair, 2 cleaning, 3 room change, 4 complaint). The server message is shown, and the screen
 * closes when the request is stored.
 */
public class CleanPresenterImpl implements PaymentContract.View2 {
    private Context context;
    /**
     * Closed by submit when a reply carries Code 1.
     */
    private PaymentContract.Lifecycle view;
    private PaymentContract.Model model;

    public CleanPresenterImpl(Context context, PaymentContract.Lifecycle view) {
        this.context = context;
        this.view = view;
        model = new RoomServiceApi(context);
    }

    @Override
    public void onSuccess(String remark) {
        submit(remark, "1");
    }

    @Override
    public void onFailure(String remark) {
        submit(remark, "2");
    }

    @Override
    public void onError(String remark) {
        submit(remark, "3");
    }

    @Override
    public void onPending(String remark) {
        submit(remark, "4");
    }

    private void submit(String remark, String typeId) {
        model.requestPayment(remark, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Non-2xx replies and empty bodies are ignored: no toast is shown and the screen
                // does not close.
                if (response.isSuccessful() && response.body() != null) {
                    try {
                        // string() consumes the body, so the body is read once here and parsed
                        // from that text.
                        JSONObject json = new JSONObject(response.body().string());
                        // The message is shown before Code is read, so the user sees it whether or
                        // not the request was stored. getString throws if Message is absent, which
                        // skips the close. Example: a reply with Code 1 shows its message and
                        // closes the screen, and one with Code 0 only shows its message.
                        ToastUtils.showMessage(context, json.getString("Message"));
                        if (json.getInt("Code") == 1) {
                            view.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            // A network failure is dropped without a toast, and the screen stays open.
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        }, typeId);
    }
}
