/*
 * Declares a password-change flow: View2 supplies a map of two entries, and Model sends both
 * strings.
 */
package com.welvitro.qingkegongyu.contracts;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Callback;

public class PasswordContract {
    public interface Presenter extends BaseContract.DataView, BaseContract.LoadingView {
        void onSave();
    }

    public interface Model extends BaseContract.Model {
        void changePassword(String firstPwd, String secondPwd, Callback<ResponseBody> callback);
    }

    public interface View2 extends BaseContract.SuccessView {
        Map<String, String> getParams();
        void onSubmitted();

        /**
         * Constants usable as keys into the getParams map; as interface fields they are implicitly
         * public static final.
         */
        String firstPwd = "first_pwd";
        String secondPwd = "second_pwd";
    }
}
