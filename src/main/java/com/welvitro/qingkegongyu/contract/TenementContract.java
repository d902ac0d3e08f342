/*
 * Groups View, Presenter and Model interfaces: the presenter acts on list positions, while the
 * model loads a TenementBean and cancels by id string, both through Retrofit callbacks.
 */
package com.welvitro.qingkegongyu.contract;

import com.welvitro.qingkegongyu.beans.TenementBean;

import okhttp3.ResponseBody;

import retrofit2.Callback;

public class TenementContract {
    public interface View extends BaseContract.View {

    }

    public interface Presenter extends BaseContract.Presenter {
        void pay(int position);
        void cancleOrder(int position);
    }

    public interface Model extends BaseContract.Model {
        void getData(Callback<TenementBean> callback);

        /**
         * The result arrives as a raw ResponseBody, so the caller parses it.
         */
        void cancleOrder(String id, Callback<ResponseBody> callback);
    }
}
