/*
 * Nested interfaces for a credential submit: View2 supplies account and password, Model sends
 * them, and View2 hears success or failure.
 */
package com.welvitro.qingkegongyu.contracts;

import okhttp3.ResponseBody;

import retrofit2.Callback;

public class AccountContract {
    public interface Presenter extends BaseContract.LoadingView{
        void onLoginClick();
    }

    public interface View2 extends BaseContract.ContentView{
        void onSubmitSuccess();
        void onSubmitFailure();
        String getAccount();
        String getPassword();
    }

    public interface Model extends BaseContract.Model{
        void requestCode(Callback<ResponseBody> callback);
        /**
         * Replies arrive asynchronously as a raw ResponseBody, so the implementer parses the body
         * itself.
         */
        void login(String account ,String password,Callback<ResponseBody> callback);
    }
}
