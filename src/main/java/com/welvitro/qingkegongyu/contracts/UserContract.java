/*
 * Declares a progress interface with a checked state, a Model that fetches info as a raw body, and
 * a success view with visibility controls.
 */
package com.welvitro.qingkegongyu.contracts;

import okhttp3.ResponseBody;

import retrofit2.Callback;

public class UserContract {
    public interface StateView extends BaseContract.LoadingView{
        boolean isChecked();
    }
    public interface Model extends BaseContract.Model{
        void fetchInfo(Callback<ResponseBody> callback);
    }
    public interface View2 extends BaseContract.SuccessView{
        void setVisible(boolean b);
        boolean isShowing();
    }
}
