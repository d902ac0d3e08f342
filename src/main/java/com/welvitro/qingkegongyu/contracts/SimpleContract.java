/*
 * Declares interfaces where Model fetches a SimpleBean or a SimpleBean2 for one room string,
 * Presenter searches or refreshes, and View2 signals failure, refresh end, no more data, close or
 * error.
 */
package com.welvitro.qingkegongyu.contracts;

import com.welvitro.qingkegongyu.beans.SimpleBean;
import com.welvitro.qingkegongyu.beans.SimpleBean2;

import retrofit2.Callback;

public class SimpleContract {
    public interface Presenter{
        void onSearch(String s);
        void onRefresh();
    }

    public interface Model{
        void getSimple(Callback<SimpleBean> callback);
        void getSimpleInfo(String room, Callback<SimpleBean2> callback);
    }

    public interface View2{
        void onSubmitFailure();
        void onRefreshFinished();
        void onNoMoreData();
        void close();
        void showError2();
    }
}
