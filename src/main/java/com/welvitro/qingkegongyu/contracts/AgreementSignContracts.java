/*
 * Pairs two void presenter calls, one handing a parsed AgreementId to its callback and one a raw
 * ResponseBody, with a view offering accept and decline and a model that shows an AgreementId.
 */
package com.welvitro.qingkegongyu.contracts;

import com.welvitro.qingkegongyu.beans.AgreementId;

import okhttp3.ResponseBody;

import retrofit2.Callback;

public class AgreementSignContracts {

    public interface AgreementSignPresenter {

        void loadAgreementInfo(Callback<AgreementId> callback);

        void signAgreement(Callback<ResponseBody> callback);

    }

    public interface AgreementSignView {

        void accept();
        void decline();

    }

    public interface AgreementSignModel {

        void showAgreementText(AgreementId agreement);

    }
}
