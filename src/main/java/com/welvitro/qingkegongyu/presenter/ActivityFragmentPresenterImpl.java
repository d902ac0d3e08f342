/*
 * Loads the list for an activity fragment view through its model and pushes the parsed result back
 * to that view. The constructor stores the context and view and then calls init() to build the
 * model, so getData() relies on that order. getData() starts the loading animation, records
 * whether the view's result area is displayed, and gives the model a Retrofit callback. That
 * callback stops the animation, parses the body with Gson, and then either updates the list or
 * toggles the empty-result view.
 */
package com.welvitro.qingkegongyu.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.welvitro.qingkegongyu.beans.ActivityFramgentBean;
import com.welvitro.qingkegongyu.contract.ActivityFragmentContract;
import com.welvitro.qingkegongyu.model.ActivityFragmentModelImpl;
import com.welvitro.qingkegongyu.tools.ToastUtils;

import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityFragmentPresenterImpl implements ActivityFragmentContract.Presenter {

    private Context mContext;
    private ActivityFragmentContract.Model mModel;
    private ActivityFragmentContract.View mView;

    public ActivityFragmentPresenterImpl(Context context, ActivityFragmentContract.View view) {
        mContext=context;
        mView=view;
        init();
    }
    @Override
    public void init() {
        mModel= new ActivityFragmentModelImpl(mContext);
    }

    @Override
    public void getData() {
        mView.startLoginAnim();
        // Read once before the request; the callback checks this snapshot, not a fresh value, when
        // deciding whether to toggle the result view.
        final boolean display = mView.isDisplay();
        mModel.getData(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                mView.stopLoginAnim();

                try {
                    // Only a code of 1 counts as success and returns early; any other code toasts
                    // the HTTP status message and then falls through to the empty-result handling
                    // below.
                    if (response.isSuccessful() && response != null && response.body() != null) {
                        String json = response.body().string();
                        ActivityFramgentBean bean = new Gson().fromJson(json, ActivityFramgentBean.class);
                        int code = bean.getCode();
                        if (code == 1) {
                            List<ActivityFramgentBean.DataListBean> results = bean.getDataList();
                            mView.updata(results);
                            if (display) {
                                mView.isResultDisplay(false);
                            }
                            return;

                        } else {
                            ToastUtils.showTextShortToast(mContext, response.message());
                        }
                    }
                    // no usable data: show the empty-result view
                    if (!display) {
                        mView.isResultDisplay(true);
                    }
                } catch (IOException | JsonSyntaxException e) {
                    // Read or parse failures are only printed, and the empty-result view is left
                    // unchanged.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                mView.stopLoginAnim();

                if (!display) {
                    mView.isResultDisplay(true);
                }

            }
        });
    }
}
