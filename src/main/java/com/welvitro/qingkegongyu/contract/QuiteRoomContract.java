/*
 * Declares the roles for quitting a room: the model loads the tenant's agreements as AgreementId
 * and sends the quit application, and the view lets the user choose an agreement and reports
 * success.
 */
package com.welvitro.qingkegongyu.contract;

import com.welvitro.qingkegongyu.beans.AgreementId;

import okhttp3.ResponseBody;

import retrofit2.Callback;

/**
 * Quitting a room: the agreement to quit and the application.
 */
public class QuiteRoomContract {
    public interface View extends BaseContract.View {
        void quiteSuccess();

        void chooseAgreeId(AgreementId agreementId);

        void setAgreeId(AgreementId.DataBean dataBean);
    }

    public interface Presenter extends BaseContract.Presenter {
        /**
         * Takes the chosen AgreementId.DataBean, while the model's quiteRoom takes an int
         * agreementId, so the id is read from the bean before the model is called.
         */
        void quiteRoom(String quiteDate, String quiteReason, String quiteRemark, AgreementId.DataBean mSelectBean);

        void getQuitAgree();
    }

    public interface Model extends BaseContract.Model {
        void quiteRoom(int agreementId, String date, String reason, String remark, Callback<ResponseBody> callBack);

        void getRoomAgreeMent(Callback<AgreementId> callback);
    }
}
