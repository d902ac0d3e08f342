/*
 * Declares plain interfaces, not built on BaseContract, for a record list: Presenter refreshes or
 * deletes by position, Model fetches and deletes, and View2 renders records and paging end states.
 */
package com.welvitro.qingkegongyu.contracts;

import com.welvitro.qingkegongyu.beans.BankCardRecordBean;

import okhttp3.ResponseBody;

public class BankCardContract {
    public interface Presenter {
        void onRefresh();

        void onDelete(int position);
    }

    public interface Model {
        void getRecords(retrofit2.Callback<BankCardRecordBean> callback);
        void deleteRecord(int position, retrofit2.Callback<ResponseBody> callback);
        void refresh();
    }

    public interface View2 {
        void showRecords(BankCardRecordBean records);
        void onRefreshFinished();
        void onNoMoreData();
    }
}
