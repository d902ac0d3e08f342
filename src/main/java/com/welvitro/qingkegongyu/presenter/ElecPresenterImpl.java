/*
 * Loads the latest electricity bill for the room saved under "order_room_id" through SpUtils and
 * shows it. The room is read once in the constructor and sent with every onRefresh request. A
 * reply with code 1 goes to showElecBill, and any other code shows the server message as a
 * warning. Every reply or failure ends the refresh.
 */
package com.welvitro.qingkegongyu.presenter;

import android.content.Context;

import com.welvitro.qingkegongyu.api.ElecMeterApi;
import com.welvitro.qingkegongyu.beans.ElecBean;
import com.welvitro.qingkegongyu.beans.OrderRoomsBean;
import com.welvitro.qingkegongyu.contracts.ElecContract;
import com.welvitro.qingkegongyu.tools.SpUtils;
import com.welvitro.qingkegongyu.tools.ToastUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ElecPresenterImpl implements ElecContract.Presenter {
  private ElecBean elecBean;
  private OrderRoomsBean room;

  private Context context;
  private ElecContract.View2 view;
  private final ElecContract.Model model;

  public ElecPresenterImpl(Context context, ElecContract.View2 view) {
    this.context = context;
    this.view = view;
    model = new ElecMeterApi(this.context);
    // A new OrderRoomsBean is passed as the default for when nothing is stored under the key.
    room = (OrderRoomsBean) SpUtils.get(this.context, "order_room_id", new OrderRoomsBean());
  }

  /**
   * 加载最新电费账单
   */
  @Override
  public void onRefresh() {
    view.onNoMoreData();
    model.getElecBill(new Callback<ElecBean>() {
      @Override
      public void onResponse(Call<ElecBean> call, Response<ElecBean> response) {
        view.onRefreshFinished();
        if (response.isSuccessful() && response.body() != null) {
          // The last successful body is kept in elecBean.
          elecBean = response.body();
          int bankCoed = elecBean.getCode();
          if (bankCoed == 1) {
            view.showElecBill(elecBean);
          } else {
            String msg = elecBean.getMessage();
            ToastUtils.showWarning(context, msg);
          }
        }
      }

      @Override
      public void onFailure(Call<ElecBean> call, Throwable t) {
        view.onRefreshFinished();
      }
    }, room);
  }

}
