/*
 * Declares a presenter that uploads a file with progress reporting and checks the app version into
 * a VersionCodeBean callback, and a view with onReady.
 */
package com.welvitro.qingkegongyu.contracts;

import com.welvitro.qingkegongyu.beans.VersionCodeBean;
import com.welvitro.qingkegongyu.callback.ProgressListener;

import okhttp3.ResponseBody;

import retrofit2.Callback;

public class VersionContracts {

    public interface VersionPresenter {

        /**
         * The callback comes first and the ProgressListener second.
         */
        void uploadFile(Callback<ResponseBody> callback, ProgressListener listener);

        void checkAppVersion(int versionCode, Callback<VersionCodeBean> callback);

    }

    public interface VersionView {


        void onReady();
    }

    public interface VersionModel {

    }
}
