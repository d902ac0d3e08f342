/*
 * Runs the payment screen for the repayment rows picked on the list screen. The constructor casts
 * the context to the view, builds PayModelImpl, takes the launching Intent from view.close() and
 * reads the coupon id from it. getPayItems sums the passed rows into four line items and a total.
 * onPayStart loads card data, and buildPayTypes builds the pay-type list from bit flags in the
 * Intent. clear loads coupon data, which applySecurity applies. hideKeyboard submits the order and
 * applyCoupon either starts WeChat pay or stops. For other types, onPayCancel books the order and
 * then polls for the result through queryCallback and handler. payTypes is null until onPayStart's
 * reply, so setPayType, hideKeyboard and setMoney need it first.
 */
package com.welvitro.qingkegongyu.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.welvitro.qingkegongyu.R;
import com.welvitro.qingkegongyu.activities.Card.CardManageActivity;
import com.welvitro.qingkegongyu.activities.RepaymentPayActivity;
import com.welvitro.qingkegongyu.beans.PayMoneyItemBean;
import com.welvitro.qingkegongyu.beans.PayTypeBean;
import com.welvitro.qingkegongyu.beans.RepayIdBean;
import com.welvitro.qingkegongyu.beans.RepaymentBean;
import com.welvitro.qingkegongyu.beans.SFTInfoBean;
import com.welvitro.qingkegongyu.beans.SecurityBean;
import com.welvitro.qingkegongyu.contracts.PaymentContracts;
import com.welvitro.qingkegongyu.api.PayModelImpl;
import com.welvitro.qingkegongyu.tools.AppManager2;
import com.welvitro.qingkegongyu.tools.CommonTools;
import com.welvitro.qingkegongyu.tools.ToastUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RepaymentPayPresenterImpl implements PaymentContracts.PaymentView {

    public final static int REQUEST_CODE_PAY = 456;
    public final static int REQUEST_CODE_EXTRA = 222;
    /**
     * Request code used when setMoney opens CardManageActivity.
     */
    public final static int REQUEST_CARD_MANAGE = 123;
    /**
     * Key of the int holding the pay-type bit flags read in buildPayTypes; when it is absent the
     * value is -1, which has every bit set, so all three types are enabled.
     */
    public final static String EXTRA_PAY_TYPE = "";
    /**
     * These keys match the extras written by RepaymentListPresenterImpl.goToPay.
     */
    public final static String EXTRA_PAY_DATA = "payData";
    public final static String EXTRA_ROOM_ID = "roomId";
    public final static String EXTRA_AGREEMENT_ID = "AgreementId";
    private Context context;
    /**
     * The hosting context itself; setMoney also casts it to RepaymentPayActivity, so the context
     * must be that activity.
     */
    private PaymentContracts.PaymentModel view;
    private PaymentContracts.PaymentPresenter model;
    /**
     * Type code 1, 2 or 4 of the current pay type. It chooses the surcharge in refreshAmount, the
     * bankType string in hideKeyboard and the branch in applyCoupon.
     */
    private int payType;
    private List<PayTypeBean> payTypes;
    private final Intent intent;
    /**
     * Set from the order reply in applyCoupon; onPayFinish, onPayCancel and every result poll send
     * it.
     */
    private int payRecordId;
    /**
     * Coupon id: first read from the getId extra, then replaced by the first coupon in
     * applySecurity, and sent with the order.
     */
    private int payId;
    /**
     * Comma-separated periods of the chosen rows, built in hideKeyboard; applyCoupon and
     * onPayCancel send it again.
     */
    private String selectedPeriods;


    public RepaymentPayPresenterImpl(Context context) {
        this.context = context;
        view = (PaymentContracts.PaymentModel) context;
        // The model must exist before any request method runs; close() needs view to be assigned
        // first, and showPayDialog needs the intent.
        initModel();
        //获取数据
        intent = view.close();
        showPayDialog();
    }

    private void initModel() {
        model = new PayModelImpl(context);
    }

    @Override
    public List<PayMoneyItemBean> getPayItems() {
        List<PayMoneyItemBean> items = new ArrayList<>();
        double yuqiSum = 0.0;
        double amountSum = 0.0;
        double fuwuSum = 0.0;
        double lixiSum = 0.0;
        String string = "";
        double total;
        if (intent != null) {
            ArrayList<RepaymentBean.DataBean.RepaymentDataBean> repayData = intent.getParcelableArrayListExtra(EXTRA_PAY_DATA);
            int size = repayData.size();

            if (size > 0) {
                for (RepaymentBean.DataBean.RepaymentDataBean repaymentBean : repayData) {
                    if (repaymentBean.getIsYuQi() == 1) {
                        yuqiSum += repaymentBean.getYuQiJinE();
                    }
                    amountSum += repaymentBean.getAmount();
                    fuwuSum += repaymentBean.getFuWuFei();
                    lixiSum += repaymentBean.getZuJinLIXi();
                }
                items.add(new PayMoneyItemBean("", amountSum));
                items.add(new PayMoneyItemBean("", lixiSum));
                items.add(new PayMoneyItemBean("", fuwuSum));

                // The fourth item is always added, as 0.0 when there is nothing overdue, so a
                // non-empty selection always gives four items; with no rows the list is empty.
                if (yuqiSum > 0.0) {
                    items.add(new PayMoneyItemBean("", yuqiSum));
                } else {
                    items.add(new PayMoneyItemBean("", 0.0));
                }
                if (size > 1) {
                    // The label uses the first and last rows' periods, for example "3/12-5/12)"
                    // or, for one row, "3/12)"; it assumes the rows arrive in period order, as the
                    // list screen adds them.
                    string += repayData.get(0).getPeriod() + "/12-" + repayData.get(size - 1).getPeriod() + "/12)";
                } else {
                    string += repayData.get(0).getPeriod() + "/12)";
                }
            }
        }
        total = lixiSum + (fuwuSum + amountSum) + yuqiSum;
        view.setTotal(total);
        view.setOrderNo(string);
        return items;
    }

    @Override
    public void setPayType(int payType) {
        int size = payTypes.size();
        for (int i = 0; i < size; i++) {
            PayTypeBean payTypeBean = payTypes.get(i);
            if (payType == i) {
                payTypeBean.setSelect(true);
                this.payType = payTypeBean.getType();
            } else {
                payTypeBean.setSelect(false);
            }
            view.showError2();
        }
        refreshAmount();
    }

    private void refreshAmount() {
        // Example: amount 1000 and 8 from view.getPayId() give 992.005 for type 2, and 1.006036 ×
        // 992 + 0.005 = 997.992712 for type 4.
        double amount = view.getAmount();
        int count = view.getPayId();
        // Credit card payments (type 4) carry a surcharge on the remaining amount
        double  balance = this.payType == 4 ? (1.006036 * (amount - count)) + 0.005 : (amount - count) + 0.005;
        view.setBalance(balance);
    }

    @Override
    public void handleIntent(Intent intent) {
        payId = intent.getIntExtra("getId", 0);
        int money = intent.getIntExtra("money", 0);
        view.setCount(money);
        refreshAmount();
        if (payId == 0) {
            view.setDiscount(0);
        } else {
            view.setDiscount(8);
        }
    }

    @Override
    public void clear() {
        // The amount is passed through CommonTools.formatAmount and parsed back to a double before
        // submitRecharge is sent with the fixed arguments 1, 0 and 1.
        double amount = view.getAmount();
        Double amountD = new Double(CommonTools.formatAmount(amount));
        model.submitRecharge(1, 0, 1, amountD.doubleValue(), new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Called before any check, so the view's refresh state ends even when the body is
                // null or cannot be parsed.
                view.onRefreshFinished();
                Gson gson;
                String data;
                if (response == null || response.body() == null) {
                    return;
                }
                try {
                    data = response.body().string();
                    gson = new Gson();
                    SecurityBean securityBean = gson.fromJson(data, SecurityBean.class);
                    if (securityBean != null) {
                        if (securityBean.getCode() == 1) {
                            SecurityBean.DataBean dataBean = securityBean.getData();
                            applySecurity(dataBean);
                        } else {
                            ToastUtils.show(context, securityBean.getMessage());
                        }
                    }

                } catch (IOException | JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                view.onRefreshFinished();
            }
        });
    }

    @Override
    public int getCouponCount() {
        // Returns the coupon id payId, not a count.
        return payId;
    }

    @Override
    public void showPayDialog() {
        // Gives 0 when the Intent has no getId extra.
        payId = intent.getIntExtra("getId", 0);
    }

    @Override
    public int getPayMode() {
        // Returns the money extra, or 0 if it is absent.
        int currentPosition = intent.getIntExtra("money", 0);
        return currentPosition;
    }

    @Override
    public void hideKeyboard() {
        // setMoney runs for each selected entry, so a selected type without a card opens card
        // management here. If several entries are selected, the last one is used.
        PayTypeBean payTypeBean = null;
        int size = payTypes.size();
        for (int i = 0; i < size; i++) {
            if (payTypes.get(i).isSelect()) {
                payTypeBean = payTypes.get(i);
                setMoney(i);
            }
        }
        if (payTypeBean == null) {
            ToastUtils.show(context, "请选择支付方式");
            return;
        }
        // Types built without a card record stop here; only entries marked as bank cards, which
        // include the WeChat entry, go on to submit.
        if (!payTypeBean.isBankCard()) {
            view.onSubmitFailure();
            return;
        }
        view.onSubmitSuccess();
        selectedPeriods = null;

        int id = payTypeBean.getId();
        String roomId = "";
        String period = "";
        String agreementId = "";
        // payType 1 maps to "0"; every other type maps to "1003".
        String bankType = payType == 1 ? "0" : "1003";

        if (intent != null) {
            roomId = intent.getStringExtra(EXTRA_ROOM_ID);
            agreementId = intent.getStringExtra(EXTRA_AGREEMENT_ID);
            ArrayList<RepaymentBean.DataBean.RepaymentDataBean> periods = intent.getParcelableArrayListExtra(EXTRA_PAY_DATA);
            for (RepaymentBean.DataBean.RepaymentDataBean periodBean : periods) {
                // period is overwritten on each pass, so the last row's getAllPeriods value is
                // sent. Chosen periods 3, 4 and 5 give "3,4,5"; with none chosen, selectedPeriods
                // stays null.
                period = "" + periodBean.getAllPeriods();
                if (periodBean.isChoose()) {
                    if (selectedPeriods == null) {
                        selectedPeriods = "" + periodBean.getPeriod();
                    } else {
                        selectedPeriods += ("," + periodBean.getPeriod());
                    }
                }
            }
        }

        // Sends the card id of the chosen entry and the coupon id; only a code-1 reply goes on to
        // applyCoupon.
        this.model.submitOrderDetail(roomId, selectedPeriods, period, agreementId, bankType, "" + id, payId, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                Gson gson = null;
                String result = null;
                RepayIdBean repayIdBean = null;
                // A non-2xx reply or an empty body returns without calling the view.
                if (!response.isSuccessful() || response.body() == null) {
                    return;
                }
                try {
                    result = response.body().string();
                    gson = new Gson();
                    repayIdBean = gson.fromJson(result, RepayIdBean.class);
                    if (repayIdBean.getCode() == 1) {
                        RepayIdBean.DataBean data = repayIdBean.getData();
                        applyCoupon(data);
                    } else {
                        ToastUtils.show(context, repayIdBean.getMessage());
                    }
                } catch (IOException | JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                view.onSubmitFailure();
                ToastUtils.show(context, "");
            }
        });
    }

    private void applyCoupon(RepayIdBean.DataBean data) {
        // payRecordId is stored first, because every later request for this order sends it.
        payRecordId = data.getPayrecordid();
        double amount = data.getAmount();
        // Only type 1 pays in this presenter. Other types show a toast and hand control back to
        // the view, and onPayFinish and onPayCancel later use the stored payRecordId.
        if (payType == 1) {
            String roomId = intent.getStringExtra(EXTRA_ROOM_ID);
            String agreementId = intent.getStringExtra(EXTRA_AGREEMENT_ID);
            model.submitPayment(payRecordId, amount, selectedPeriods, agreementId, roomId, new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // Runs on every reply before parsing.
                    view.onSubmitFailure();
                    ResponseBody body = response.body();
                    if (response.body() != null) {
                        try {
                            String json = body.string();
                            if (!TextUtils.isEmpty(json)) {
                                JSONObject jsonObject = new JSONObject(json);
                                // The Data field is itself a JSON string that is parsed a second
                                // time. nonce_str and sign are only read, so if either key is
                                // missing a JSONException is thrown before startWechatPay is
                                // called.
                                int code = jsonObject.getInt("Code");
                                String msg = jsonObject.getString("Message");
                                if (1 == code) {
                                    String packageString = jsonObject.getString("Data");
                                    JSONObject packageJson = new JSONObject(packageString);
                                    String prepayId = packageJson.getString("prepay_id");
                                    packageJson.getString("nonce_str");
                                    packageJson.getString("sign");
                                    String isMini = "11";
                                    CommonTools.startWechatPay(context, prepayId, isMini);
                                    AppManager2.getInstance().finishAll();
                                } else {
                                    ToastUtils.showLong(context, msg);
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
                    ToastUtils.show(context, "");
                    view.onSubmitFailure();
                }
            });
        } else {
            ToastUtils.show(context, "验证码已发送");
            view.onSubmitFailure();
            view.showError();
        }
    }

    @Override
    public void onPayStart() {
        // buildPayTypes runs even when Code is not 1, after the toast. A failed request leaves
        // payTypes null.
        model.loadPayTypes(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response != null && response.body() != null) {
                    try {
                        String result = response.body().string();
                        Gson gson = new Gson();
                        SFTInfoBean sftInfoBean = gson.fromJson(result, SFTInfoBean.class);
                        if (sftInfoBean.getCode() != 1) {
                            ToastUtils.show(context, sftInfoBean.getMessage());
                        }
                        buildPayTypes(sftInfoBean);
                    } catch (IOException | JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
    }

    @Override
    public void setMoney(int position) {
        // Does nothing for an entry that has a card record; otherwise it opens CardManageActivity
        // for a result, passing the entry's type code as bank_type.
        PayTypeBean bean = payTypes.get(position);
        if (!bean.isBankCard()) {
            int type = bean.getType();
            Intent intent = new Intent(context, CardManageActivity.class);
            intent.putExtra("bank_type", type);
            ((RepaymentPayActivity) view).startActivityForResult(intent, REQUEST_CARD_MANAGE);
        }
    }

    private void buildPayTypes(SFTInfoBean info) {
        // Each added entry overwrites payType, so the last one added ends up selected. For
        // example, flags 3 give a WeChat entry and then a bank entry, with payType 2.
        if (info != null) {
            // Bit flags of the enabled pay types: 1 WeChat, 2 bank card, 4 credit card
            int mode = intent.getIntExtra(EXTRA_PAY_TYPE, -1);
            int bank = mode & 0x2;
            int credit = mode & 0x4;
            payTypes = new ArrayList<>();

            if ((mode & 0x1) > 0) {
                PayTypeBean payType = new PayTypeBean();
                payType.setName("");
                // The WeChat entry gets id 0 and is marked as a bank card, so hideKeyboard submits
                // it without any card record.
                payType.setId(0);
                payType.setType(1);
                payType.setResources(R.drawable.wx_pay);
                payType.setBankCard(true);
                RepaymentPayPresenterImpl.this.payType = payType.getType();
                payTypes.add(payType);
            }

            List<SFTInfoBean.DataBean> data1 = info.getData();

            SFTInfoBean.DataBean debit = null;
            SFTInfoBean.DataBean creditInfo = null;

            // If several records share a card type, the last one is kept.
            if (data1 != null) {
                for (SFTInfoBean.DataBean dataBean : data1) {
                    int type = dataBean.getBankCardType();
                    if (type == 1) {
                        debit = dataBean;
                    } else if (type == 2) {
                        creditInfo = dataBean;
                    }
                }
            }
            if (bank > 0) {
                addPayType(R.drawable.bank_pay, "", 2, debit);
            }
            // The credit entry is added only when a debit record exists, but it carries the credit
            // record's data.
            if (credit > 0 && debit != null) {
                addPayType(R.drawable.credit_card, "", 4, creditInfo);
            }

            for (int i = 0; i < payTypes.size(); i++) {
                PayTypeBean payTypeBean = payTypes.get(i);
                // Marks the entry whose type equals the final payType; with no entries, nothing is
                // selected and payType keeps its old value.
                if (payTypeBean.getType() == payType) {
                    payTypeBean.setSelect(true);
                }
            }
            // The amount is refreshed with the new payType before the view gets the list.
            refreshAmount();
            view.showPayTypes(payTypes);
        }
    }

    private void addPayType(int resource, String name, int type, SFTInfoBean.DataBean debit) {
        // Without a record the entry gets isBankCard false and id -1, which makes hideKeyboard
        // send it to card management.
        boolean isBankCard = false;
        int id = -1;
        String cardName = "";
        if (debit != null) {
            isBankCard = true;
            cardName = debit.getBankName();
            id = debit.getId();
        }
        PayTypeBean bean = new PayTypeBean();
        bean.setResources(resource);
        bean.setName(name);
        bean.setType(type);
        bean.setBankCard(isBankCard);
        bean.setId(id);
        bean.setCardType(cardName);
        RepaymentPayPresenterImpl.this.payType = bean.getType();
        payTypes.add(bean);
    }

    private void applySecurity(SecurityBean.DataBean dataBean) {
        // The first coupon's ArticleValue is subtracted from the amount, and its ID replaces
        // payId. Example: amount 1000 with coupon 50 gives 950. Unlike refreshAmount, no surcharge
        // or 0.005 is added. With an empty list, the coupon is 0 and payId is kept.
        int coupon = 0;
        int count = dataBean.getMnum();
        view.setStatus(count);
        if (count <= 0) {
            view.setDiscount(0);
        } else {
            view.setDiscount(8);
        }
        List<SecurityBean.DataBean.ListBean> list = dataBean.getList();
        if (list.size() > 0) {
            SecurityBean.DataBean.ListBean listBean = list.get(0);
            coupon = listBean.getArticleValue();
            payId = listBean.getID();
        }
        double amount = view.getAmount();
        double balance = amount - coupon;
        view.setBalance(balance);
        view.setCount(coupon);
    }

    @Override
    public void onPayFinish() {
        // A reply with Code 1 shows a toast and showSuccess; any other code shows the server's
        // Message.
        model.loadPayInfo("" + payRecordId, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                view.onSubmitFailure();

                ResponseBody body = response.body();
                if (body != null) {
                    try {
                        String data = body.string();
                        JSONObject object = new JSONObject(data);
                        int code = object.getInt("Code");
                        if (code == 1) {
                            if (view != null) {
                                ToastUtils.show(context, "验证码已发送");
                                view.showSuccess();
                            }
                        } else {
                            String message = object.getString("Message");
                            ToastUtils.show(context, message);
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
            }
        });
    }

    @Override
    public void onPayCancel() {
        // payRecordId is sent in two positions, together with the view's order number and
        // selectedPeriods; a Code-1 reply starts the result polling.
        view.onSubmitSuccess();
        String orderNumber = view.getOrderNumber();
        model.submitBooking(orderNumber, "" + payRecordId,
                selectedPeriods, "" + payRecordId, new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        view.onSubmitFailure();
                        if (response.body() != null) {
                            try {
                                String json = response.body().string();
                                JSONObject jsonObject = new JSONObject(json);
                                int code = jsonObject.getInt("Code");
                                String message = jsonObject.getString("Message");
                                if (code != 1) {
                                    ToastUtils.show(context, message);
                                } else {
                                    queryPayResult();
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
                    }
                });
    }

    private void queryPayResult() {
        // The first poll goes out directly; later polls come from handler.
        model.cancelOrder("" + payRecordId, queryCallback);
    }

    /**
     * Counts non-1 poll results in a row; it resets on success and on reaching 10.
     */
    private int retryCount = 0;

    private void onPaySuccess(String message, int isMonth) {
        // Refreshes the view, then opens the pay page and the history, in that order.
        if (view != null) {
            view.onRefreshFinished();
            view.openPayPage();
            view.openHistory();
            ToastUtils.show(context, "");
        }
    }

    /**
     * The no-argument Handler is bound to the Looper of the thread that builds the presenter. Each
     * delayed message sends one more poll on the same callback, which keeps the loop going.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            model.cancelOrder("" + payRecordId, queryCallback);
        }
    };
    // Polls the pay result every 500 ms and gives up after 10 attempts
    private Callback<ResponseBody> queryCallback = new Callback<ResponseBody>() {
        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            if (response.body() != null) {
                JSONObject object;
                try {
                    String result = response.body().string();
                    object = new JSONObject(result);
                    // The status comes from Data, not Code. Since queryPayResult sends the first
                    // poll, ten non-1 results in a row mean at most nine delayed re-polls, 500 ms
                    // apart, before openCouponPage.
                    int code = object.getInt("Data");
                    String message = object.getString("Message");
                    if (code != 1) {
                        retryCount++;
                        if (retryCount >= 10) {
                            retryCount = 0;
                            view.openCouponPage();
                        } else {
                            handler.sendEmptyMessageDelayed(0, 500);
                        }
                    } else {
                        retryCount = 0;
                        onPaySuccess(message, 1);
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

        }
    };
}
