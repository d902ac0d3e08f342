package com.welvitro.qingkegongyu.contracts;

/**
 * Login contracts; only the phone number goes to the presenter.
 */
public class LoginContracts {

    public interface LoginPresenter extends BaseContracts.Model {

        void verifyPhone(String phone);

    }

    public interface LoginView extends BaseContracts.LoadingView {

    }

    public interface LoginModel extends BaseContracts.ContentView {

        /**
         * The model hands out the access token as a string.
         */
        String getAccessToken();

    }
}
