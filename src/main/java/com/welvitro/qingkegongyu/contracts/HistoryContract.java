/*
 * Declares interfaces for a history list: Model fetches a whole HistoryBean, while View2 receives
 * only its DataListBean entries plus refresh-end and no-more-data signals.
 */
package com.welvitro.qingkegongyu.contracts;

import com.welvitro.qingkegongyu.beans.HistoryBean;

import java.util.List;

public class HistoryContract {
    public interface Presenter{
        void onRefresh();
    }

    public interface Model{
        void getHistory(retrofit2.Callback<HistoryBean> callback);
    }

    public interface View2{
        void showHistory(List<HistoryBean.DataListBean> bean);
        void onRefreshFinished();

        void onNoMoreData();
    }
}
