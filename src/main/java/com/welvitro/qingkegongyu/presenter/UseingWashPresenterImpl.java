/*
 * Sends a cancel for one laundry record through LaundryApi and parses the raw JSON reply itself
 * rather than through a bean. When a reply is missing or fails, the screen stays open and only a
 * stack trace is printed, or nothing at all. That covers a failed transport, a non-2xx status, an
 * empty body and unreadable JSON.
 */
package com.welvitro.qingkegongyu.presenter;

import android.content.Context;

import com.welvitro.qingkegongyu.api.LaundryApi;
import com.welvitro.qingkegongyu.contract.UseingWashContract;
import com.welvitro.qingkegongyu.tools.ToastUtils;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Stops the running wash (Laundry TExcuting); on Code 1 the screen closes, otherwise the server
 * message is shown.
 */
public class UseingWashPresenterImpl {
    private Context context;
    private UseingWashContract.UseingWashView view;
    private LaundryApi model;

    public UseingWashPresenterImpl(Context context, UseingWashContract.UseingWashView view) {
        this.context = context;
        this.view = view;
        model = new LaundryApi(context);
    }

    /**
     * The id goes to cancelRental as given. The callback runs later, so view and context must
     * still be usable when the reply arrives.
     */
    public void stopWash(int id) {
        model.cancelRental(id, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful() && response.body() != null) {
                    try {
                        // string() reads and closes the body, so it is called once here. A reply
                        // lacking the Code or Message key throws JSONException, which is only
                        // printed.
                        JSONObject jsonObject = new JSONObject(response.body().string());
                        if (jsonObject.getInt("Code") == 1) {
                            view.close();
                        } else {
                            ToastUtils.showMessage(context, jsonObject.getString("Message"));
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            // A network failure shows no message and leaves the screen as it is.
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
    }
}
