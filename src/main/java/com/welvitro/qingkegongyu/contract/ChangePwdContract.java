/*
 * Declares the door-lock password roles: the view returns both entries as a map from getPwd, and
 * the model sends one password string with a room id.
 */
package com.welvitro.qingkegongyu.contract;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Callback;

/**
 * Door-lock password: the view gives both entries, the model sends the password.
 */
public class ChangePwdContract {
    public interface View extends BaseContract.View {
        void stopLoginAnim();

        void finishSelf();

        Map<String, String> getPwd();
    }

    /**
     * Also a BaseContract.Callback, so a presenter can be passed wherever callback(Object) is
     * expected.
     */
    public interface Presenter extends BaseContract.Presenter, BaseContract.Callback {
        void init();

        void getData();

        void upload();
    }

    public interface Model extends BaseContract.Model {
        void upload(String pwd, String roomId, Callback<ResponseBody> callBack);
    }
}
