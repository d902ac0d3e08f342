/*
 * Declares the splash roles: the model checks an int version code and answers with
 * VersionCodeBean, and it downloads the apk as a raw ResponseBody while reporting progress to a
 * ProgressListener; the view adds nothing.
 */
package com.welvitro.qingkegongyu.contract;

import com.welvitro.qingkegongyu.beans.VersionCodeBean;
import com.welvitro.qingkegongyu.function.ProgressListener;

import okhttp3.ResponseBody;

import retrofit2.Callback;

/**
 * Splash: the version check and the apk download.
 */
public class SplashContract {
    public interface View extends BaseContract.View {

    }

    public interface Presenter extends BaseContract.Presenter {
        void checkVersion();
    }

    public interface Model extends BaseContract.Model {
        void checkVersion(int versionCode, Callback<VersionCodeBean> callback);

        void downApk(Callback<ResponseBody> callback, ProgressListener progressListener);
    }
}
