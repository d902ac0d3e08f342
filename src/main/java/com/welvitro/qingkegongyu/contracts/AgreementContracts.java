/*
 * Declares presenter, view and model interfaces around AgreementId. Both presenter methods return
 * void and deliver their result only through the Retrofit Callback they take: a raw ResponseBody
 * for submitOrder and a parsed AgreementId for loadAgreement.
 */
package com.welvitro.qingkegongyu.contracts;

import com.welvitro.qingkegongyu.beans.AgreementId;

import okhttp3.ResponseBody;

import retrofit2.Callback;

public class AgreementContracts {

    public interface AgreementPresenter {

        void submitOrder(int roomNo, String eventualTime, String housemate, String deposit, Callback<ResponseBody> callback);

        void loadAgreement(Callback<AgreementId> callback);

    }

    public interface AgreementView {

        void saveAgreement(String time, String name, String id, AgreementId.DataBean bean);

        void confirm();

    }

    public interface AgreementModel {

        void showAgreementDetail(AgreementId.DataBean dataBean);

        void showAgreementInfo(AgreementId id);

        void close();
    }
}
