/*
 * Declares the washing presenter, view and model, each extending a BaseContract type. The
 * presenter's calls return void and report through callbacks, some parsed into beans and some raw.
 * The model exposes order, machine and timing values plus hooks for payment and wash outcomes.
 */
package com.welvitro.qingkegongyu.contracts;

import com.welvitro.qingkegongyu.beans.MeterCodeBean;
import com.welvitro.qingkegongyu.beans.SimpleBean;
import com.welvitro.qingkegongyu.beans.UseingWash;
import com.welvitro.qingkegongyu.beans.WashOrderBean;
import com.welvitro.qingkegongyu.presenter.SettlementPresenterImpl;

import okhttp3.ResponseBody;

import retrofit2.Callback;

/**
 * Wash contracts; most submits use a raw ResponseBody callback, while submitWashPlan uses
 * SettlementPresenterImpl.PrepayCallback.
 */
public class WashContracts {

    public interface WashPresenter extends BaseContract.Model {

        /**
         * The callback comes first, then the String, as in loadRentRooms.
         */
        void loadMeterCode(Callback<MeterCodeBean> callback, String s);

        void checkWashStatus(String orderId, String customerId, String address, Callback<SimpleBean> callback);

        void submitWashInfo(String orderId, String customerId, String info, Callback<ResponseBody> callback);

        /**
         * arg1, arg2 and arg3 are plain Strings in a fixed order, so swapping them still compiles.
         */
        void loadWashOrder(String id, String arg1, String arg2, String arg3, Callback<WashOrderBean> callback);

        void submitWashRecord(String customerId, String orderId, String orderStatus, String info, Callback<ResponseBody> callback);

        void submitWashPlan(String meterCode, String orderId, String couponInfo, SettlementPresenterImpl.PrepayCallback callback);

        /**
         * Counts and ids are ints and the price is a double, unlike the String ids in the other
         * submits.
         */
        void submitWashPayment(int count, int couponId, int couponCount, double price, Callback<ResponseBody> callback);

        void submitWashCode(int customerId, int channelId, String cno, Callback<ResponseBody> callback);

        void submitWashOrder(int code, int type, String number, String phone, Callback<ResponseBody> callback);

    }

    public interface WashView extends BaseContract.LoadingView {

        void onWashStart();

        void onWashStop();

    }

    public interface WashModel extends BaseContract.ContentView {

        String getOrderNo();

        void showUsingWash(UseingWash detail);

        String getMachineName();

        void showWashResult();

        String getMeterCode();

        String getStartTime();

        /**
         * Remaining time and duration are ints, while the start time is a String.
         */
        int getRemainingTime();

        int getWashDuration();

        /**
         * close and showError2 both return a String here.
         */
        String close();

        double getBalance();

        void setTimeLeft(String timeLeft);

        /**
         * onPayResult carries only a success flag.
         */
        void onPayResult(boolean paySuccess);

        void finish();

        int getWashTypeId();

        void onWashDone();

        void onWashError();

        String getWashCode();

        String getWashRemark();

        String showError2();

        void closeWash();

        void onSubmitSuccess();

        void onSubmitFailure();
    }
}
