/*
 * Issues three kinds of request through an ApiServices proxy built by NetUtils for the stored
 * Context. getData fetches the repayment list and uses this class as its own Retrofit callback, so
 * the outer onResponse and onFailure parse a RepaymentBean and pass a list or null to data().
 * upload posts a pay record for given periods, and the inner UploadCallback hands a
 * RepayIdBean.DataBean or null to repayCallBack. getWXOrder posts the record id, periods and
 * amount, reads prepay_id from the returned Data object, saves pay_way and starts payment through
 * CommonTools. The three requests share only the Context and the DataCallBack.
 */
package com.welvitro.qingkegongyu.model;

import android.content.Context;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.welvitro.qingkegongyu.R;
import com.welvitro.qingkegongyu.beans.RepayIdBean;
import com.welvitro.qingkegongyu.beans.RepaymentBean;
import com.welvitro.qingkegongyu.contract.RepaymentContract;
import com.welvitro.qingkegongyu.tools.ApiServices;
import com.welvitro.qingkegongyu.tools.CommonTools;
import com.welvitro.qingkegongyu.tools.NetUtils;
import com.welvitro.qingkegongyu.tools.SPutils;
import com.welvitro.qingkegongyu.tools.ToastUtils;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements Callback<ResponseBody> so that getData can enqueue this. upload and getWXOrder pass
 * their own callbacks, so the class-level onResponse only ever parses the repayment list.
 */
public class RepaymentModelImpl implements RepaymentContract.Model, Callback<ResponseBody> {
    private Context mContext;
    /**
     * Receives data() for the list and repayCallBack() for upload. getWXOrder never reports
     * through it.
     */
    private RepaymentContract.DataCallBack mCallBack;

    public RepaymentModelImpl(Context context, RepaymentContract.DataCallBack callBack) {
        mContext = context;
        mCallBack = callBack;
    }

    @Override
    public void getData() {
        ApiServices mApiServices = NetUtils.getInstance(mContext).create(ApiServices.class);
        Call<ResponseBody> call = mApiServices.getData("Repayment/Repayment.ashx", "getRepaymentByUId");
        // enqueue runs the request asynchronously, and the reply arrives in this class's
        // onResponse or onFailure.
        call.enqueue(this);
    }

    @Override
    public void upload(String roomId, String period, String allPeriods) {
        ApiServices mApiServices = NetUtils.getInstance(mContext).create(ApiServices.class);
        UploadCallback mUploadCallback = new UploadCallback();
        // roomId and allPeriods are concatenated onto "", so a null turns into the text "null".
        // period is put as given.
        Map<String, String> map = new ArrayMap<>();
        map.put("cmd", "AddPayRecordByPeriods");
        map.put("roomid", "" + roomId);
        map.put("periods", period);
        map.put("allperiods", "" + allPeriods);
        map.put("callback", "");
        Call<ResponseBody> call = mApiServices.getDataByPost("PayRecord/PayRecord.ashx", map);
        // The reply goes to UploadCallback rather than this class, so it never reaches the
        // repayment list parser.
        call.enqueue(mUploadCallback);
    }

    @Override
    public void getWXOrder(int payrecordid, double amountSun, String periodSum) {
        ApiServices mApiServices = NetUtils.getInstance(mContext).create(ApiServices.class);
        Map<String, String> map = new ArrayMap<>();
        map.put("cmd", "GetPayParams");
        map.put("payrecordid", "" + payrecordid);
        map.put("periods", periodSum);
        // The double is turned into text by concatenation, so 150.0 is sent as "150.0" and 0.1 as
        // "0.1".
        map.put("amount", "" + amountSun);
        map.put("type", "11");
        map.put("plat", "2");
        Call<ResponseBody> call = mApiServices.getDataByPost("WeiXin/WeiXin.ashx", map);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                ResponseBody body = response.body();
                // Retrofit gives a null body for non-2xx replies, and handling then ends with no
                // toast.
                if (response.body() == null) return;
                String json;
                try {
                    json = body.string();
                    // An empty body is skipped without any message.
                    if (!TextUtils.isEmpty(json)) {
                        JSONObject jsonObject = new JSONObject(json);
                        int code = jsonObject.getInt("Code");
                        String msg = jsonObject.getString("Message");
                        // Only Code 1 goes on to read Data. Any other code shows the server's
                        // Message as a short toast.
                        if (1 == code) {
                            String data = jsonObject.getString("Data");
                            // getString turns a nested object into its JSON text, which is parsed
                            // again here to reach prepay_id.
                            JSONObject jsonObject1 = new JSONObject(data);
                            String prepayId = jsonObject1.getString("prepay_id");
                            // These getString calls discard their results. They still throw
                            // JSONException if nonce_str or sign is missing, and that aborts the
                            // payment before startWechatPay runs.
                            jsonObject1.getString("nonce_str");
                            jsonObject1.getString("sign");
                            // An empty prepay_id shows the elec_pay_wrong string instead of
                            // starting payment.
                            if (TextUtils.isEmpty(prepayId))
                                ToastUtils.showTextShortToast(mContext, mContext.getString(R.string.elec_pay_wrong));
                            else {
                                // pay_way is saved with the same value passed to startWechatPay,
                                // before the payment flow starts.
                                SPutils.put(mContext, "pay_way", "12");
                                CommonTools.startWechatPay(mContext, prepayId, "12");
                            }
                        } else ToastUtils.showTextShortToast(mContext, msg);
                    }
                } catch (IOException e) {
                    // Read and parse errors are only printed, so the user sees nothing.
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // A transport failure here shows nothing and calls no callback.
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }

    /**
     * The body is parsed twice: JSONObject reads Code, then Gson maps the same text into
     * RepaymentBean. A non-2xx status, a null body or a Code other than 1 each report null. For
     * Code 1, getData() passes on whatever Gson produced, including null when Data is absent.
     */
    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        String json;
        try {
            if (response.isSuccessful() && response.body() != null) {
                json = response.body().string();
                JSONObject jsonObject = new JSONObject(json);
                int code = jsonObject.getInt("Code");
                if (code == 1) {
                    RepaymentBean mData = new Gson().fromJson(json, RepaymentBean.class);
                    List<RepaymentBean.DataBean> data = mData.getData();
                    mCallBack.data(data);
                } else mCallBack.data(null);
            } else mCallBack.data(null);
        } catch (IOException | JsonSyntaxException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // No network or a timeout reports null, the same as a non-1 Code.
        mCallBack.data(null);
    }

    /**
     * 还款
     */
    private class UploadCallback implements Callback<ResponseBody> {
        /**
         * Code and Message are read from the Gson bean, not a JSONObject. A missing Code stays 0
         * and takes the failure branch.
         */
        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

            if (response.isSuccessful() && response.body() != null) {
                String body;
                try {
                    body = response.body().string();
                    RepayIdBean repayIdBean = new Gson().fromJson(body, RepayIdBean.class);
                    int code = repayIdBean.getCode();
                    String message = repayIdBean.getMessage();
                    if (code == 1) {
                        RepayIdBean.DataBean data = repayIdBean.getData();
                        mCallBack.repayCallBack(data);

                    } else {
                        // A non-1 code shows the server's Message in a long toast, then reports
                        // null.
                        ToastUtils.showTextLongToast(mContext, message);
                        mCallBack.repayCallBack(null);
                    }

                } catch (IOException | JsonSyntaxException e) {
                    // Read or Gson errors are printed and repayCallBack is not invoked.
                    e.printStackTrace();
                }
            } else mCallBack.repayCallBack(null);
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            // Any transport failure reports null, the same as a rejected upload.
            mCallBack.repayCallBack(null);
        }
    }
}
