/*
 * Presenter that keeps the context and view and creates its own ServeModelImpl from that context;
 * the shown code makes no requests.
 */
package com.welvitro.qingkegongyu.presenter;

import android.content.Context;

import com.welvitro.qingkegongyu.beans.AgreementId;
import com.welvitro.qingkegongyu.contract.ServeContract;
import com.welvitro.qingkegongyu.model.ServeModelImpl;

public class ServePresenterImpl implements ServeContract.Presenter {

    private ServeContract.Model mModel;
    private ServeContract.View mView;
    private Context mContext;

    public ServePresenterImpl(Context context, ServeContract.View view) {
        mContext = context;
        mView = view;

        mModel = new ServeModelImpl(mContext);

    }

    private AgreementId agreementId;

}
