/*
 * Drives the washer detail screen. The detail and program loads are RxJava streams that run on the
 * io scheduler and deliver to the main thread. The tenant's running wash comes from WashUsageApi
 * through a plain Retrofit callback. Both payment methods go through order(), and only a Code 1
 * order passes its lid and luid to the second RechargeApi call. The two inner callback classes
 * hold the shared null and Code checks, so each payment path writes only its success step. A
 * request that fails in transit is only printed, and the view is not told.
 */
package com.welvitro.qingkegongyu.presenter;

import android.content.Context;

import com.welvitro.qingkegongyu.api.RechargeApi;
import com.welvitro.qingkegongyu.api.WashUsageApi;
import com.welvitro.qingkegongyu.beans.UseingWash;
import com.welvitro.qingkegongyu.beans.WashDetailBean;
import com.welvitro.qingkegongyu.beans.WashOrderBean;
import com.welvitro.qingkegongyu.beans.WashTypes;
import com.welvitro.qingkegongyu.contract.WashDetailContract;
import com.welvitro.qingkegongyu.tools.CommonTools;
import com.welvitro.qingkegongyu.tools.ToastUtils;
import com.welvitro.qingkegongyu.wash.repositories.LaundryRepository;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * One washer: detail and programs through the laundry repository; a payment first orders the wash
 * (AddLaundryRecharge), then pays it by balance (CutPay type 13) or asks WeChat for a prepay
 * (GetPayParams type 13). A refused step shows the server's message.
 */
public class WashDetailPresenterImpl implements WashDetailContract.WashDetailPresenter {

    private WashDetailContract.WashDetailView view;
    private Context context;
    /**
     * Supplies the observables for detail and programs. payModel handles both the ordering call
     * and the two payment calls.
     */
    private LaundryRepository repository;
    private RechargeApi payModel;

    public WashDetailPresenterImpl(WashDetailContract.WashDetailView view, Context context) {
        this.view = view;
        this.context = context;
        repository = new LaundryRepository(context);
        payModel = new RechargeApi(context);
    }

    /** The tenant's running wash, when there is one. */
    @Override
    public void refreshData() {
        // A new WashUsageApi is built per refresh. A reply with a Code other than 1, or with no
        // Data, leaves the view untouched, so the screen keeps what it already showed.
        new WashUsageApi(context).getUserLaundry(new Callback<UseingWash>() {
            @Override
            public void onResponse(Call<UseingWash> call, Response<UseingWash> response) {
                UseingWash useingWash = response.body();
                if (useingWash != null && useingWash.getCode() == 1 && useingWash.getData() != null) {
                    view.onWashStarted(useingWash);
                }
            }

            @Override
            public void onFailure(Call<UseingWash> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    @Override
    public void loadWashDetail(int id) {
        // subscribeOn keeps the request off the main thread, and observeOn brings onNext back to
        // it, which the view and toast calls need.
        repository.loadWashDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WashDetailBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(WashDetailBean detail) {
                        // Only Code 1 reaches the view. Any other code toasts the server's
                        // message, and the view keeps its previous detail.
                        if (detail.getCode() == 1) {
                            view.showWashDetail(detail.getData());
                        } else {
                            ToastUtils.show(context, detail.getMessage());
                        }
                    }
                });
    }

    @Override
    public void loadWashTypes(int id) {
        // Same threading and Code handling as loadWashDetail, applied to the program list of
        // washer id.
        repository.loadWashTypes(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WashTypes>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(WashTypes types) {
                        if (types.getCode() == 1) {
                            view.showWashTypes(types.getData());
                        } else {
                            ToastUtils.show(context, types.getMessage());
                        }
                    }
                });
    }

    @Override
    public void payByWechat(final int laid, int mocode, String moOrder) {
        // The order is created first. Only its returned lid and luid, plus laid as a string, go to
        // submitWashCode, so a refused order never reaches the prepay request.
        order(laid, mocode, moOrder, new OrderCallback() {
            @Override
            void onOrdered(WashOrderBean.DataBean order) {
                payModel.submitWashCode(order.getLid(), order.getLuid(), laid + "", new ReplyCallback() {
                    @Override
                    void onOk(JSONObject reply) throws JSONException {
                        // Data holds a JSON string rather than an object, so it is parsed a second
                        // time to reach prepay_id. A missing key throws JSONException, which
                        // ReplyCallback catches and only prints, so the view is never told the pay
                        // started.
                        String prepayId = new JSONObject(reply.getString("Data")).getString("prepay_id");
                        // onPayStart runs before the WeChat hand-off, so the view is notified
                        // before the pay screen takes over.
                        view.onPayStart();
                        CommonTools.startWechatPay(context, prepayId, "13");
                    }
                });
            }
        });
    }

    @Override
    public void payByBalance(final int laid, int mocode, String moOrder, final String password) {
        order(laid, mocode, moOrder, new OrderCallback() {
            @Override
            void onOrdered(WashOrderBean.DataBean order) {
                // The password is sent only with this second call; the order itself is created
                // without it.
                payModel.submitWashOrder(order.getLid(), order.getLuid(), laid + "", password, new ReplyCallback() {
                    @Override
                    void onOk(JSONObject reply) {
                        // Only success reaches the view. A refused payment shows the server
                        // message through ReplyCallback, and onPayResult(false) is never called
                        // from here.
                        view.onPayResult(true);
                    }
                });
            }
        });
    }

    /** Orders one wash of the program, without a coupon. */
    private void order(int laid, int mocode, String moOrder, OrderCallback callback) {
        // The integers become query strings by concatenation, for example laid 12 becomes "12".
        // The fourth argument is always the literal "0".
        payModel.loadWashOrder(laid + "", mocode + "", moOrder, "0", callback);
    }

    /**
     * Shared first step of both payments. Code 1 hands the order data to onOrdered, and any other
     * code toasts Message and stops.
     */
    private abstract class OrderCallback implements Callback<WashOrderBean> {
        abstract void onOrdered(WashOrderBean.DataBean order);

        @Override
        public void onResponse(Call<WashOrderBean> call, Response<WashOrderBean> response) {
            WashOrderBean order = response.body();
            // Retrofit gives a null body for a non-2xx response, so such a reply ends the flow
            // with no message.
            if (order == null) return;
            if (order.getCode() == 1) {
                onOrdered(order.getData());
            } else {
                ToastUtils.show(context, order.getMessage());
            }
        }

        @Override
        public void onFailure(Call<WashOrderBean> call, Throwable t) {
            t.printStackTrace();
        }
    }

    /** A raw {Code, Message, Data} reply: Code 1 goes on, any other shows the message. */
    private abstract class ReplyCallback implements Callback<ResponseBody> {
        /**
         * Declared to throw JSONException so implementations can parse Data directly; onResponse
         * catches it.
         */
        abstract void onOk(JSONObject reply) throws JSONException;

        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            if (response.body() == null) return;
            try {
                // string() reads and closes the body, so it is read only once per reply. A reply
                // without Code throws and is only printed.
                JSONObject reply = new JSONObject(response.body().string());
                if (reply.getInt("Code") == 1) {
                    onOk(reply);
                } else {
                    ToastUtils.show(context, reply.getString("Message"));
                }
            } catch (IOException | JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            t.printStackTrace();
        }
    }
}
