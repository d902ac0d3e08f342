/*
 * Drives password confirmation and WeChat payment for an order. onResult first checks the
 * confirmation through getConfirmInfo; on Code 1 it submits the confirm id and password, and
 * PrepayCallback handles that reply. PrepayCallback stores the returned prepay_id in SpUtils under
 * "pre_pare_Id" and, if setEnabled(true) was called earlier, runs onConfirm, which reads the id
 * back, starts WeChat pay and closes the view. Replies are raw JSON with "Code" and "Message", and
 * any other code shows Message as a toast.
 */
package com.welvitro.qingkegongyu.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.welvitro.qingkegongyu.api.PayApi;
import com.welvitro.qingkegongyu.contracts.ConfirmContract;
import com.welvitro.qingkegongyu.tools.CommonTools;
import com.welvitro.qingkegongyu.tools.Logger;
import com.welvitro.qingkegongyu.tools.SpUtils;
import com.welvitro.qingkegongyu.tools.ToastUtils;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Description：确认订单页面
 */

public class OrderRoomPayPresenter implements ConfirmContract.Presenter {
  Context context;
  private final ConfirmContract.Model model;

  /**
   * A single PrepayCallback instance handles every submitConfirm reply.
   */
  private final PrepayCallback callback;

  private static final String TAG = "OrderRoomPayPresenterIm";

  private ConfirmContract.View2 view;

  /**
   * Set only through setEnabled; it decides whether a prepay reply opens payment at once.
   */
  private boolean isPaying = false;

  public OrderRoomPayPresenter(Context context, ConfirmContract.View2 view) {
    this.context = context;
    model = new PayApi(context);
    callback = new PrepayCallback();

    this.view = view;
  }

  /**
   * 确认订单密码支付
   */
  @Override public void onResult(final String confirmId, final String password) {
    /* 测试订单是否被确认*/
    model.getConfirmInfo(confirmId, new Callback<ResponseBody>() {
      @Override
      public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful() && response.body() != null) {
          String json = null;
          try {
            // ResponseBody.string() consumes the stream, so the body is read once and kept in
            // json.
            json = response.body().string();
            Logger.log(TAG, json);
            if (!TextUtils.isEmpty(json)) {
              JSONObject o = new JSONObject(json);
              // A missing Code or Message key throws JSONException, which is only printed, so the
              // user sees nothing.
              int code = o.getInt("Code");
              String message = o.getString("Message");
              switch (code) {
                case 1:
                  model.submitConfirm(confirmId, password, callback);
                  break;
                default:
                  ToastUtils.showMessage(context, message);
                  break;
              }
            }
          } catch (IOException e) {
            e.printStackTrace();
          } catch (JSONException e) {
            e.printStackTrace();
          }
        }
      }

      // Network failures of the confirmation check are ignored, so no submission follows.
      @Override public void onFailure(Call<ResponseBody> call, Throwable t) {

      }
    });
  }

  @Override public void onConfirm() {
    // Returns "" when PrepayCallback has not stored an id yet.
    String prepayId = (String) SpUtils.get(context, "pre_pare_Id", "");
    CommonTools.startWechatPay(context, prepayId, "10");
    view.close();
  }

  /**
   * 微信生成了prepayId方便微信支付
   */
  class PrepayCallback implements Callback<ResponseBody> {
    @Override public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
      if (response.isSuccessful() && response.body() != null) {
        String json = null;
        try {
          json = response.body().string();
          Logger.log(TAG, json);
          if (!TextUtils.isEmpty(json)) {
            JSONObject o = new JSONObject(json);
            int code = o.getInt("Code");
            String message = o.getString("Message");
            switch (code) {
              case 1:
                /* 保存prepareId*/
                String data = o.getString("Data");
                JSONObject object = new JSONObject(data);
                String prepare_Id = object.getString("prepay_id");
                String nonce_str = object.getString("nonce_str");
                String sign = object.getString("sign");
                // The id is saved before onConfirm runs, so its SpUtils.get sees the new value.
                SpUtils.put(context, "pre_pare_Id", prepare_Id);
                if (isPaying) {
                  onConfirm();
                }
                break;
              default:
                ToastUtils.showMessage(context, message);
                break;
            }
          }
        } catch (IOException e) {
          e.printStackTrace();
        } catch (JSONException e) {
          e.printStackTrace();
        }
      }
    }

    /**
     * A failed submission is ignored, so no prepay id is stored and payment does not start.
     */
    @Override public void onFailure(Call<ResponseBody> call, Throwable t) {

    }
  }

  @Override public void setEnabled(boolean isPaying) {
    this.isPaying = isPaying;
  }
}
