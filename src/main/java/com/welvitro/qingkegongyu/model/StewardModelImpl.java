/*
 * Loads data from the HouseKeeper handler. getData builds an ApiServices proxy for the stored
 * Context, sends GetHouseKeeper, and Retrofit decodes the reply into StewardBean for the caller's
 * Callback.
 */
package com.welvitro.qingkegongyu.model;

import android.content.Context;

import com.welvitro.qingkegongyu.beans.StewardBean;
import com.welvitro.qingkegongyu.contract.StewardContract;
import com.welvitro.qingkegongyu.tools.ApiServices;
import com.welvitro.qingkegongyu.tools.NetUtils;

import retrofit2.Call;
import retrofit2.Callback;

public class StewardModelImpl implements StewardContract.Model {
    private Context mContext;

    public StewardModelImpl(Context context) {
        mContext = context;
    }

    @Override
    public void getData(Callback<StewardBean> callback) {
        ApiServices mApiServices = NetUtils.getInstance(mContext).create(ApiServices.class);
        // Only the path and the command are sent, with no id.
        Call<StewardBean> call = mApiServices.getStewardData("HouseKeeper/HouseKeeper.ashx", "GetHouseKeeper");
        call.enqueue(callback);
    }
}
