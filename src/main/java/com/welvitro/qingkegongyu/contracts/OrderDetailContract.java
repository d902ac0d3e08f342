/*
 * Declares interfaces keyed by list position: Presenter cancels the order at a position, Model
 * loads an OrderDetailBean for one, and View2 shows its DataBean.
 */
package com.welvitro.qingkegongyu.contracts;

import com.welvitro.qingkegongyu.beans.OrderDetailBean;

public class OrderDetailContract {
    public interface Presenter{
        void onCancelOrder(int position);
    }

    public interface Model{
        void getOrderDetail(int position, retrofit2.Callback<OrderDetailBean> callback);
    }

    public interface View2{
        void showOrder(OrderDetailBean.DataBean dataBean);
        void onRefreshFinished();
        void onNoMoreData();
    }
}
