/*
 * Declares interfaces that pair a rent listing with a version check and download: Model fetches
 * rent houses and checks versions, Presenter drives download, install, retry and cancel, and View2
 * shows progress.
 */
package com.welvitro.qingkegongyu.contracts;

import android.net.Uri;

import com.welvitro.qingkegongyu.beans.RentHousesBean;
import com.welvitro.qingkegongyu.beans.VersionCodeBean;

public class RentContract {
    public interface Presenter{
        void onInstall();
        void onCancel();
        void onRetry();
        void onDismiss();
        boolean isInstalled();
        void onDownload(String url, String apkName);
    }

    public interface Model{
        void getRentHouses(retrofit2.Callback<RentHousesBean> callback);
        /**
         * The two lookups return the same VersionCodeBean, one keyed by numeric id and one by
         * name.
         */
        void checkVersion(int id, retrofit2.Callback<VersionCodeBean> callback);
        void checkVersionByName(String name, retrofit2.Callback<VersionCodeBean> callback);
    }

    public interface View2{
        void setProgress(int progress);
        void showMessage(String msg);
        void showImage(Uri uri);
        void showCount(int count);
        void hideLoading();
    }
}
