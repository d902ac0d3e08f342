/*
 * Runs a two-step WeChat payment for a room booking. getPrePareId first has the model check
 * willId, and a reply with Code 1 triggers the prepay request. DataCallBack parses that reply and
 * stores prepay_id in shared preferences under "pre_pare_Id". pay reads that stored id back, so it
 * only works after a successful prepare reply, and starts the payment. The payNow flag decides
 * whether DataCallBack starts pay itself, so setPayNow(true) must come before the reply arrives.
 */
package com.welvitro.qingkegongyu.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.welvitro.qingkegongyu.contract.OrderRoomPayContract;
import com.welvitro.qingkegongyu.model.WxPayModel;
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

public class OrderRoomPayPresenterImpl implements OrderRoomPayContract.Presenter {

    private static final String TAG = "OrderRoomPayPresenterIm";
    /**
     * False by default, so a prepare reply only stores the id until the flag is set.
     */
    private boolean payNow = false;
    private final OrderRoomPayContract.Model mPayModel;
    /**
     * One callback instance is reused for every prepare request.
     */
    private final DataCallBack dataCallBack;
    Context mContext;
    private OrderRoomPayContract.View mView;

    public OrderRoomPayPresenterImpl(Context context, OrderRoomPayContract.View view) {

        mContext = context;
        mPayModel = new WxPayModel(context);
        dataCallBack = new DataCallBack();
        mView=view;
    }


    @Override
    public void getPrePareId(final String willId, final String roomBookId) {
        mPayModel.chechWillId(willId, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful() && response.body() != null) {
                    try {
                        String string = response.body().string();
                        Logs.d(TAG, string);
                        if (!TextUtils.isEmpty(string)) {
                            JSONObject jsonObject = new JSONObject(string);
                            int code = jsonObject.getInt("Code");
                            // Message is read before Code is tested, so a reply without Message
                            // goes to the JSONException branch even with Code 1.
                            String message = jsonObject.getString("Message");
                            if (1 == code) {
                                mPayModel.getPrepareId(willId,roomBookId,dataCallBack);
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

            }
        });

    }

    @Override
    public void pay() {
        String prepay_id = (String) SPutils.get(mContext, "pre_pare_Id", "");
        // Empty when no prepare reply has been stored yet.
        if(TextUtils.isEmpty(prepay_id)){
            ToastUtils.showTextShortToast(mContext, "支付订单有错误,请重试");
        }else {
            // The same pay-way value "10" is saved to preferences and passed to startWechatPay.
            SPutils.put(mContext, "pay_way", "10");
            CommonTools.startWechatPay(mContext, prepay_id, "10");
            mView.startPay();
        }
    }

    @Override
    public void setPayNow(boolean b) {
        this.payNow = b;
    }

    class DataCallBack implements Callback<ResponseBody> {
        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

            if (response.isSuccessful() && response.body() != null) {
                try {
                    String string = response.body().string();
                    Logs.d(TAG, string);
                    if (!TextUtils.isEmpty(string)) {
                        JSONObject jsonObject = new JSONObject(string);
                        int code = jsonObject.getInt("Code");
                        String message = jsonObject.getString("Message");
                        if (1 == code) {
                            // Data is read as a string and parsed again; Android's org.json
                            // coerces a nested object to its JSON text, so either form parses.
                            String data = jsonObject.getString("Data");
                            JSONObject jsonObject1 = new JSONObject(data);
                            String prepay_id = jsonObject1.getString("prepay_id");
                            // nonce_str and sign are read and discarded, but a reply lacking
                            // either throws JSONException and nothing is stored.
                            jsonObject1.getString("nonce_str");
                            jsonObject1.getString("sign");

                            // Stored before pay() runs, because pay reads the id back from
                            // preferences.
                            SPutils.put(mContext, "pre_pare_Id", prepay_id);
                            if (payNow) {
                                pay();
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

        }
    }
}
