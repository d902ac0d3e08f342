/*
 * Loads the activity list for a screen and checks login state before protected actions. The
 * constructor builds the ActivityListApi model through showProgress, so hideProgress, which issues
 * the request, only works after construction. Each response body is parsed with Gson into
 * ActivityFramgentBean. A code of 1 hands its data list to the view, and visibility is then set
 * according to whether the view was showing when the request started. isChecked reads the stored
 * token and opens LoginActivity when it has expired.
 */
package com.welvitro.qingkegongyu.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.welvitro.qingkegongyu.activities.LoginActivity;
import com.welvitro.qingkegongyu.beans.ActivityFramgentBean;
import com.welvitro.qingkegongyu.contracts.UserContract;
import com.welvitro.qingkegongyu.api.ActivityListApi;
import com.welvitro.qingkegongyu.tools.CommonTools;
import com.welvitro.qingkegongyu.tools.ToastUtils;

import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityPresenterImpl implements UserContract.StateView {
    private UserContract.Model activityModel;
    private UserContract.View2 view;
    private Context context;

    public ActivityPresenterImpl(Context context, UserContract.View2 view) {
        this.context = context;
        this.view = view;
        showProgress();
    }

    @Override
    public void showProgress() {
        activityModel = new ActivityListApi(context);
    }

    @Override
    public void hideProgress() {
        view.onNoMoreData();
        // Captured before the request so both callbacks compare against the state at call time,
        // not whatever the view reports when the reply arrives.
        final boolean isFirst = view.isShowing();
        activityModel.fetchInfo(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                view.onRefreshFinished();
                try {
                    if (response.isSuccessful()&&response!=null&&response.body()!=null) {
                        String json = response.body().string();
                        Gson gson = new Gson();
                        ActivityFramgentBean fragmentBean = gson.fromJson(json, ActivityFramgentBean.class);
                        // A code of 1 is the only success case. For example, code 0 shows the HTTP
                        // response message rather than one from the bean, then falls through to
                        // the visibility check below.
                        if (fragmentBean.getCode() == 1) {
                            List<ActivityFramgentBean.DataListBean> dataList = fragmentBean.getDataList();
                            view.onSuccess(dataList);
                            if (isFirst) {
                                view.setVisible(false);
                            }
                            // Returning here skips the visibility change below, which handles only
                            // rejected or failed loads.
                            return;
                        } else {
                            ToastUtils.showMessage(context, response.message());
                        }
                    }

                    // Reached for a non-successful status or a non-1 code. A view that was already
                    // showing at call time is left as it is.
                    if (!isFirst) {
                        view.setVisible(true);
                    }
                } catch (IOException | JsonSyntaxException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                view.onRefreshFinished();
                if (!isFirst) {
                    view.setVisible(true);
                }
            }
        });
    }

    @Override
    public boolean isChecked() {
        final  boolean logined;
        if(!CommonTools.isTokenExpired(context)){
            logined = true;
        } else {
            // Starts the login screen as a side effect, so callers get false and should not go on
            // with the action.
            LoginActivity.start(context);
            logined = false;
        }
        return logined;

    }
}
