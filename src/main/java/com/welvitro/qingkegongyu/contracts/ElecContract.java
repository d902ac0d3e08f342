/*
 * Declares interfaces for an ElecBean bill: Presenter refreshes, Model fetches the bill for a
 * given OrderRoomsBean, and View2 shows it, ends refresh, or closes.
 */
package com.welvitro.qingkegongyu.contracts;

import com.welvitro.qingkegongyu.beans.ElecBean;
import com.welvitro.qingkegongyu.beans.OrderRoomsBean;

public class ElecContract {
    public interface Model{
        void getElecBill(final retrofit2.Callback<ElecBean> callback, OrderRoomsBean bean2);
    }

    public interface Presenter {
        void onRefresh();
    }

    public interface View2{
        void showElecBill(ElecBean bean);
        void onRefreshFinished();
        void onNoMoreData();
        void close();
    }
}
