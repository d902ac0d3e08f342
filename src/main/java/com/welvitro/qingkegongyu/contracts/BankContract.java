/*
 * Declares interfaces for bank details entry: a bank code lets Model look up a BankBean1, and the
 * form fields go to Model.submitForm, which answers with a SimpleBean2.
 */
package com.welvitro.qingkegongyu.contracts;

import com.welvitro.qingkegongyu.beans.BankBean1;
import com.welvitro.qingkegongyu.beans.SimpleBean2;

public class BankContract {
    public interface Presenter{
        void onBankSelected(String code);
        void saveBankInfo(String name, String card, String phone, String id, String branch, int agree, String phoneU, String code);
    }

    public interface Model{
        void getBankInfo(String code, retrofit2.Callback<BankBean1> callback);
        /**
         * Argument order differs from Presenter.saveBankInfo, since the callback sits between
         * branch and agree, so implementers must map parameters by name, not by position.
         */
        void submitForm(final String name, String card, String phone, String id, String branch, retrofit2.Callback<SimpleBean2> callback, int agree, String phoneU, String code);
    }

    public interface View2{
        void showBankInfo(BankBean1.DataBean dataBean);
        void showMessage(String msg);
        void onSubmitFailure();
        void onRefreshFinished();
        void onNoMoreData();
    }
}
