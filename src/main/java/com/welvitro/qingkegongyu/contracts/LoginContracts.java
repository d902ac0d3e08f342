/*
 * The presenter adds verifyPhone to BaseContract.Model, the view adds nothing to LoadingView, and
 * the model adds getAccessToken to ContentView.
 */
package com.welvitro.qingkegongyu.contracts;

public class LoginContracts {

    public interface LoginPresenter extends BaseContract.Model {

        void verifyPhone(String phone);

    }

    public interface LoginView extends BaseContract.LoadingView {

    }

    public interface LoginModel extends BaseContract.ContentView {

        String getAccessToken();

    }
}
