/*
 * Both methods have empty bodies. checkVersion and downApk start no request and never call the
 * given Callback or ProgressListener, so a caller waiting on them gets no result.
 */
package com.welvitro.qingkegongyu.model;

import android.content.Context;

import com.welvitro.qingkegongyu.beans.VersionCodeBean;
import com.welvitro.qingkegongyu.contract.SplashContract;
import com.welvitro.qingkegongyu.function.ProgressListener;

import okhttp3.ResponseBody;

import retrofit2.Callback;

public class SplachModelImpl implements SplashContract.Model {
    private Context mContext;

    public SplachModelImpl(Context context) {
        mContext = context;
    }

    @Override
    public void checkVersion(int versionCode, Callback<VersionCodeBean> callback) {
    }

    @Override
    public void downApk(Callback<ResponseBody> callback, ProgressListener progressListener) {
    }
}
