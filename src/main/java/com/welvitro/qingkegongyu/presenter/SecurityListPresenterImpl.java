/*
 * Loads a paged list through an IntegralModelImpl and gathers the pages for the view.
 * showProgress, run from the constructor, creates the model and reads two settings from the view:
 * pageType from getLastReading and a filter from showError2. selectMonth(pageIndex) requests one
 * page, using the view's getUnit text and getCurrentReading index. Page 1 starts a new list and
 * later pages are appended. The whole gathered list goes to view.onSuccess. setEnabled(true) runs
 * when page 1 is empty, the code is not 1, or the request fails. setEnabled(false) runs whenever
 * rows arrive.
 */
package com.welvitro.qingkegongyu.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.welvitro.qingkegongyu.api.IntegralModelImpl;
import com.welvitro.qingkegongyu.beans.SecurityBean;
import com.welvitro.qingkegongyu.contracts.MeterReadingContracts;
import com.welvitro.qingkegongyu.tools.ToastUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SecurityListPresenterImpl implements MeterReadingContracts.MeterReadingView {

    private Context context;
    private MeterReadingContracts.MeterReadingModel view;
    private MeterReadingContracts.MeterReadingPresenter model;
    private int pageType;
    public static final String STATE_KEY = "state";
    private List<SecurityBean.DataBean.ListBean> items;
    private boolean loadingMore;
    /**
     * Starts at 0 and keeps its current value when showError2 returns text the switch does not
     * list.
     */
    private int filterType = 0;

    public SecurityListPresenterImpl(Context context, MeterReadingContracts.MeterReadingModel view) {
        this.context = context;
        this.view = view;
        showProgress();
    }

    @Override
    public void showProgress() {
        this.model = new IntegralModelImpl(context);
        pageType = view.getLastReading();
        // Maps the view's text to the filter sent to the server: "-1" gives 0, "0" gives 3, "1"
        // gives 2 and "2" gives 1.
        switch (view.showError2()) {
            case "-1":
                filterType = 0;
                break;
            case "0":
                filterType = 3;
                break;
            case "1":
                filterType = 2;
                break;
            case "2":
                filterType = 1;
                break;
        }
    }

    @Override
    public void hideProgress() {}

    @Override
    public void selectMonth(final int pageIndex) {
        // Page 1 starts a fresh items list and re-arms the one-time "no more data" toast.
        if (pageIndex == 1) {
            loadingMore = true;
            items = new ArrayList<>();
        }
        String date = view.getUnit();
        int parentIndex = view.getCurrentReading();
        model.submitMeterReading(pageIndex, pageType, filterType, date, parentIndex,
                new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        view.onRefreshFinished();
                        // A missing body returns right after onRefreshFinished, leaving items and
                        // setEnabled as they were.
                        if (null == response || null == response.body())
                            return;
                        try {
                            String body = response.body().string();
                            // Gson maps the raw text to SecurityBean. Malformed JSON throws
                            // JsonSyntaxException, which is only logged.
                            SecurityBean securityBean = new Gson().fromJson(body, SecurityBean.class);
                            if (null != securityBean) {
                                switch (securityBean.getCode()) {
                                    case 1:
                                        List<SecurityBean.DataBean.ListBean> list = securityBean.getData().getList();
                                        // An empty page 1 means there are no rows at all, so the
                                        // empty state is enabled. An empty later page means the
                                        // end of the list was reached.
                                        if (list.size() == 0) {
                                            if (pageIndex == 1) {
                                                view.setEnabled(true);
                                            } else {
                                                // loadingMore limits the toast to once per refresh.
                                                // If pages 2 and 3 both come back empty, only page 2
                                                // shows it, until page 1 is requested again.
                                                if (loadingMore) {
                                                    loadingMore = false;
                                                    ToastUtils.showToast(context, "暂无更多数据");
                                                }
                                            }
                                        } else {
                                            view.setEnabled(false);
                                            items.addAll(securityBean.getData().getList());
                                            // onSuccess receives the whole growing list each time,
                                            // not just the new page. After pages of 10 and 5 rows
                                            // it holds 15.
                                            view.onSuccess(items);
                                        }
                                        break;
                                    default:
                                        view.setEnabled(true);
                                        ToastUtils.showToast(context, securityBean.getMessage());
                                        break;
                                }
                            }
                        } catch (IOException | JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        view.onRefreshFinished();
                        view.setEnabled(true);
                    }
                });
    }
}
