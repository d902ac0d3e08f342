/*
 * Declares a View2 that supplies a phone number and shows messages, a Presenter that queries by
 * phone, and a Model that carries the progress methods.
 */
package com.welvitro.qingkegongyu.contracts;

public class ProfileContract {
    public interface View2 extends BaseContract.ContentView{
        void showMessage(String msg);
        String getPhone();
    }
    public interface Presenter extends BaseContract.Model{
        void onQuery(String phone);
    }
    public interface Model extends BaseContract.LoadingView{

    }
}
