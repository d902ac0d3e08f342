/*
 * Groups View, Presenter and Model interfaces; only Model adds a method, which delivers a
 * StewardBean asynchronously through a Retrofit Callback.
 */
package com.welvitro.qingkegongyu.contract;

import com.welvitro.qingkegongyu.beans.StewardBean;

import retrofit2.Callback;

public class StewardContract {
    public interface View extends BaseContract.View {

    }

    public interface Presenter extends BaseContract.Presenter {

    }

    public interface Model extends BaseContract.Model {
        void getData(Callback<StewardBean> callback);
    }
}
