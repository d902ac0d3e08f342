/*
 * Fetches the history list on each onRefresh through RoomServiceModelImpl and shows it in a
 * HistoryContract.View2. The refresh indicator is stopped on every reply and on failure. A reply
 * with Code 1 passes its data list to the view, and any other code shows the server's Message as a
 * long toast. A non-2xx or empty reply shows nothing further.
 */
package com.welvitro.qingkegongyu.presenter;

import android.content.Context;

import com.welvitro.qingkegongyu.api.RoomServiceModelImpl;
import com.welvitro.qingkegongyu.beans.HistoryBean;
import com.welvitro.qingkegongyu.contracts.HistoryContract;
import com.welvitro.qingkegongyu.tools.ToastUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HistoryPresenterImpl implements HistoryContract.Presenter {
    private Context context;
    private HistoryContract.View2 view;
    private HistoryContract.Model model;

    public HistoryPresenterImpl(Context context, HistoryContract.View2 view) {
        this.context = context;
        this.view = view;
        // The model is created here, so the presenter can be used as soon as it is constructed.
        this.model = new RoomServiceModelImpl(context);

    }

    @Override
    public void onRefresh() {
        view.onNoMoreData();
        model.getHistory(new Callback<HistoryBean>() {
            @Override
            public void onResponse(Call<HistoryBean> call, Response<HistoryBean> response) {
                view.onRefreshFinished();
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getCode() == 1) {
                        view.showHistory(response.body().getDataList());
                    } else {
                        ToastUtils.showLongToast(context, response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<HistoryBean> call, Throwable throwable) {
                view.onRefreshFinished();

            }
        });
    }
}
