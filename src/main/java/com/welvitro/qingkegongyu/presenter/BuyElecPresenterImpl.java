/*
 * Drives electricity top-up: getData() fetches the selected room's meter info, and buyElec() runs
 * three model calls in a chain, each started from the previous callback. The chain requests the
 * meter code, then saves an order, then requests a WeChat pay order whose prepay id launches
 * payment. The callbacks share state through fields: amount, the fetched elecBean and
 * mMeterCodeBean, and the room read from preferences at construction. getData() must have
 * succeeded before buyElec(), because saving the order needs elecBean's room id. Each failure path
 * in the chain stops the loading animation that buyElec() started.
 */
package com.welvitro.qingkegongyu.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.welvitro.qingkegongyu.R;
import com.welvitro.qingkegongyu.beans.BaseBean;
import com.welvitro.qingkegongyu.beans.ElecBean;
import com.welvitro.qingkegongyu.beans.MeterCodeBean;
import com.welvitro.qingkegongyu.beans.OrderRoomsBean;
import com.welvitro.qingkegongyu.contract.BuyElecContract;
import com.welvitro.qingkegongyu.model.BuyElecModelImpl;
import com.welvitro.qingkegongyu.tools.CommonTools;
import com.welvitro.qingkegongyu.tools.Logs;
import com.welvitro.qingkegongyu.tools.SPutils;
import com.welvitro.qingkegongyu.tools.ToastUtils;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BuyElecPresenterImpl implements BuyElecContract.Presenter {
    private static final String TAG = "BuyElecPresenterImpl";
    private final BuyElecContract.Model model;
    private final WxOrderCallBack wxCall;
    private BuyElecContract.View mView;
    private Context mContext;
    /**
     * Set by getData()'s response; it stays null until a non-null body arrives, and while it is
     * null the purchase chain cannot proceed.
     */
    private ElecBean elecBean;
    /**
     * Amount from the latest buyElec() call, reused by the save-order and pay-order requests later
     * in the chain.
     */
    private String amount;
    /**
     * Last meter-code response; SaveOrderCallBack reads its data, so it must be set before that
     * callback runs.
     */
    private MeterCodeBean mMeterCodeBean;
    private MeterCodeCallBack meteCall;
    private SaveOrderCallBack saveCall;
    private OrderRoomsBean selectRoom;

    public BuyElecPresenterImpl(Context context,BuyElecContract.View view) {
        mContext = context;
        mView = view;
        model = new BuyElecModelImpl(mContext);
        wxCall = new WxOrderCallBack();
        meteCall = new MeterCodeCallBack();
        saveCall = new SaveOrderCallBack();
        // Read once here with a new OrderRoomsBean as the default, so later changes to the stored
        // room are not seen by this presenter.
        selectRoom = (OrderRoomsBean) SPutils.get(mContext, "order_room_id", new OrderRoomsBean());
    }

    /**
     * Starts the purchase chain: meter code, then saved order, then WeChat pay order.
     */
    @Override
    public void buyElec(String amount) {
        mView.startLoginAnim();
        this.amount = amount;
        model.getMeterCode(meteCall, selectRoom.getRoomId());
    }

    @Override
    public void getData() {
        model.getMeterNumber(new Callback<ElecBean>() {
            @Override
            public void onResponse(Call<ElecBean> call, Response<ElecBean> response) {
                if (response.isSuccessful() && response.body() != null) {
                    elecBean = response.body();
                    if (elecBean.getCode() == 1) {
                        mView.updateView(elecBean);
                    } else {
                        // elecBean is assigned before the code check, so even a non-1 response is
                        // kept and can still pass MeterCodeCallBack's null check if its data is
                        // present.
                        ToastUtils.showTextShortToast(mContext, elecBean.getMessage());
                    }
                }
            }

            // A network failure leaves elecBean unchanged and shows nothing to the user.
            @Override
            public void onFailure(Call<ElecBean> call, Throwable t) {

            }
        }, selectRoom);
    }

    /**
     * Second step: on a code of 1 it passes amount, the returned data converted to a string, and
     * the meter code to the pay-order request.
     */
    class SaveOrderCallBack implements Callback<BaseBean> {

        @Override
        public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
            if (response.isSuccessful() && response.body() != null) {
                BaseBean baseBean = response.body();
                if (baseBean.getCode() == 1) {
                    // An empty meter code ends the chain here with an error toast instead of
                    // requesting payment.
                    if (!TextUtils.isEmpty(mMeterCodeBean.getData())) {
                        model.getWxPayOrder(amount, baseBean.getData() + "", mMeterCodeBean.getData(), wxCall);
                    } else {
                        mView.stopLoginAnim();
                        ToastUtils.showTextShortToast(mContext, mContext.getString(R.string.elec_meter_wrong));
                    }
                } else {
                    mView.stopLoginAnim();
                    ToastUtils.showTextShortToast(mContext, baseBean.getMessage());
                }
            } else {
                mView.stopLoginAnim();
            }
        }

        @Override
        public void onFailure(Call<BaseBean> call, Throwable t) {
            mView.stopLoginAnim();
        }
    }

    /**
     * First step of the chain, started by buyElec().
     */
    public class MeterCodeCallBack implements Callback<MeterCodeBean> {

        @Override
        public void onResponse(Call<MeterCodeBean> call, Response<MeterCodeBean> response) {
            if (response.isSuccessful() && response.body() != null) {
                mMeterCodeBean = response.body();
                if (mMeterCodeBean.getCode() == 1) {
                    // Needs getData() to have succeeded first; without elecBean the chain ends
                    // here and the animation stops.
                    if (elecBean != null && elecBean.getData() != null)
                        model.saveOrder(amount, elecBean.getData().getRoomId(), saveCall);
                    else
                        mView.stopLoginAnim();
                } else {
                    mView.stopLoginAnim();
                    ToastUtils.showTextShortToast(mContext, mMeterCodeBean.getMessage());
                }
            } else {
                mView.stopLoginAnim();
            }
        }

        @Override
        public void onFailure(Call<MeterCodeBean> call, Throwable t) {
            mView.stopLoginAnim();
        }
    }

    /**
     * Last step: it stops the animation first, then reads Code, Message and Data by hand; Data is
     * itself a JSON string that holds prepay_id, nonce_str and sign.
     */
    public class WxOrderCallBack implements Callback<ResponseBody> {
        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            mView.stopLoginAnim();
            if (response.isSuccessful() && response.body() != null) {
                try {
                    String result = response.body().string();
                    Logs.d(TAG, result);
                    if (!TextUtils.isEmpty(result)) {
                        JSONObject jsonObject = new JSONObject(result);
                        // getInt and getString throw JSONException when a key is missing, which
                        // lands in the catch below without any toast.
                        int code = jsonObject.getInt("Code");
                        String message = jsonObject.getString("Message");
                        if (1 == code) {
                            String data = jsonObject.getString("Data");
                            JSONObject obj = new JSONObject(data);
                            String prepay_id = obj.getString("prepay_id");
                            String nonce_str = obj.getString("nonce_str");
                            String sign = obj.getString("sign");
                            if (!TextUtils.isEmpty(prepay_id)) {
                                // The same pay-way value is stored under pay_way and passed to
                                // startWechatPay.
                                SPutils.put(mContext, "pay_way", "12");
                                CommonTools.startWechatPay(mContext, prepay_id, "12");
                            } else {
                                ToastUtils.showTextShortToast(mContext, mContext.getString(R.string.elec_pay_wrong));
                            }

                        } else {
                            ToastUtils.showTextShortToast(mContext, message);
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
            mView.stopLoginAnim();
        }
    }

}
