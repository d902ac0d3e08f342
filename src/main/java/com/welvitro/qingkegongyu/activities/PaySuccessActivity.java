/*
 * Shows the result of a completed payment. On create it clears a stored preparation id and reads
 * the room booking and pending payment ids through SpUtils. It posts them with the GetPaySuccess
 * command to the pay endpoint and fills the amount, time and order number from the reply. The
 * request is queued asynchronously, so the title and button are set up right after it is sent and
 * the text views are filled only when the response arrives. The order button opens the tenement
 * screen and closes this one.
 */
package com.welvitro.qingkegongyu.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welvitro.qingkegongyu.BaseActivity;
import com.welvitro.qingkegongyu.R;
import com.welvitro.qingkegongyu.activities.my.TenementActivity;
import com.welvitro.qingkegongyu.editViews.DrawableUtils;
import com.welvitro.qingkegongyu.editViews.TitleLayout;
import com.welvitro.qingkegongyu.tools.ApiService;
import com.welvitro.qingkegongyu.tools.Logger;
import com.welvitro.qingkegongyu.tools.RetrofitClient;
import com.welvitro.qingkegongyu.tools.SpUtils;
import com.welvitro.qingkegongyu.tools.ToastUtils;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class PaySuccessActivity extends BaseActivity {

    private static final String TAG = "PaySuccessActivity";
    @Bind(R.id.tv_money)
    TextView mTvMoney;
    @Bind(R.id.tv_time)
    TextView mTvTime;
    @Bind(R.id.btn_watch_order)
    Button mBtnWatchOrder;
    @Bind(R.id.tv_number)
    TextView mTvNumber;
    @Bind(R.id.title_success)
    TitleLayout mTitleSuccess;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_success);
        // Must run before loadData and initViews, because both the response callback and initViews
        // write to the bound fields.
        ButterKnife.bind(this);

        loadData();
        initViews();
    }

    private void initViews() {
        mTitleSuccess.setCenterContent("支付");
        Drawable greenDrawable = DrawableUtils.createAlphaSelector(this, R.drawable.btn_green_background2, 0.7f);
        mBtnWatchOrder.setBackground(greenDrawable);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, PaySuccessActivity.class);
        context.startActivity(intent);
    }

    private void loadData() {
        // The stored pre_pare_Id is overwritten with an empty string first. A missing room_book_id
        // or will_pay_id falls back to an empty string and is still sent.
        SpUtils.put(this, "pre_pare_Id", "");
        String roomBookId = (String) SpUtils.get(this, "room_book_id", "");
        String willPayId = (String) SpUtils.get(this, "will_pay_id", "");

        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("roombookid", roomBookId);
        params.put("willpayid", willPayId);
        params.put("cmd", "GetPaySuccess");
        Retrofit retrofit = RetrofitClient.getRetrofit(this);
        ApiService myService = retrofit.create(ApiService.class);
        Call<ResponseBody> call = myService.postForm("Pay/Pay.ashx", params);
        // Retrofit on Android delivers onResponse on the main thread, which is why the callback
        // can set text on the views directly.
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful() && response != null && response.body() != null) {
                    try {
                        String jsonStr = response.body().string();
                        Logger.debug(TAG, jsonStr);
                        if (jsonStr != null) {
                            JSONObject object = new JSONObject(jsonStr);
                            // Only Code equal to 1 counts as success; any other code shows the
                            // server's Message as a toast. getInt and getString throw
                            // JSONException when a key is absent, which ends the handler with a
                            // stack trace and leaves the views unchanged.
                            int code = object.getInt("Code");
                            String message = object.getString("Message");
                            if (1 == code) {
                                String data = object.getString("Data");
                                // Data holds another JSON object as a string, so it is parsed a
                                // second time. For PayAmount 100.00 the money line reads ¥100.00元.
                                JSONObject jsonObject = new JSONObject(data);
                                String no = jsonObject.getString("No");
                                String payAmount = jsonObject.getString("PayAmount");
                                mTvMoney.setText("¥"+payAmount+"元");
                                String payTime = jsonObject.getString("PayTime");
                                mTvTime.setText(payTime);
                                mTvNumber.setText(no);
                            } else {
                                ToastUtils.show(PaySuccessActivity.this, message);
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

    /**
     * Finishing right after the launch takes this screen off the back stack, so Back from the
     * tenement screen does not return here.
     */
    @OnClick(R.id.btn_watch_order)
    public void onClick() {
        TenementActivity.launch(this);
        finish();
    }
}
