/*
 * Declares interfaces for room orders: Presenter searches, selects a RentRoom and submits an
 * order, Model creates, loads and cancels orders and loads payment types, and View2 shows detail,
 * payment type and pay result.
 */
package com.welvitro.qingkegongyu.contracts;

import com.welvitro.qingkegongyu.beans.PaymentTypeBean;
import com.welvitro.qingkegongyu.beans.RentRoomBean;
import com.welvitro.qingkegongyu.beans.RoomOrderDetail;

import okhttp3.ResponseBody;

import retrofit2.Callback;

public class RoomOrderContract {
    public interface Presenter{
        void onSearch(String keyword);
        void onRoomSelected(RentRoomBean.RentRoom room);
        void onSubmitOrder(String name, String phone, String idNumber, int houseId, int payStatus);
    }

    public interface Model{
        /**
         * createOrder and cancelOrder return a raw ResponseBody, while the lookups return typed
         * beans, so those two replies must be parsed by the implementer.
         */
        void createOrder(String msg, String tel, String name, int id, int nums, Callback<ResponseBody> callback);
        void getPaymentTypes(String fileType, Callback<PaymentTypeBean> callback);

        void getRoomOrder(int orderId, Callback<RoomOrderDetail> callback);
        void cancelOrder(int id, Callback<ResponseBody> callback);
    }

    public interface View2 extends BaseContract.ContentView{
        void onSubmitSuccess();
        void onSubmitFailure();
        void showMessage(String msg);
        void showOrderDetail(RoomOrderDetail.DataBean dataBean);
        void showPaymentType(PaymentTypeBean.DataEntity dataEntity);
        void showPayResult(String status, String err, String qr_info);
    }
}
