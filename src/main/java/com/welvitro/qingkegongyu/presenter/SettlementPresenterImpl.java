/*
 * Runs a wash payment through one of two chained request flows, with the asynchronous callbacks
 * sharing state through fields. onWashStart copies several view values into fields, then branches
 * on getMachineName. A value of "0" loads a wash order and pays by balance or through
 * CommonTools.startWechatPay. Any other value loads a meter code, checks status, then submits a
 * plan or a record. The callbacks read selectedType, money, userId, orderId, billId and
 * meterCodeBean. hideProgress sends a separate payment request, and onWashStop fetches current
 * laundry use.
 */
package com.welvitro.qingkegongyu.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.welvitro.qingkegongyu.beans.MeterCodeBean;
import com.welvitro.qingkegongyu.beans.OrderRoomsBean;
import com.welvitro.qingkegongyu.beans.SecurityBean;
import com.welvitro.qingkegongyu.beans.SimpleBean;
import com.welvitro.qingkegongyu.beans.UseingWash;
import com.welvitro.qingkegongyu.beans.WashOrderBean;
import com.welvitro.qingkegongyu.contracts.WashContracts;
import com.welvitro.qingkegongyu.api.RechargeApi;
import com.welvitro.qingkegongyu.api.WashUsageApi;
import com.welvitro.qingkegongyu.tools.CommonTools;
import com.welvitro.qingkegongyu.tools.SpUtils;
import com.welvitro.qingkegongyu.tools.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SettlementPresenterImpl implements WashContracts.WashView {
    public static final String TYPE_ZERO = "0";
    public static final String TYPE_ONE = "1";
    public static final String TYPE_TWO = "2";
    public static final String KEY_TYPE = "type";
    public static final String KEY_BEFORE_MONEY = "before_money";
    public static final String KEY_BEFORE_MONEY_CAMEL = "beforeMoney";
    private Context context;
    private WashUsageApi washModel;
    private WashContracts.WashModel view;
    private WashContracts.WashPresenter payModel;
    /**
     * The five callback objects are created once in showProgress and reused for every request.
     * They read field values at response time, not at send time.
     */
    private MeterCodeCallback meterCodeCallback;
    private SimpleBeanCallback simpleBeanCallback;
    private PrepayCallback prepayCallback;
    private WashOrderCallback washOrderCallback;
    private OperationCallback operationCallback;
    /**
     * Set by MeterCodeCallback and read later by SimpleBeanCallback. It holds the reply of the
     * latest meter-code load.
     */
    private MeterCodeBean meterCodeBean;
    /**
     * selectedType is compared against these two values. 0 leads to balance payment or a record, 1
     * leads to the prepay path, and any other value starts no payment.
     */
    private int typeOne = 1;
    private int typeZero = 0;
    private String userId;
    private int selectedType;
    private String roomId;
    private String billId;
    private int payType;
    private String orderId;
    /**
     * Sent as text through money + "", so because it is a double, 25 becomes "25.0".
     */
    private double money;
    private OrderRoomsBean orderRoom;

    public SettlementPresenterImpl(Context context, WashContracts.WashModel view) {
        this.context = context;
        this.view = view;
        // Calls showProgress so the models, callbacks and stored room exist before any other
        // method runs.
        showProgress();
    }

    @Override
    public void showProgress() {
        payModel = new RechargeApi(context);
        washModel = new WashUsageApi(context);
        meterCodeCallback = new MeterCodeCallback();
        simpleBeanCallback = new SimpleBeanCallback();
        washOrderCallback = new WashOrderCallback();
        prepayCallback = new PrepayCallback();
        operationCallback = new OperationCallback();
        // Reads the room stored under "order_room_id", passing a new OrderRoomsBean as the
        // fallback value.
        orderRoom = (OrderRoomsBean) SpUtils.get(context, "order_room_id", new OrderRoomsBean());
    }

    @Override
    public void hideProgress() {

        String payStatus = view.getMachineName();
        int washDuration = view.getWashDuration();
        // Maps "-1" to 0, "0" to 3 and "1" to 2. Any other string keeps the payType from the
        // previous call, or 0 before any call.
        switch (payStatus) {
            case "-1":
                payType = 0;
                break;
            case "0":
                payType = 3;
                break;
            case "1":
                payType = 2;
                break;
        }


        payModel.submitWashPayment(1, 0, payType, washDuration, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                view.onRefreshFinished();
                // Parses the raw body with Gson into SecurityBean. A code of 1 passes its data to
                // view.onResult, and other codes toast the server message.
                if (response != null && response.body() != null) {
                    try {
                        String resultJson = response.body().string();
                        SecurityBean securityBean = new Gson().fromJson(resultJson, SecurityBean.class);
                        if (securityBean != null) {
                            if (securityBean.getCode() == 1) {
                                SecurityBean.DataBean data = securityBean.getData();
                                view.onResult(data);
                            } else {
                                ToastUtils.showToast(context, securityBean.getMessage());
                            }
                        }
                    } catch (IOException | JsonSyntaxException e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                view.onRefreshFinished();
            }
        });
    }

    @Override
    public void onWashStart() {
        view.onSubmitSuccess();
        // Records the analytics event "settlement_pay" with MobclickAgent on each start attempt.
        MobclickAgent.onEvent(context, "settlement_pay");
        // These reads fill the fields the callbacks use later, so they come before either request
        // is sent.
        userId = view.getOrderNo();
        selectedType = view.getRemainingTime();
        money = view.getBalance();
        roomId = view.getStartTime();
        // "0" selects the wash-order flow. Any other machine-name value goes through the
        // meter-code flow.
        if (view.getMachineName().equals("0")) {
            orderId = view.getWashRemark();
            payModel.loadWashOrder(view.getWashCode(), view.close(), view.showError2(), view.getStartTime(), washOrderCallback);
        } else {
            billId = view.getMeterCode();
            // The room id comes from the stored orderRoom loaded in showProgress, not from the
            // roomId field.
            payModel.loadMeterCode(meterCodeCallback, orderRoom.getRoomId());
        }
    }

    @Override
    public void onWashStop() {
        // Both outcomes end the refresh and call onSubmitFailure. Only a code-1 reply is shown
        // through showUsingWash; other codes toast the message.
        washModel.getUserLaundry(new Callback<UseingWash>() {
            @Override
            public void onResponse(Call<UseingWash> call, Response<UseingWash> response) {
                view.onRefreshFinished();
                view.onSubmitFailure();
                if (response.isSuccessful() && response.body() != null) {
                    UseingWash useingWash = response.body();
                    if (useingWash.getCode() == 1) {
                        view.showUsingWash(useingWash);
                    } else {
                        ToastUtils.showToast(context, useingWash.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<UseingWash> call, Throwable t) {
                view.onRefreshFinished();
                view.onSubmitFailure();
            }
        });
    }

    /**
     * Pays a loaded wash order by balance, sending the order's lid and luid with the orderId and
     * userId captured in onWashStart.
     */
    private void payWithBalance(WashOrderBean.DataBean dataBean) {
        payModel.submitWashOrder(dataBean.getLid(), dataBean.getLuid(), orderId, userId, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // The refresh and submit state are reset before the body is read, so every later
                // exit leaves the view idle.
                view.onRefreshFinished();
                view.onSubmitFailure();
                if (response.isSuccessful() && response.body() != null) {
                    try {
                        String result = response.body().string();
                        // An empty body ends silently, after the view has already been reset
                        // above.
                        if (!TextUtils.isEmpty(result)) {
                            JSONObject jsonObject = new JSONObject(result);
                            // The keys are capitalised Code and Message. A missing key throws
                            // JSONException, which is logged and skips onPayResult.
                            int code = jsonObject.getInt("Code");
                            String message = jsonObject.getString("Message");
                            if (1 == code) {
                                view.onPayResult(true);
                            } else {
                                ToastUtils.showMessage(context, message);
                                view.onPayResult(false);
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                view.onRefreshFinished();
                view.onSubmitFailure();
            }
        });
    }

    /**
     * Requests a prepay id for the wash order and hands it to CommonTools.startWechatPay with the
     * tag "13". The view gets onWashDone just before that call.
     */
    private void payWithWechat(WashOrderBean.DataBean dataBean) {
        payModel.submitWashCode(dataBean.getLid(), dataBean.getLuid(), orderId, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                view.onRefreshFinished();
                view.onSubmitFailure();
                if (response.isSuccessful() && response.body() != null) {
                    try {
                        String result = response.body().string();
                        if (!TextUtils.isEmpty(result)) {
                            JSONObject jsonObject = new JSONObject(result);
                            int code = jsonObject.getInt("Code");
                            String message = jsonObject.getString("Message");
                            if (1 == code) {
                                String data = jsonObject.getString("Data");
                                JSONObject innerObject = new JSONObject(data);
                                // The Data field is itself a JSON string, so it is parsed a second
                                // time to reach prepay_id.
                                String prepayId = innerObject.getString("prepay_id");
                                view.onWashDone();
                                CommonTools.startWechatPay(context, prepayId, "13");
                            } else {
                                ToastUtils.showMessage(context, message);
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                view.onSubmitFailure();
                view.onRefreshFinished();
            }
        });
    }

    /**
     * Handles the wash-order reply in the "0" flow. selectedType picks payWithBalance for 0 and
     * payWithWechat for 1.
     */
    private class WashOrderCallback implements Callback<WashOrderBean> {
        @Override
        public void onResponse(Call<WashOrderBean> call, Response<WashOrderBean> response) {
            view.onRefreshFinished();
            if (response.isSuccessful() && response.body() != null) {
                WashOrderBean washOrderBean = response.body();
                if (washOrderBean.getCode() == 1) {
                    if (selectedType == typeZero) {
                        payWithBalance(washOrderBean.getData());
                    } else if (selectedType == typeOne) {
                        payWithWechat(washOrderBean.getData());
                    }
                } else {
                    // A rejected order resets the submit state, shows the server message and then
                    // finishes the view.
                    view.onSubmitFailure();
                    ToastUtils.showMessage(context, washOrderBean.getMessage());
                    view.finish();
                }
            }

        }

        @Override
        public void onFailure(Call<WashOrderBean> call, Throwable t) {
            view.onSubmitFailure();
            view.onRefreshFinished();
        }
    }

    /**
     * Runs after the status check in the meter-code flow. It chooses between submitting a plan
     * when selectedType is 1 and a record when it is 0.
     */
    class SimpleBeanCallback implements Callback<SimpleBean> {

        @Override
        public void onResponse(Call<SimpleBean> call, Response<SimpleBean> response) {
            if (response.isSuccessful() && response.body() != null) {
                SimpleBean simpleBean = response.body();
                if (simpleBean.getCode() == 1) {
                    // Relies on meterCodeBean having been stored by MeterCodeCallback earlier in
                    // the same chain. An empty code closes the wash and shows the status message.
                    if (!TextUtils.isEmpty(meterCodeBean.getData())) {
                        if (selectedType == typeOne) {
                            // Both amounts go as strings, and simpleBean.getData() + "" turns the
                            // status reply's data into text.
                            payModel.submitWashPlan(money + "", simpleBean.getData() + "", meterCodeBean.getData(), prepayCallback);
                        } else if (selectedType == typeZero) {
                            payModel.submitWashRecord(money + "", userId, simpleBean.getData() + "", meterCodeBean.getData(), operationCallback);
                        }
                    } else {
                        view.onRefreshFinished();
                        view.onSubmitFailure();
                        view.closeWash();
                        ToastUtils.showMessage(context, simpleBean.getMessage());
                    }
                } else {
                    view.onRefreshFinished();
                    view.onSubmitFailure();
                    view.closeWash();
                    ToastUtils.showMessage(context, simpleBean.getMessage());
                }
            } else {
                // A non-successful HTTP status or an empty body ends the refresh, closes the wash
                // and resets the submit state, with no message.
                view.onRefreshFinished();
                view.closeWash();
                view.onSubmitFailure();
            }
        }

        @Override
        public void onFailure(Call<SimpleBean> call, Throwable t) {
            view.onRefreshFinished();
            view.closeWash();
            view.onSubmitFailure();
        }
    }

    /**
     * Handles the plan reply. A code of 1 parses Data as a nested JSON string and starts payment
     * with its prepay_id and the tag "12". Other codes close the wash and show the message.
     */
    public class PrepayCallback implements Callback<ResponseBody> {

        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            view.onSubmitFailure();
            view.onRefreshFinished();
            if (response.isSuccessful() && response.body() != null) {
                try {
                    String result = response.body().string();
                    if (!TextUtils.isEmpty(result)) {
                        JSONObject jsonObject = new JSONObject(result);
                        int code = jsonObject.getInt("Code");
                        String message = jsonObject.getString("Message");
                        if (1 == code) {
                            String data = jsonObject.getString("Data");
                            JSONObject innerObject = new JSONObject(data);
                            String prepayId = innerObject.getString("prepay_id");
                            // nonce_str and sign must also be present, because getString throws
                            // JSONException otherwise and payment is not started.
                            String nonceStr = innerObject.getString("nonce_str");
                            String sign = innerObject.getString("sign");
                            CommonTools.startWechatPay(context, prepayId, "12");
                        } else {
                            view.closeWash();
                            ToastUtils.showMessage(context, message);
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            view.onRefreshFinished();
            view.closeWash();
            view.onSubmitFailure();
        }
    }

    /**
     * First step of the meter-code flow. It stores the reply in meterCodeBean and, on a code of 1,
     * requests the status with money, billId and the view's start time, continuing in
     * SimpleBeanCallback.
     */
    public class MeterCodeCallback implements Callback<MeterCodeBean> {

        @Override
        public void onResponse(Call<MeterCodeBean> call, Response<MeterCodeBean> response) {
            if (response.isSuccessful() && response.body() != null) {
                meterCodeBean = response.body();
                if (meterCodeBean.getCode() == 1) {
                    payModel.checkWashStatus(money + "", billId, view.getStartTime(), simpleBeanCallback);
                } else {
                    view.onRefreshFinished();
                    view.onSubmitFailure();
                    // A rejected meter code ends the chain here, so no status check or payment
                    // follows.
                    ToastUtils.showMessage(context, meterCodeBean.getMessage());
                }
            } else {
                view.onRefreshFinished();
                view.onSubmitFailure();
            }
        }

        @Override
        public void onFailure(Call<MeterCodeBean> call, Throwable t) {
            view.onRefreshFinished();
            view.onSubmitFailure();
        }
    }

    /**
     * Handles the record reply in the balance branch of the meter-code flow. A code of 1 toasts a
     * fixed text and calls view.onWashError. Other codes pass the message to view.setTimeLeft and
     * close the wash.
     */
    public class OperationCallback implements Callback<ResponseBody> {

        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            view.onRefreshFinished();
            view.onSubmitFailure();
            if (response.isSuccessful() && response.body() != null) {
                try {
                    String resultJson = response.body().string();
                    if (!TextUtils.isEmpty(resultJson)) {
                        JSONObject jsonObject = new JSONObject(resultJson);
                        int code = jsonObject.getInt("Code");
                        String message = jsonObject.getString("Message");
                        if (1 == code) {
                            ToastUtils.showMessage(context, "操作成功");
                            view.onWashError();
                        } else {
                            view.setTimeLeft(message);
                            view.closeWash();
                        }
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            // Failure also closes the wash, as the non-1 reply path does.
            view.onSubmitFailure();
            view.onRefreshFinished();
            view.closeWash();

        }
    }
}
