/*
 * Drives the move-out flow for a tenant: it loads the tenant's agreements, then either lets the
 * view pick one or hands it the only one, and finally submits the move-out with the chosen
 * agreement's id. Both calls go through the model asynchronously and report back to the view from
 * Retrofit callbacks. getQuitAgree is expected to run first, so that the view has an agreement
 * bean to pass into quiteRoom.
 */
package com.welvitro.qingkegongyu.presenter;

import android.content.Context;

import com.welvitro.qingkegongyu.beans.AgreementId;
import com.welvitro.qingkegongyu.contract.QuiteRoomContract;
import com.welvitro.qingkegongyu.model.QuiteRoomModelImpl;
import com.welvitro.qingkegongyu.tools.Logs;
import com.welvitro.qingkegongyu.tools.ToastUtils;

import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QuiteRoomPresenterImpl implements QuiteRoomContract.Presenter {

    private final static String TAG = "QuiteRoomPresenterImpl";
    private QuiteRoomContract.Model mModel;
    private Context mContext;
    private QuiteRoomContract.View mView;
    /**
     * Holds the most recent agreement response and is replaced on every successful getQuitAgree
     * reply.
     */
    private AgreementId agreementId;

    public QuiteRoomPresenterImpl(Context context, QuiteRoomContract.View view) {
        mContext = context;
        mView = view;
        mModel = new QuiteRoomModelImpl(mContext);
    }

    @Override
    public void quiteRoom(String quiteDate, String quiteReason, String quiteRemark, AgreementId.DataBean mSelectBean) {
        // Only the numeric id of the selected agreement is sent, and mSelectBean must be non-null
        // or this throws before any request starts.
        final int id = mSelectBean.getId();
        mModel.quiteRoom(id, quiteDate, quiteReason, quiteRemark, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                if (response.isSuccessful() && response.body() != null) {
                    try {
                        // The body is read once into a string and parsed by hand. The server's
                        // Message is toasted whatever the Code, and only Code 1 tells the view the
                        // move-out succeeded.
                        String string = response.body().string();
                        JSONObject jsonObject = new JSONObject(string);
                        int code = jsonObject.getInt("Code");
                        String message = jsonObject.getString("Message");
                        ToastUtils.showTextShortToast(mContext, message);

                        if (code == 1) {
                            mView.quiteSuccess();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }

    @Override
    public void getQuitAgree() {

        mModel.getRoomAgreeMent(new Callback<AgreementId>() {
            @Override
            public void onResponse(Call<AgreementId> call, Response<AgreementId> response) {
                if (response.isSuccessful() && response.body() != null) {
                    agreementId = response.body();
                    int code = agreementId.getCode();
                    if (code == 1) {
                        List<AgreementId.DataBean> data = agreementId.getData();
                        Logs.d(TAG, "onResponse: " + data);
                        // With two or more agreements, the whole response goes to the view so the
                        // user can pick one. Exactly one agreement is passed straight through, and
                        // an empty or null list does nothing.
                        if (data != null && data.size() > 1) {
                            mView.chooseAgreeId(agreementId);
                        } else if (data != null && data.size() == 1) {
                            mView.setAgreeId(data.get(0));
                        }
                    } else if (code == -1) {
                        String message = agreementId.getMessage();
                        ToastUtils.showTextShortToast(mContext, message);
                    }
                }
            }

            @Override
            public void onFailure(Call<AgreementId> call, Throwable t) {

            }
        });
    }

}
