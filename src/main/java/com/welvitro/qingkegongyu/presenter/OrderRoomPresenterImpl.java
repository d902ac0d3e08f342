/*
 * Presenter for the room-booking form. Construction starts a request for the room's detail and
 * shows the first entry of a Code 1 reply, or toasts the server message. orderRoom submits name,
 * phone, room id and pay way. A Code 1 reply yields a deposit, a booking id and a pending-payment
 * id, which are saved to shared preferences and shown in a success dialog, while other codes toast
 * Message. Request failures are only logged or ignored.
 */
package com.welvitro.qingkegongyu.presenter;

import android.content.Context;

import com.welvitro.qingkegongyu.beans.RentRoomBean;
import com.welvitro.qingkegongyu.beans.RoomOrderDetail;
import com.welvitro.qingkegongyu.contract.OrderRoomContract;
import com.welvitro.qingkegongyu.model.OrderRoomModelImpl;
import com.welvitro.qingkegongyu.tools.Logs;
import com.welvitro.qingkegongyu.tools.SPutils;
import com.welvitro.qingkegongyu.tools.ToastUtils;
import com.sina.weibo.sdk.utils.LogUtil;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderRoomPresenterImpl implements OrderRoomContract.Presenter {
    private static final String TAG = "OrderRoomPresenterImpl";
    Context mContext;
    OrderRoomContract.View mView;

    private
    final OrderRoomModelImpl roomModel;



    /**
     * The detail request fires during construction, so the view must already accept
     * updateRoomDetail; data must not be null, since its id is read at once.
     */
    public OrderRoomPresenterImpl(Context context, OrderRoomContract.View view, RentRoomBean.RentRoom data) {
        mContext = context;
        mView = view;

        new ArrayList<>();

        roomModel = new OrderRoomModelImpl(mContext);

        roomModel.getRoomDetail(data.getId(), new Callback<RoomOrderDetail>() {
            @Override
            public void onResponse(Call<RoomOrderDetail> call, Response<RoomOrderDetail> response) {
                if (response.isSuccessful() && response.body() != null) {
                    RoomOrderDetail roomOrderDetail = response.body();
                    LogUtil.d("roomOrder",roomOrderDetail.toString());
                    int code = response.body().getCode();
                    if(1==code){

                        // Only the first entry of the data list is shown.
                        RoomOrderDetail.DataBean dataBean = response.body().getData().get(0);
                        mView.updateRoomDetail(dataBean);
                    }else {
                        ToastUtils.showTextShortToast(mContext,roomOrderDetail.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<RoomOrderDetail> call, Throwable t) {
            }
        });


    }

    @Override
    public void orderRoom(String name, String phone, String roomId,final int payway) {
        roomModel.orderRoom(name, phone, roomId, payway, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // The body is read as raw text and parsed with org.json rather than into a
                    // bean.
                    if (response != null && response.body() != null) {
                        String string = response.body().string();
                        JSONObject jsonObject = new JSONObject(string);
                        int code = jsonObject.getInt("Code");
                        if (1 == code) {
                            // On Code 1, Data must hold Deposit, RoomBookId and WillPayId; a
                            // missing one throws JSONException and nothing is saved or shown.
                            JSONObject data = jsonObject.getJSONObject("Data");
                            String deposit = data.getString("Deposit");
                            String roomBookId = data.getString("RoomBookId");
                            String willPayId = data.getString("WillPayId");

                            // Saved under these keys, replacing values from any earlier booking,
                            // and also handed straight to the dialog.
                            SPutils.put(mContext, "room_book_id", roomBookId);
                            SPutils.put(mContext, "will_pay_id", willPayId);
                            SPutils.put(mContext, "depost_id", deposit);

                            mView.showSuccessDialog(deposit,willPayId,roomBookId);

                        } else {
                            // Message is read only on the failure path, so success replies need
                            // not carry it.
                            String message = jsonObject.getString("Message");
                            ToastUtils.showTextShortToast(mContext, message);
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Failures are only logged; the user sees nothing.
                Logs.d("error",call.toString()+t.getMessage());
            }
        });
    }
}
