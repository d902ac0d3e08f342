/*
 * The presenter extends BaseContract.Model, the view LoadingView, and the model both SuccessView
 * and Finishable, so implementers owe all of those members too.
 */
package com.welvitro.qingkegongyu.contracts;

import com.welvitro.qingkegongyu.fragments.RepaymentFragment;
import com.welvitro.qingkegongyu.callbacks.Finishable;

import okhttp3.ResponseBody;

import retrofit2.Callback;

public class RepaymentContracts {

    public interface RepaymentPresenter extends BaseContract.Model {

        void submitRepayment(Callback<ResponseBody> callback);

    }

    public interface RepaymentView extends BaseContract.LoadingView {

        boolean isAgreed();

        void setProgress(int period, int total);

    }

    public interface RepaymentModel extends BaseContract.SuccessView, Finishable {

        void showAmount(double amount);

        void setPaid(boolean paid);

        /**
         * The model returns the RepaymentFragment itself, which ties this contract to that
         * fragment class.
         */
        RepaymentFragment getFragment();

        boolean isRepaying();

        void hideLoading();

        void showLoading();

        int getMonths();

        int getOverdueDays();

        int getPeriod();

        int getRepaymentId();
    }
}
