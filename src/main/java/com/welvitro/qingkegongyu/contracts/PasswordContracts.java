/*
 * Extends the BaseContract types with a password update on the presenter, a refresh on the view,
 * and submit-outcome, close, error and count members on the model.
 */
package com.welvitro.qingkegongyu.contracts;

public class PasswordContracts {

    public interface PasswordPresenter extends BaseContract.Model {

        void updatePassword(String oldPwd, String newPwd);

    }

    public interface PasswordView extends BaseContract.LoadingView {

        void refresh();

    }

    public interface PasswordModel extends BaseContract.ContentView {

        void onSubmitSuccess();

        void onSubmitFailure();

        String close();

        String showError2();

        int getCount();

    }
}
