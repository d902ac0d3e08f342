/*
 * Declares a retry hook, a Model that fetches banks as a raw ResponseBody, and a View2 that takes
 * a list of BanksBean.
 */
package com.welvitro.qingkegongyu.contracts;

import com.welvitro.qingkegongyu.beans.BanksBean;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Callback;

public class BanksContract {
    public interface Presenter{
        void onRetry();
    }

    public interface Model{
        void getBanks(Callback<ResponseBody> callback);
    }

    public interface View2{
        void showBanks(List<BanksBean> banksBeanList);
    }
}
