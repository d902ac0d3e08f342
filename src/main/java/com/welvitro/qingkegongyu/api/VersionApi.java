/*
 * Keeps a context and implements the version contract. checkAppVersion and uploadFile both return
 * without sending a request or calling the callback or listener.
 */
package com.welvitro.qingkegongyu.api;

import android.content.Context;

import com.welvitro.qingkegongyu.beans.VersionCodeBean;
import com.welvitro.qingkegongyu.contracts.VersionContracts;
import com.welvitro.qingkegongyu.callback.ProgressListener;

import okhttp3.ResponseBody;

import retrofit2.Callback;

public class VersionApi implements VersionContracts.VersionPresenter {

    private Context context;

    public VersionApi(Context context) {
        this.context = context;
    }

    @Override
    public void checkAppVersion(int type, Callback<VersionCodeBean> callback) {
    }

    @Override
    public void uploadFile(Callback<ResponseBody> callback, ProgressListener listener) {
    }
}
