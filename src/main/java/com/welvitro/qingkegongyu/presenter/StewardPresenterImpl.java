/*
 * Loads the steward list for an activity that must implement StewardModel, because the constructor
 * casts the context to it. hideProgress calls view.onNoMoreData, requests StewardApi.loadSteward,
 * and passes the data list to view.onResult on a code of 1. Other codes show the server message.
 * showProgress is empty, since the model already exists after construction.
 */
package com.welvitro.qingkegongyu.presenter;

import android.content.Context;

import com.welvitro.qingkegongyu.beans.StewardBean;
import com.welvitro.qingkegongyu.contracts.StewardContracts;
import com.welvitro.qingkegongyu.api.StewardApi;
import com.welvitro.qingkegongyu.tools.ToastUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StewardPresenterImpl implements StewardContracts.StewardView {
    private static final String TAG = "StewardPresenterImpl";
    private Context context;
    private StewardContracts.StewardModel view;
    private StewardContracts.StewardPresenter model;

    public StewardPresenterImpl(Context context) {
        this.context = context;
        view = (StewardContracts.StewardModel) context;
        model = new StewardApi(this.context);
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
        view.onNoMoreData();
        model.loadSteward(new Callback<StewardBean>() {
            @Override
            public void onResponse(Call<StewardBean> call, Response<StewardBean> response) {
                // Ends the refresh before checking the response, so the view stops refreshing on
                // every reply, accepted or not.
                view.onRefreshFinished();
                if (response.isSuccessful() && response.body() != null) {
                    StewardBean stewardBean = response.body();
                    if (stewardBean != null && stewardBean.getCode() == 1) {
                        view.onResult(stewardBean.getDataList());
                    } else {
                        ToastUtils.showMessage(context, stewardBean.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<StewardBean> call, Throwable t) {
                // A network failure only ends the refresh, with no message shown.
                view.onRefreshFinished();
            }
        });
    }

}
