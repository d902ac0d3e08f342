/*
 * Loads a tenant list and acts on one entry chosen by position. showProgress, run from the
 * constructor, builds an OrderRoomPayPresenter that receives this as its confirm view, plus
 * RoomBookApi and PayApi. hideProgress keeps the last list returned with a code of 1 in
 * tenementBean, which selectTenant and deleteTenant index into; until a load succeeds, both do
 * nothing. selectTenant submits the entry's id and reloads the list on success. deleteTenant hands
 * the entry's amount and id to the pay helper.
 */
package com.welvitro.qingkegongyu.presenter;

import android.content.Context;

import com.welvitro.qingkegongyu.beans.TenementBean;
import com.welvitro.qingkegongyu.contracts.ConfirmContract;
import com.welvitro.qingkegongyu.contracts.TenantContracts;
import com.welvitro.qingkegongyu.api.PayApi;
import com.welvitro.qingkegongyu.api.RoomBookApi;
import com.welvitro.qingkegongyu.tools.ToastUtils;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TenementPresenterImpl implements TenantContracts.TenantView, ConfirmContract.View2 {
    private static final String TAG = "TenementPresenterImpl";
    private Context context;
    private TenantContracts.TenantModel view;
    public TenementBean tenementBean;
    private TenantContracts.TenantPresenter tenementModel;
    private PayApi viewModel;
    private OrderRoomPayPresenter payHelper;

    public TenementPresenterImpl(Context context) {
        this.context = context;
        // Throws ClassCastException unless the context implements TenantContracts.TenantModel.
        this.view = (TenantContracts.TenantModel) context;
        showProgress();
    }

    @Override
    public void showProgress() {
        payHelper = new OrderRoomPayPresenter(context, this);
        tenementModel = new RoomBookApi(context);
        viewModel = new PayApi(context);
    }

    @Override
    public void hideProgress() {
        view.onNoMoreData();
        tenementModel.loadTenement(new Callback<TenementBean>() {
            @Override
            public void onResponse(Call<TenementBean> call, Response<TenementBean> response) {
                view.onRefreshFinished();
                // Only a code of 1 replaces tenementBean, so a rejected reload keeps the previous
                // list for position lookups.
                if (response != null && response.body() != null && response.body().getCode() == 1) {
                    tenementBean = response.body();
                    view.onResult(tenementBean);
                }
            }

            @Override
            public void onFailure(Call<TenementBean> call, Throwable t) {
                view.onRefreshFinished();
            }
        });
    }

    @Override
    public void selectTenant(int position) {
        if (tenementBean != null && tenementBean.getData() != null) {
            // position indexes the stored list, so it must be below its size or get throws
            // IndexOutOfBoundsException.
            TenementBean.DataBean dataBean = (TenementBean.DataBean) tenementBean.getData().get(position);
            tenementModel.submitTenantInfo(dataBean.getId() + "", new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response != null && response.body() != null) {
                        try {
                            String resultJson = response.body().string();
                            JSONObject jsonObject = new JSONObject(resultJson);
                            int code = jsonObject.getInt("Code");
                            if (1 == code) {
                                // Reloads the list through hideProgress so the view shows the
                                // entries as the server now has them.
                                hideProgress();
                            } else {
                                // Message is read only when the code is not 1. A missing key
                                // throws JSONException, which is logged without a toast.
                                String message = jsonObject.getString("Message");
                                ToastUtils.showMessage(context, message);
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
    }

    @Override
    public void deleteTenant(int position) {
        if (tenementBean != null && tenementBean.getData() != null) {
            TenementBean.DataBean dataBean = (TenementBean.DataBean) tenementBean.getData().get(position);
            // Both values are passed on as strings. For example, willPay 1500 and id 42 become
            // "1500" and "42".
            int price = dataBean.getWillPay();
            int roomRef = dataBean.getId();
            payHelper.setEnabled(true);
            payHelper.onResult(price + "", roomRef + "");
        }
    }

    @Override
    public void close() {
    }

}
