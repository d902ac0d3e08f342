/*
 * Declares interfaces for confirming an order: Model loads confirm info by file type and submits
 * an order number with a license, both with raw-body callbacks, and View2 can close.
 */
package com.welvitro.qingkegongyu.contracts;

import okhttp3.ResponseBody;

import retrofit2.Callback;

public class ConfirmContract {
    public interface Presenter{
        void onConfirm();
        void onResult(String orderNo, String license);
        void setEnabled(boolean b);
    }

    public interface Model{
        void getConfirmInfo(String fileType, Callback<ResponseBody> callback);
        void submitConfirm(String orderNo, String license, Callback<ResponseBody> callback);
    }

    public interface View2{
        void close();
    }
}
