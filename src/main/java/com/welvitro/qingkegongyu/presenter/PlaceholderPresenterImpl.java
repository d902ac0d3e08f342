/*
 * Holds a view and a VersionApi model built in the constructor. onReady, its only contract method,
 * is empty, so signalling readiness triggers no work here.
 */
package com.welvitro.qingkegongyu.presenter;

import android.content.Context;

import com.welvitro.qingkegongyu.contracts.VersionContracts;
import com.welvitro.qingkegongyu.api.VersionApi;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class PlaceholderPresenterImpl implements VersionContracts.VersionView {
    private Context context;
    private VersionContracts.VersionModel view;
    private VersionContracts.VersionPresenter model;
    Call<ResponseBody> call;

    public PlaceholderPresenterImpl(VersionContracts.VersionModel view, Context context) {
        this.view = view;
        this.context = context;
        model = new VersionApi(this.context);
    }

    @Override
    public void onReady() {
    }


}
