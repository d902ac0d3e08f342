/*
 * Drives the agreement flow through a RoomBackModelImpl using asynchronous Retrofit callbacks.
 * confirm loads the agreement entries. When there are several, it hands the whole response to
 * showAgreementInfo; when there is exactly one, it goes straight to showAgreementDetail.
 * saveAgreement sends the chosen entry's id with an image URL and two texts, toasts the server
 * message, and closes the view only when the reply's Code is 1. Both network failures and non-2xx
 * replies are dropped without feedback. The field agreement holds the most recently loaded
 * response.
 */
package com.welvitro.qingkegongyu.presenter;

import android.content.Context;

import com.welvitro.qingkegongyu.api.RoomBackModelImpl;
import com.welvitro.qingkegongyu.beans.AgreementId;
import com.welvitro.qingkegongyu.contracts.AgreementContracts;
import com.welvitro.qingkegongyu.tools.Logger;
import com.welvitro.qingkegongyu.tools.ToastUtils;

import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AgreementPresenterImpl implements AgreementContracts.AgreementView {
    private static final String TAG = "QuiteRoomPresenterImpl";
    private Context context;
    private AgreementContracts.AgreementModel view;
    private AgreementContracts.AgreementPresenter model;
    private AgreementId agreement;

    public AgreementPresenterImpl(Context context, AgreementContracts.AgreementModel view) {
        this.context = context;
        this.view = view;
        model = new RoomBackModelImpl(context);
    }

    @Override
    public void saveAgreement(String imgUrl, String text1, String text2, AgreementId.DataBean dataBean) {
        // Only the entry's id is sent, so dataBean must be non-null, which in practice means an
        // entry obtained from confirm.
        int id = dataBean.getId();
        model.submitOrder(id, imgUrl, text1, text2, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // A non-2xx status or an empty body ends here with no toast and no close.
                if (response.isSuccessful() && response.body() != null) {
                    try {
                        // The body is read raw and parsed by hand, and the keys "Code" and
                        // "Message" are case-sensitive; a missing key makes getInt or getString
                        // throw JSONException, which skips both the toast and the close.
                        String string = response.body().string();
                        JSONObject json = new JSONObject(string);
                        int code = json.getInt("Code");
                        String message = json.getString("Message");
                        // The message is shown for every parsed reply, whether it reports success
                        // or not.
                        ToastUtils.showMessage(context, message);
                        if(code == 1) {
                            view.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            // Transport failures are ignored, so the view stays open and shows nothing.
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
    }

    @Override
    public void confirm() {
        model.loadAgreement(new Callback<AgreementId>() {
            @Override
            public void onResponse(Call<AgreementId> call, Response<AgreementId> response) {
                if (response.isSuccessful() && response.body() != null) {
                    // The response is kept in a field and not only passed on to the view.
                    agreement = response.body();

                    int code = agreement.getCode();
                    if (code == 1) {
                        List<AgreementId.DataBean> data = agreement.getData();
                        Logger.log(TAG, "onResponse: " + data);
                        // The number of entries picks the screen: 3 entries go to the chooser with
                        // the whole response, 1 entry goes to the detail directly, and a null or
                        // empty list leaves the view as it is.
                        if (data != null && data.size() > 1) {
                            view.showAgreementInfo(agreement);
                        } else if (data != null && data.size() == 1) {
                            view.showAgreementDetail(data.get(0));
                        }
                    } else if (code == -1) {
                        String message = agreement.getMessage();
                        ToastUtils.showMessage(context, message);
                    }
                }
            }

            @Override
            public void onFailure(Call<AgreementId> call, Throwable t) {
            }
        });
    }
}
