package com.welvitro.qingkegongyu.contract;

import okhttp3.ResponseBody;

import retrofit2.Callback;

/**
 * Login: the model asks for the SMS code and logs in.
 */
public class LoginContract {
    public interface Model extends BaseContract.Model {
        void getCheckCode(String phoneNumber, Callback<ResponseBody> callback);

        /**
         * The argument order differs from getCheckCode: the code comes first, the callback second,
         * the phone third and inviteCode last.
         */
        void login(String checkCode, Callback<ResponseBody> callback, String phoneNumber, String inviteCode);
    }
}
