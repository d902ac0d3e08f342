/*
 * Loads one order's details for the order-detail view through OrderDetailModelImpl. onCancelOrder
 * requests the order by id and passes the first returned entry to showOrder.
 */
package com.welvitro.qingkegongyu.presenter;

import android.content.Context;

import com.welvitro.qingkegongyu.api.OrderDetailModelImpl;
import com.welvitro.qingkegongyu.beans.OrderDetailBean;
import com.welvitro.qingkegongyu.contracts.OrderDetailContract;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Description：订单详情页面
 */

public class OrderDetailPresenter implements OrderDetailContract.Presenter {
  private Context context;

  private OrderDetailContract.View2 view;
  private OrderDetailContract.Model model;

  public OrderDetailPresenter(OrderDetailContract.View2 view, Context context) {
    this.view = view;
    this.context = context;
    model = new OrderDetailModelImpl(context);
  }

  @Override public void onCancelOrder(int orderId) {
    // The view is notified before the request, and both callbacks end the refresh.
    view.onNoMoreData();
    model.getOrderDetail(orderId, new Callback<OrderDetailBean>() {
      @Override
      public void onResponse(Call<OrderDetailBean> call, Response<OrderDetailBean> response) {
        view.onRefreshFinished();
        // The order is shown only for a 2xx response with a body, code 1 and a non-empty data
        // list; otherwise the view just stops refreshing.
        if (response.isSuccessful() && response.body() != null) {
          OrderDetailBean bean = response.body();
          if (bean.getCode() == 1) {
            List<OrderDetailBean.DataBean> data = bean.getData();
            if (data.size() > 0) {
              view.showOrder(data.get(0));
            }
          }
        }
      }

      @Override public void onFailure(Call<OrderDetailBean> call, Throwable t) {
        view.onRefreshFinished();
      }
    });
  }
}
