/*
 * Declares the booking-detail roles: the presenter loads by an int id, the model answers with
 * OrderDetailBean, and the view receives only its DataBean.
 */
package com.welvitro.qingkegongyu.contract;

import com.welvitro.qingkegongyu.beans.OrderDetailBean;

import retrofit2.Callback;

/**
 * Booking detail.
 */
public class OrderDetailContract {
    public interface View extends BaseContract.View {
        void updata(OrderDetailBean.DataBean data);
    }

    public interface Presenter extends BaseContract.Presenter {
        void getData(int orderId);
    }

    public interface Model extends BaseContract.Model {
        void getData(int bookid, Callback<OrderDetailBean> callback);
    }
}
