/*
 * Declares the same two model methods as MainContract: getDate for the buildings as
 * RentHousesBean, and checkVersion with an int version code.
 */
package com.welvitro.qingkegongyu.contract;

import com.welvitro.qingkegongyu.beans.RentHousesBean;
import com.welvitro.qingkegongyu.beans.VersionCodeBean;

import retrofit2.Callback;

/**
 * Buildings list and the version check.
 */
public class RentHouseContract {
    public interface Model extends BaseContract.Model {
        void getDate(Callback<RentHousesBean> callback);

        void checkVersion(int versioncode, Callback<VersionCodeBean> callback);
    }
}
