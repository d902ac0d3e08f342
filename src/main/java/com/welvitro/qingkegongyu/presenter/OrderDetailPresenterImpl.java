/*
 * Presenter that asks the order-detail model for one order by id and passes the result to the
 * view; a failed, empty or non-success reply leaves the view unchanged.
 */
package com.welvitro.qingkegongyu.presenter;

import android.content.Context;

import com.welvitro.qingkegongyu.beans.OrderDetailBean;
import com.welvitro.qingkegongyu.contract.OrderDetailContract;
import com.welvitro.qingkegongyu.model.OrderDetailModelImpl;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderDetailPresenterImpl implements OrderDetailContract.Presenter {
    private Context mContext;
    private OrderDetailContract.View mView;
    private OrderDetailContract.Model mModel;

    public OrderDetailPresenterImpl(OrderDetailContract.View view, Context context) {
        mView = view;
        mContext = context;
        // The model is created here with the same context, so each presenter owns its own model.
        mModel = new OrderDetailModelImpl(mContext);
    }

    @Override
    public void getData(int orderId) {
        mModel.getData(orderId, new Callback<OrderDetailBean>() {
            @Override
            public void onResponse(Call<OrderDetailBean> call, Response<OrderDetailBean> response) {
                if (response.isSuccessful() &&response.body()!=null){
                    OrderDetailBean body = response.body();
                    // Only code 1 is acted on, and only the first entry of its data list reaches
                    // the view; an empty list is skipped.
                    if(body.getCode()==1){
                        List<OrderDetailBean.DataBean> data = body.getData();
                        if(data.size()>0){
                            //只用的第一条数据
                            mView.updata(data.get(0));
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<OrderDetailBean> call, Throwable t) {

            }
        });
    }
}
