/*
 * Builds form requests for paying by periods and sends each one asynchronously, passing the raw
 * response body to the caller's callback without parsing. The commands cover looking up points
 * items, the bound-card query, creating a pay record by periods, getting pay parameters, getting
 * and confirming a code, and querying repayment status. The class holds nothing but the Context.
 * The caller therefore sets the order of calls and carries ids from earlier replies into later
 * requests.
 */
package com.welvitro.qingkegongyu.api;

import android.content.Context;
import android.support.v4.util.ArrayMap;

import com.welvitro.qingkegongyu.contracts.PaymentContracts.PaymentPresenter;
import com.welvitro.qingkegongyu.tools.ApiService;
import com.welvitro.qingkegongyu.tools.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Callback;

/**
 * 支付服务器访问接口
 */
public class PayModelImpl implements PaymentPresenter {
    private Context context;

    public PayModelImpl(Context context) {
        this.context = context;
    }

    @Override
    public void submitRecharge(int id, int state, int type, double money, Callback<ResponseBody> callback) {
        ApiService apiService = RetrofitClient.getRetrofit(context).create(ApiService.class);
        Map<String, String> parameters = new HashMap<>();
        // The query asks for one item (pagesize 1, Sorting 1), using id as page, type as category
        // and money as the Minimum with HaveMinimum set.
        parameters.put("cmd", "GetUserIntegralArticleInfo");
        parameters.put("page", "" + id);
        parameters.put("pagesize", "1");
        parameters.put("state", "" + state);
        parameters.put("category", "" + type);
        parameters.put("Sorting", "1");
        parameters.put("IntegralArticleInfotype", "1");
        parameters.put("HaveMinimum", "1");
        // Concatenation uses Double.toString, so 100 is sent as "100.0" and 0.1 as "0.1".
        parameters.put("Minimum", "" + money);
        apiService.requestBody("Users/AccountIntegral.ashx", parameters).enqueue(callback);
    }

    @Override
    public void submitOrderDetail(String roomId, String periods, String allPeriods, String agreementId, String payType, String tiedCardId, int integralId, Callback<ResponseBody> callback) {
        ApiService apiService = RetrofitClient.getRetrofit(context).create(ApiService.class);
        // roomId and allPeriods pass through string concatenation, so a null becomes the text
        // "null". periods, agreementId, payType and tiedCardId are put in unchanged. integralId is
        // always sent as text, for example "0".
        Map<String, String> parameters = new ArrayMap<>();
        parameters.put("cmd", "AddPayRecordByPeriods");
        parameters.put("roomid", "" + roomId);
        parameters.put("periods", periods);
        parameters.put("agreementid", agreementId);
        parameters.put("allperiods", "" + allPeriods);
        parameters.put("paytype", payType);
        parameters.put("plat", "2");
        parameters.put("UserTiedcardInfoID", tiedCardId);
        parameters.put("UserIntegralArticleInfoID", "" + integralId);
        apiService.submitBody("PayRecord/PayRecord.ashx", parameters).enqueue(callback);
    }

    @Override
    public void loadPayTypes(Callback<ResponseBody> callback) {
        // Sends only the GetUserWhetherTiedcard command, with no other parameters.
        RetrofitClient.getRetrofit(context).create(ApiService.class)
                .submitCmd("Users/UserTiedcardInfo.ashx", "GetUserWhetherTiedcard")
                .enqueue(callback);
    }

    @Override
    public void submitPayment(int payRecordId, double amount, String periods, String agreementId, String roomId, Callback<ResponseBody> callback) {
        ApiService apiService = RetrofitClient.getRetrofit(context).create(ApiService.class);
        Map<String, String> parameters = new ArrayMap<>();
        // Requests pay parameters from WeiXin.ashx for an existing pay record, with type and plat
        // as fixed values. amount goes through Double.toString, so 25.5 is sent as "25.5".
        parameters.put("cmd", "GetPayParams");
        parameters.put("payrecordid", "" + payRecordId);
        parameters.put("roomid", roomId);
        parameters.put("agreementid", agreementId);
        parameters.put("periods", periods);
        parameters.put("amount", "" + amount);
        parameters.put("type", "11");
        parameters.put("plat", "2");
        apiService.submitBody("WeiXin/WeiXin.ashx", parameters).enqueue(callback);
    }

    @Override
    public void loadPayInfo(String payRecordId, Callback<ResponseBody> callback) {
        ApiService apiService = RetrofitClient.getRetrofit(context).create(ApiService.class);
        Map<String, String> parameters = new HashMap<>();
        // payRecordId is sent unchanged as payrecordid with the GetRepaymentverificationcode
        // command.
        parameters.put("cmd", "GetRepaymentverificationcode");
        //添加parameters
        parameters.put("payrecordid", payRecordId);
        apiService.requestBody("PayRecord/PayRecord.ashx", parameters).enqueue(callback);
    }

    @Override
    public void submitBooking(String code, String numRM0 , String periods, String id, Callback<ResponseBody> callback) {
        ApiService apiService = RetrofitClient.getRetrofit(context).create(ApiService.class);
        Map<String, String> parameters = new HashMap<>();
        // The entered code goes out as validateCode, together with id as payrecordid, periods and
        // plat 2.
        parameters.put("cmd", "RepaymentSuccessByPeriods");
        parameters.put("validateCode", code);
        //添加parameters
        parameters.put("payrecordid", id);
        //添加parameters
        parameters.put("plat", "2");
        parameters.put("periods", periods);
        apiService.requestBody("Pay/Pay.ashx", parameters).enqueue(callback);
    }

    @Override
    public void cancelOrder(String periods, Callback<ResponseBody> callback) {
        ApiService apiService = RetrofitClient.getRetrofit(context).create(ApiService.class);
        Map<String, String> parameters = new HashMap<>();
        // The single argument is sent as payrecordid with the GetRepaymentStatus command, so
        // callers pass a pay record id here.
        parameters.put("cmd", "GetRepaymentStatus");
        //添加parameters
        parameters.put("payrecordid", periods);
        apiService.requestBody("Pay/Pay.ashx", parameters).enqueue(callback);
    }
}
