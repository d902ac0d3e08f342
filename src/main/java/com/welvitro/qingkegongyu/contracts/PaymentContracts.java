/*
 * Declares the payment presenter, view and model. Every presenter call takes a raw ResponseBody
 * Retrofit callback and returns void, so any parsing of the reply happens inside that callback.
 * Only the model extends a BaseContract type, ContentView.
 */
package com.welvitro.qingkegongyu.contracts;

import android.content.Intent;

import com.welvitro.qingkegongyu.beans.PayMoneyItemBean;
import com.welvitro.qingkegongyu.beans.PayTypeBean;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Callback;

public class PaymentContracts {

    public interface PaymentPresenter {

        void submitBooking(String deductionId, String type, String serviceTime, String residentName, Callback<ResponseBody> callback);

        /**
         * Every id, the pay value and both times are Strings here; only the coupon count is an
         * int.
         */
        void submitOrderDetail(String billId, String roomId, String orderNo, String pay, String startTime, String endTime, int coupons, Callback<ResponseBody> callback);

        void cancelOrder(String orderNo, Callback<ResponseBody> callback);

        /**
         * The pay record id comes first and the amount is a double; the room id goes last, just
         * before the callback.
         */
        void submitPayment(int payRecordId, double amount, String periods, String agreementId, String roomId, Callback<ResponseBody> callback);

        void loadPayInfo(String payId, Callback<ResponseBody> callback);

        void loadPayTypes(Callback<ResponseBody> callback);

        /**
         * Unlike submitPayment, the room id comes first as an int and the amount goes last, just
         * before the callback.
         */
        void submitRecharge(int roomId, int count, int type, double amount, Callback<ResponseBody> callback);
    }

    public interface PaymentView {

        /**
         * Money is an int here, while the model's getAmount and setTotal use double.
         */
        void setMoney(int money);

        void setPayType(int payType);

        void handleIntent(Intent intent);

        void clear();

        void showPayDialog();

        void hideKeyboard();

        int getCouponCount();

        int getPayMode();

        List<PayMoneyItemBean> getPayItems();

        void onPayStart();

        void onPayFinish();

        void onPayCancel();

    }

    public interface PaymentModel extends BaseContract.ContentView {

        void openHistory();

        void openCouponPage();

        int getPayId();

        double getAmount();

        String getOrderNumber();

        /**
         * close hands back an Intent instead of returning void.
         */
        Intent close();

        void openPayPage();

        void setBalance(double balance);

        void setStatus(int status);

        void setOrderNo(String orderNo);

        void setTotal(double total);

        void setCount(int count);

        void setDiscount(int discount);

        void showSuccess();

        void showError();

        /**
         * showError2 returns void here, whereas the MeterReading, Password and Wash models declare
         * it returning a String.
         */
        void showError2();

        void onSubmitSuccess();

        void onSubmitFailure();

        void showPayTypes(List<PayTypeBean> types);
    }
}
