/*
 * Sends two verification requests through TiedCardModelImpl and shows the results in a
 * SimpleContract.View2. onRefresh requests a verification code and closes the view once the server
 * reports Code 1. onSearch submits a number and calls view.showError2 on Code 1. In both, any
 * other code toasts the server's Message. The view's onNoMoreData runs before each request, and
 * onRefreshFinished runs on every reply or failure.
 */
package com.welvitro.qingkegongyu.presenter;

import android.content.Context;

import com.welvitro.qingkegongyu.api.TiedCardModelImpl;
import com.welvitro.qingkegongyu.beans.SimpleBean;
import com.welvitro.qingkegongyu.beans.SimpleBean2;
import com.welvitro.qingkegongyu.contracts.SimpleContract;
import com.welvitro.qingkegongyu.tools.ToastUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VerifyPresenterImpl implements SimpleContract.Presenter {
    private SimpleContract.View2 view;
    private Context context;
    private SimpleContract.Model model;
    public VerifyPresenterImpl(SimpleContract.View2 view, Context context) {
        this.view = view;
        this.context = context;
        this.model=new TiedCardModelImpl(context);
    }

    @Override
    public void onRefresh() {
        view.onNoMoreData();
        model.getSimple(new Callback<SimpleBean>() {
            @Override
            public void onResponse(Call<SimpleBean> call, Response<SimpleBean> response) {
                view.onRefreshFinished();
                // Only the body is checked; Retrofit leaves it null for a non-2xx reply, so such
                // replies end quietly once the refresh stops.
                if(response.body()!=null){
                    SimpleBean bean=response.body();
                    if(bean.getCode()==1){
                    ToastUtils.showToast(context,"验证码已发送");
                        view.close();
                    }else{
                        ToastUtils.showToast(context,bean.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<SimpleBean> call, Throwable throwable) {
                ToastUtils.showToast(context,"获取验证码失败");
                view.onRefreshFinished();
            }
        });
    }

    @Override
    public void onSearch(String number) {
        view.onNoMoreData();
        model.getSimpleInfo(number, new Callback<SimpleBean2>() {
            @Override
            public void onResponse(Call<SimpleBean2> call, Response<SimpleBean2> response) {
                view.onRefreshFinished();
                // onSubmitFailure runs for every reply before the Code is checked, so it also
                // comes before showError2 on success.
                view.onSubmitFailure();
                if(response.isSuccessful()&&response.body()!=null){
                    SimpleBean2 bean2=response.body();
                    if(bean2.getCode()==1){
                        view.showError2();
                    }else{
                        ToastUtils.showToast(context,bean2.getMessage());
                    }
                }


            }

            @Override
            public void onFailure(Call<SimpleBean2> call, Throwable throwable) {
                view.onSubmitFailure();
                view.onRefreshFinished();
            }
        });
    }
}
