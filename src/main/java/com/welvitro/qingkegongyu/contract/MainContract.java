/*
 * Declares the main model: getDate loads the buildings as RentHousesBean, and checkVersion sends
 * an int version code and answers with VersionCodeBean.
 */
package com.welvitro.qingkegongyu.contract;

import com.welvitro.qingkegongyu.beans.RentHousesBean;
import com.welvitro.qingkegongyu.beans.VersionCodeBean;

import retrofit2.Callback;

/**
 * Main screen: the buildings and the version check.
 */
public class MainContract {
    public interface Model extends BaseContract.Model {
        void getDate(Callback<RentHousesBean> callback);

        void checkVersion(int versioncode, Callback<VersionCodeBean> callback);
    }
}
