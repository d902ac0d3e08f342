/*
 * Runs the room-booking flow through RoomBookModelImpl. onRoomSelected fetches an order preview
 * for a room and shows the first entry. onSubmitOrder creates the booking, parses the raw JSON
 * reply, stores the returned ids in SpUtils and passes them to showPayResult. onSearch loads the
 * payment types for a room. A reply code other than 1 shows the server message as a toast.
 */
package com.welvitro.qingkegongyu.presenter;

import android.content.Context;

import com.welvitro.qingkegongyu.api.RoomBookModelImpl;
import com.welvitro.qingkegongyu.beans.PaymentTypeBean;
import com.welvitro.qingkegongyu.beans.RentRoomBean;
import com.welvitro.qingkegongyu.beans.RoomOrderDetail;
import com.welvitro.qingkegongyu.contracts.RoomOrderContract;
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
 * Description：租房订单的Presenter
 */

public class OrderRoomPresenter implements RoomOrderContract.Presenter {

  Context context;
  RoomOrderContract.View2 view;

  private final RoomOrderContract.Model model;

  private static final String TAG = "OrderRoomPresenterImpl";


  public OrderRoomPresenter(Context context, RoomOrderContract.View2 view) {
    this.context = context;
    this.view = view;


    model = new RoomBookModelImpl(context);
  }

  @Override public void onRoomSelected(RentRoomBean.RentRoom room) {
    // Refresh ends in both callbacks. On code 1 the first data element is shown, and an empty data
    // list throws IndexOutOfBoundsException.
    model.getRoomOrder(room.getId(), new Callback<RoomOrderDetail>() {
      @Override public void onResponse(Call<RoomOrderDetail> call,
          Response<RoomOrderDetail> response) {
        view.onRefreshFinished();
        if (response.isSuccessful() && response.body() != null) {
          RoomOrderDetail roomOrderDetail = response.body();
          switch (response.body().getCode()) {
            case 1:
              view.showOrderDetail(response.body().getData().get(0));
              break;
            default:

              ToastUtils.showMessage(context, roomOrderDetail.getMessage());

              break;
          }
        }
      }

      @Override public void onFailure(Call<RoomOrderDetail> call, Throwable t) {
        view.onRefreshFinished();
      }
    });
  }

  /**
   * 提交房间信息订单
   */
  @Override public void onSubmitOrder(String room_id, String check_in, String check_out, int bNeedDeposit,int is_priority) {
    // onSubmitSuccess is called as the request is sent, and onSubmitFailure once any response or
    // failure arrives. Together these calls bracket the request rather than report its outcome.
    view.onSubmitSuccess();
    model.createOrder(room_id, check_in, check_out, bNeedDeposit,is_priority,
        new Callback<ResponseBody>() {
          @Override public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            view.onSubmitFailure();
            // isSuccessful is not checked, but a non-2xx response usually has a null body(), so
            // nothing is parsed in that case.
            if (response != null && response.body() != null) {
              String json = null;
              try {
                json = response.body().string();
                JSONObject o = new JSONObject(json);
                int code = o.getInt("Code");

                switch (code) {
                  case 1:
                    // Data must hold Deposit, RoomBookId and WillPayId; a missing key throws
                    // JSONException before anything is saved.
                    JSONObject object = o.getJSONObject("Data");
                    String deposit = object.getString("Deposit");
                    String roomBookId = object.getString("RoomBookId");
                    String willPayId = object.getString("WillPayId");
                    /* 保存订单信息*/
                    SpUtils.put(context, "room_book_id", roomBookId);
                    SpUtils.put(context, "will_pay_id", willPayId);
                    SpUtils.put(context, "depost_id", deposit);

                    view.showPayResult(deposit, willPayId, roomBookId);
                    break;
                  default:
                    // Message is read only on the failure branch; if it is absent, the
                    // JSONException is printed and no toast appears.
                    String message = o.getString("Message");
                    ToastUtils.showMessage(context, message);
                    break;
                }
              } catch (IOException e) {
                e.printStackTrace();
              } catch (JSONException e) {
                e.printStackTrace();
              }
            }
          }

          @Override public void onFailure(Call<ResponseBody> call, Throwable t) {
            // Logs the call and the error message, then resets the view the same way a response
            // does.
            Logger.log("error", call.toString() + t.getMessage());
            view.onSubmitFailure();
          }
        });
  }

  /**
   * 获取支付方式
   */
  @Override public void onSearch(String room_id) {
    // On code 1 the whole data list goes to showPaymentType. Other codes toast the message, and
    // network failures are silent.
    model.getPaymentTypes(room_id, new Callback<PaymentTypeBean>() {
      @Override
      public void onResponse(Call<PaymentTypeBean> call, Response<PaymentTypeBean> response) {
        if (response.isSuccessful() && response.body() != null) {
          PaymentTypeBean paymentTypeBean = response.body();
          switch (response.body().getCode()) {
            case 1:
              // Success
              view.showPaymentType(response.body().getData());
              break;
            default:
              ToastUtils.showMessage(context, paymentTypeBean.getMessage());

              break;
          }
        }
      }

      @Override public void onFailure(Call<PaymentTypeBean> call, Throwable t) {

      }
    });
  }

}
