/*
 * Loads recharge records page by page through RechargeListModelImpl and shows the growing list in
 * a CountContract.View2. init must run before loadRecords, because init creates the record list
 * and the model. Each loadRecords call sends the current offset and parses the raw JSON reply with
 * Gson. It appends new rows to the shared records list and passes the whole list to the view. Each
 * handled path goes through updateEmptyState, which ends the refresh and shows or hides the view's
 * count element.
 */
package com.welvitro.qingkegongyu.presenter;

import android.content.Context;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.welvitro.qingkegongyu.BasePresenter2;
import com.welvitro.qingkegongyu.api.RechargeListModelImpl;
import com.welvitro.qingkegongyu.beans.ElectRecordBean;
import com.welvitro.qingkegongyu.contracts.CountContract;
import com.welvitro.qingkegongyu.tools.ToastUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 功能：查看充值记录
 */

public class ElectRecordPresenterImpl extends BasePresenter2 implements CountContract.ElectRecordPresenter {

    private Context context;
    private CountContract.View2 view;
    private RechargeListModelImpl model;
    /**
     * Holds every row loaded since the last refresh; the same list instance is passed to
     * view.onSuccess each time.
     */
    private List<ElectRecordBean.DataBean> records;
    /**
     * Offset sent as the page parameter; it is set to the number of records held, not to a page
     * count.
     */
    private int pageIndex = 0;

    public ElectRecordPresenterImpl(Context context, CountContract.View2 view) {

        this.context = context;
        this.view = view;
    }

    @Override
    public void init() {
        records = new ArrayList<>();
        model = new RechargeListModelImpl(this.context);

    }

    @Override
    public void onAttach() {
    }

    @Override
    public void onDetach() {
    }


    /**
     * Any refreshType other than 1 continues from the current offset, so it asks for the rows
     * after those already held.
     */
    public void loadRecords(String hub, int refreshType) {
        view.onNoMoreData();
        // 1 表示下拉刷新，从第一页重新加载
        if (refreshType == 1) {
            this.pageIndex = 0;
            records.clear();
        }
        model.getRechargeList(hub, this.pageIndex + "", new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                ResponseBody responseBody = response.body();
                if (responseBody != null) {
                    String result = null;
                    try {
                        result = responseBody.string();
                        ElectRecordBean bean = new Gson().fromJson(result, ElectRecordBean.class);
                        if (bean.getCode() == 1) {
                            updateEmptyState(true);
                            List<ElectRecordBean.DataBean> electRecordBeen = bean.getData();
                            // An empty reply at offset 0 means there are no records at all, so the
                            // count element is shown again; an empty reply later only toasts
                            // "暂无更多数据".
                            if (electRecordBeen.size() == 0) {
                                if (pageIndex == 0) {
                                    updateEmptyState(false);
                                } else {
                                    ToastUtils.showToast(context, "暂无更多数据");
                                }
                            } else {
                                records.addAll(electRecordBeen);
                                // For example, after a first reply of 10 rows pageIndex becomes 10
                                // and the next call sends "10"; after 10 more rows it sends "20".
                                pageIndex = records.size();
                                view.onSuccess(records);
                            }
                        } else {
                            updateEmptyState(false);
                        }

                    } catch (IOException | JsonSyntaxException e) {
                        // A body that cannot be read and malformed JSON get the same empty-state
                        // handling as a failed request.
                        e.printStackTrace();
                        updateEmptyState(false);
                    }
                } else {
                    updateEmptyState(false);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                updateEmptyState(false);
            }
        });
    }


    /**
     * true hides the view's count element (GONE) and false shows it (VISIBLE); the refresh
     * indicator is stopped in both cases.
     */
    private void updateEmptyState(boolean result) {
        view.onRefreshFinished();
        if (result) {
            view.setCount(View.GONE);
        } else {
            view.setCount(View.VISIBLE);
        }
    }
}
