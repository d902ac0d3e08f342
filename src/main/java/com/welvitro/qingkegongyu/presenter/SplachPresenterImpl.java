/*
 * Splash-screen presenter that keeps the view and context and creates a SplachModelImpl from that
 * context when constructed.
 */
package com.welvitro.qingkegongyu.presenter;

import android.content.Context;

import com.welvitro.qingkegongyu.contract.SplashContract;
import com.welvitro.qingkegongyu.model.SplachModelImpl;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class SplachPresenterImpl implements SplashContract.Presenter {

    private SplashContract.Model mModel;
    private SplashContract.View mView;

    private Context mContext;

    Call<ResponseBody> call;

    /**
     * The view comes first and the context second, the reverse of the other presenters'
     * constructors.
     */
    public SplachPresenterImpl(SplashContract.View view, Context context) {
        mView = view;
        mContext = context;
        mModel = new SplachModelImpl(mContext);

    }

    @Override
    public void checkVersion() {

    }

}
