/*
 * Drives the phone-login screen in two steps. onFieldChange posts the phone number to the given
 * url and reports the reply's Code and Message to the view. onValidate submits the phone and code
 * and, on success, stores the returned token. Both replies are read as raw JSON objects with
 * "Code" and "Message" fields, and read or parse errors are only printed, so the view is left
 * unchanged.
 */
package com.welvitro.qingkegongyu.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.welvitro.qingkegongyu.api.LoginModelImpl;
import com.welvitro.qingkegongyu.contracts.TransferContract;
import com.welvitro.qingkegongyu.tools.ToastUtils;
import com.welvitro.qingkegongyu.tools.SpUtils;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginPresenterImpl implements TransferContract.Presenter {
    private static final String TAG = "LoginPresenterImpl";
    private TransferContract.View2 view;
    private Context context;
    private final LoginModelImpl model;

    public LoginPresenterImpl(Context context, TransferContract.View2 view) {
        this.context = context;
        this.view = view;
        model = new LoginModelImpl(context);
    }

    @Override
    public void onFieldChange(String url, String phone) {
        model.postForm(url, phone, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response != null && response.body() != null) {
                        ResponseBody body = response.body();
                        String result = body.string();
                        JSONObject object = new JSONObject(result);
                        // Code must arrive as a JSON integer and Message as a string for these
                        // casts to succeed.
                        int code = (int) object.get("Code");
                        String msg = (String) object.get("Message");
                        view.showToast(code, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable throwable) {

            }
        });
    }


    @Override
    public void onValidate(String url, final String phone, String code) {

        // The callback comes before phone and code in this call; postFiles takes them as its
        // trailing arguments.
        model.postFiles(url, new Callback<ResponseBody>() {

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // The view's pending state is ended first, so it is cleared whatever the reply
                // holds.
                view.onCancel2();
                try {
                    if (response.isSuccessful()&&response.body()!=null) {
                        ResponseBody body = response.body();
                        String result = body.string();
                        JSONObject object = new JSONObject(result);
                        // This local code is the server's Code and hides the method's code
                        // parameter inside the callback.
                        int code = (int) object.get("Code");
                        String msg = (String) object.get("Message");
                        // On success the Message field carries the token, and token_over false
                        // marks it as fresh. The phone is stored with it and is read back by
                        // SharePresenterImpl as the invite code.
                        if (code == 1&&!TextUtils.isEmpty(msg)) {
                            SpUtils.put(context, "token",msg);
                            SpUtils.put(context, "token_over", false);
                            SpUtils.put(context, "phone", phone);
                            view.close();
                            model.clearCache();

                        } else {
                            // A failure reply with an empty Message does nothing beyond onCancel2,
                            // so view.onDone is not called in that case.
                            if (!TextUtils.isEmpty(msg)) {
                                view.onDone();
                                ToastUtils.showLongToast(context, msg);
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {

                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                // A network failure ends both the pending and the in-progress states, and the
                // exception message is toasted only when it has one.
                view.onCancel2();
                view.onDone();
                if (!TextUtils.isEmpty(throwable.getMessage())) {
                    ToastUtils.showLongToast(context, throwable.getMessage());
                }
            }
        }, phone, code);
    }
}
