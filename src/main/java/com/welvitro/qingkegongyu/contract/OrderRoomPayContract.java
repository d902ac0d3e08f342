/*
 * Declares the roles for paying a booking's deposit: the presenter gets a prepare id for a will id
 * and a room-book id and offers pay and a pay-now flag, and the model checks a will id and fetches
 * the prepare id as a raw ResponseBody.
 */
package com.welvitro.qingkegongyu.contract;

import okhttp3.ResponseBody;

import retrofit2.Callback;

/**
 * Paying the deposit of a booking by WeChat.
 */
public class OrderRoomPayContract {
    public interface View extends BaseContract.View {
        void startPay();
    }

    public interface Presenter extends BaseContract.Presenter {
        void getPrePareId(String willId, String roomBookId);

        void pay();

        void setPayNow(boolean b);
    }

    public interface Model extends BaseContract.Model {
        void chechWillId(String orderId, Callback<ResponseBody> callback);

        void getPrepareId(String willId, String roomBookId, Callback<ResponseBody> callback);
    }
}
