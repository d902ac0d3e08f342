package com.welvitro.qingkegongyu.contract;

import com.welvitro.qingkegongyu.beans.HistoryBean;

import retrofit2.Callback;

/**
 * Service history: the model role only.
 */
public class HistoryContract {
    public interface Model extends BaseContract.Model {
        /**
         * Only a model: the parsed HistoryBean reaches the caller through the Retrofit callback.
         */
        void getData(Callback<HistoryBean> callback);
    }
}
