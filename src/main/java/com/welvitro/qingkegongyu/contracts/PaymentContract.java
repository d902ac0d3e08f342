/*
 * Declares a Model that requests payment for an order number plus QR info, a View2 for success,
 * failure, pending and error outcomes, and a close hook.
 */
package com.welvitro.qingkegongyu.contracts;

import okhttp3.ResponseBody;

import retrofit2.Callback;

public class PaymentContract {
    public interface Model{
        void requestPayment(String orderNo, Callback<ResponseBody> callback, String qr_info);
    }

    public interface View2{
        void onSuccess(String orderNo);
        void onFailure(String msg);
        void onPending(String orderNo);
        void onError(String msg);
    }

    public interface Lifecycle{
        void close();
    }
}
