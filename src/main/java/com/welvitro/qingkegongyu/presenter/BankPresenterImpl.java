/*
 * Submits bank card details and looks up bank information for a card number through BankCardApi.
 * The field named view holds the BankCardApi model, and the field named model holds the view
 * callbacks, so calls read crosswise. saveBankInfo resets the view before sending the form and
 * reports a code of 1 by passing bankBranch back to the view. onBankSelected updates the view only
 * on a code of 1.
 */
package com.welvitro.qingkegongyu.presenter;

import android.content.Context;

import com.welvitro.qingkegongyu.beans.BankBean1;
import com.welvitro.qingkegongyu.beans.SimpleBean2;
import com.welvitro.qingkegongyu.contracts.BankContract;
import com.welvitro.qingkegongyu.api.BankCardApi;
import com.welvitro.qingkegongyu.tools.ToastUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BankPresenterImpl implements BankContract.Presenter {
    private BankContract.Model view;
    private BankContract.View2 model;
    private Context context;

    public BankPresenterImpl(BankContract.View2 model, Context context) {
        this.model = model;
        this.context = context;
        view = new BankCardApi(this.context);
    }

    @Override
    public void saveBankInfo(String cardHolder, String cardNumber, String branch, String bankName, final String bankBranch, int cardType, String verifyCode, String rationale) {
        model.onNoMoreData();
        model.onSubmitFailure();
        view.submitForm(cardHolder, cardNumber, branch, bankName, bankBranch, new Callback<SimpleBean2>() {
            @Override
            public void onResponse(Call<SimpleBean2> call, Response<SimpleBean2> response) {
                model.onRefreshFinished();
                // A non-successful HTTP status or an empty body only ends the refresh, with no
                // message shown.
                if (response.isSuccessful() && response.body() != null) {
                    SimpleBean2 simpleBean2 = response.body();
                    if (simpleBean2.getCode() == 1) {
                        // Shows the branch string the caller passed in, not any field of the
                        // response.
                        model.showMessage(bankBranch);
                    } else {
                        String message = simpleBean2.getMessage();
                        ToastUtils.showToast(context, message);
                    }
                }
            }

            @Override
            public void onFailure(Call<SimpleBean2> call, Throwable t) {
                model.onSubmitFailure();
                model.onRefreshFinished();
            }
        }, cardType, verifyCode, rationale);
    }

    @Override
    public void onBankSelected(String cardNumber) {
        view.getBankInfo(cardNumber, new Callback<BankBean1>() {
            @Override
            public void onResponse(Call<BankBean1> call, Response<BankBean1> response) {
                if (response.isSuccessful() && response.body() != null) {
                    BankBean1 bankInfo = response.body();
                    if (bankInfo.getCode() == 1) {
                        model.showBankInfo(bankInfo.getData());
                    }
                }
            }

            @Override
            public void onFailure(Call<BankBean1> call, Throwable t) {

            }
        });
    }
}
