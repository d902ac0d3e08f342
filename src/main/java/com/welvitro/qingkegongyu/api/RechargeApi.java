/*
 * Wraps the recharge, meter and laundry payment requests. Each method builds a string map, sends
 * it through a fresh ApiService to one server handler and enqueues the caller's callback, and no
 * state is kept besides the context. "Recharge/Recharge.ashx" saves a recharge, and
 * "WeiXin/WeiXin.ashx" returns payment parameters for type 12 or 13. "Pay/Pay.ashx" with cmd
 * CutPay carries the same type plus an ExtractPW value. Type 12 requests carry amount, metercode
 * and rechargeid, while type 13 requests carry the laundry recharge ids and laid.
 */
package com.welvitro.qingkegongyu.api;

import android.content.Context;
import android.support.v4.util.ArrayMap;

import com.welvitro.qingkegongyu.beans.MeterCodeBean;
import com.welvitro.qingkegongyu.beans.SimpleBean;
import com.welvitro.qingkegongyu.beans.WashOrderBean;
import com.welvitro.qingkegongyu.contracts.WashContracts;
import com.welvitro.qingkegongyu.presenter.SettlementPresenterImpl;
import com.welvitro.qingkegongyu.tools.ApiService;
import com.welvitro.qingkegongyu.tools.RetrofitClient;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Callback;

public class RechargeApi implements WashContracts.WashPresenter {

    private Context context;

    public RechargeApi(Context context) {
        this.context = context;
    }

    /**
     * submitWashInfo and checkWashStatus send the same five fields with cmd SaveRecharge to the
     * same handler. They differ only in the map type and in the response: a raw body here, a
     * parsed SimpleBean there.
     */
    @Override
    public void submitWashInfo(String integralArticleId, String roomId, String amount, Callback<ResponseBody> callback) {
        ApiService apiService = RetrofitClient.getRetrofit(context).create(ApiService.class);
        Map<String, String> params = new HashMap<>();
        params.put("UserIntegralArticleInfoID", integralArticleId);
        params.put("cmd", "SaveRecharge");
        // roomId is already a String, so appending "" only turns null into "null".
        params.put("RoomId", roomId + "");
        params.put("amount", amount);
        params.put("plat", "2");
        apiService.post("Recharge/Recharge.ashx", params).enqueue(callback);
    }

    /**
     * Requests one record per page (pagesize "1") of the user's integral articles, filtered by
     * state and category and sorted with Sorting "1". page, payment and integralID become decimal
     * text.
     */
    @Override
    public void submitWashPayment(int page, int payment, int integralID, double minimum, Callback<ResponseBody> callback) {
        ApiService apiService = RetrofitClient.getRetrofit(context).create(ApiService.class);
        Map<String, String> params = new HashMap<>();
        params.put("cmd", "GetUserIntegralArticleInfo");
        params.put("page", page + "");
        params.put("pagesize", "1");
        params.put("state", payment + "");
        params.put("category", integralID + "");
        params.put("Sorting", "1");
        params.put("IntegralArticleInfotype", "1");
        // Category 3 sends HaveMinimum "0", and every other category sends "1". Minimum is sent in
        // both cases.
        if (integralID == 3) {
            params.put("HaveMinimum", "0");
        }else {
            params.put("HaveMinimum", "1");
        }
        // A double becomes Java double text, so 5 is sent as "5.0".
        params.put("Minimum", minimum + "");
        apiService.post("Users/AccountIntegral.ashx", params).enqueue(callback);
    }

    /**
     * 充值
     */
    @Override
    public void loadMeterCode(final Callback<MeterCodeBean> callback, String roomId) {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("cmd", "MeterRecharge");
        params.put("roomId", roomId);
        // The amount is fixed at "10", since the method takes no amount argument. The reply is
        // parsed into a MeterCodeBean.
        params.put("amount", "10");
        RetrofitClient.getRetrofit(context).create(ApiService.class).meterRecharge("LockAndMeter/Ajax.ashx", params)
                .enqueue(callback);
    }

    @Override
    public void checkWashStatus(String amount, String roomId,
                                 String integralArticleId, Callback<SimpleBean> callback) {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("cmd", "SaveRecharge");
        params.put("RoomId", roomId);
        params.put("amount", amount);
        params.put("plat", "2");
        params.put("UserIntegralArticleInfoID", integralArticleId);
        RetrofitClient.getRetrofit(context).create(ApiService.class).saveRecharge("Recharge/Recharge.ashx", params)
                .enqueue(callback);
    }

    /**
     * The PrepayCallback is passed straight to enqueue, so it must be usable as a Retrofit
     * callback for the raw response body.
     */
    @Override
    public void submitWashPlan(String amount, String rechargeId, String meterCode, final SettlementPresenterImpl.PrepayCallback callback) {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("cmd", "GetPayParams");
        params.put("type", "12");
        params.put("amount", amount);
        params.put("metercode", meterCode);
        params.put("rechargeid", rechargeId);
        params.put("plat", "2");
        RetrofitClient.getRetrofit(context).create(ApiService.class).post("WeiXin/WeiXin.ashx", params)
                .enqueue(callback);
    }

    @Override
    public void submitWashRecord(String amount, String payId, String rechargeId, String code, Callback<ResponseBody> callback) {
        ArrayMap<String, String> params = new ArrayMap<>();
        // timespans is "0_" followed by the current epoch milliseconds, so a clock reading of
        // 123456 gives "0_123456".
        String timespans = "0_" + new Date().getTime();
        params.put("cmd", "CutPay");
        params.put("type", "12");
        params.put("amount", amount);
        // payId is sent under ExtractPW, as in submitWashOrder.
        params.put("ExtractPW", payId);
        params.put("timespans", timespans);
        params.put("metercode", code);
        params.put("rechargeid", rechargeId);
        params.put("plat", "2");
        RetrofitClient.getRetrofit(context).create(ApiService.class).post("Pay/Pay.ashx", params)
                .enqueue(callback);
    }

    /**
     * Registers a laundry recharge with cmd AddLaundryRecharge, sending useRechargeId under the
     * key UserIntegralArticleInfo. The reply is parsed into a WashOrderBean.
     */
    @Override
    public void loadWashOrder(String laid, String mocode, String moOrder, String useRechargeId, Callback<WashOrderBean> callback) {
        ApiService apiService = RetrofitClient.getRetrofit(context).create(ApiService.class);
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("laid", laid);
        map.put("mocode", mocode);
        map.put("moOrder", moOrder);
        map.put("cmd", "AddLaundryRecharge");
        map.put("UserIntegralArticleInfo", useRechargeId);
        map.put("plat", "2");
        apiService.addLaundryRecharge("Laundry/Laundry.ashx", map).enqueue(callback);
    }

    @Override
    public void submitWashCode(int rechargeId, int washId, String mocode, Callback<ResponseBody> callback) {
        ApiService apiService = RetrofitClient.getRetrofit(context).create(ApiService.class);
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("cmd", "GetPayParams");
        // The int ids become decimal text, and mocode is sent under laid rather than mocode.
        params.put("LaundryRechargeId", rechargeId + "");
        params.put("LaundryUseRechargeId", washId + "");
        params.put("laid", mocode);
        params.put("type", "13");
        params.put("plat", "2");
        apiService.post("WeiXin/WeiXin.ashx", params).enqueue(callback);
    }

    /**
     * Sends the same fields as submitWashCode plus ExtractPW, but with cmd CutPay to
     * "Pay/Pay.ashx". Unlike submitWashRecord, it sends no timespans field.
     */
    @Override
    public void submitWashOrder(int rechargeId, int washId, String mocode, String payId, Callback<ResponseBody> callback) {
        ApiService apiService = RetrofitClient.getRetrofit(context).create(ApiService.class);
        ArrayMap<String, String> params = new ArrayMap<>();
        Date date = new Date();
        params.put("cmd", "CutPay");
        params.put("LaundryRechargeId", rechargeId + "");
        params.put("LaundryUseRechargeId", washId + "");
        params.put("laid", mocode);
        params.put("ExtractPW", payId);
        params.put("type", "13");
        params.put("plat", "2");
        apiService.post("Pay/Pay.ashx", params).enqueue(callback);
    }
}
