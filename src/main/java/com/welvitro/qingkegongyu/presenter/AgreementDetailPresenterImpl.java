/*
 * Holds a context, a view of type EmptyContracts.EmptyModel and an AgreementModelImpl2 built from
 * that context. It declares no methods beyond the constructor, so it sends no request on its own.
 */
package com.welvitro.qingkegongyu.presenter;

import android.content.Context;

import com.welvitro.qingkegongyu.api.AgreementModelImpl2;
import com.welvitro.qingkegongyu.beans.AgreementId;
import com.welvitro.qingkegongyu.contracts.EmptyContracts;

public class AgreementDetailPresenterImpl implements EmptyContracts.EmptyView {

    private Context context;
    private EmptyContracts.EmptyModel view;
    private EmptyContracts.EmptyPresenter model;
    private AgreementId agreement;

    public AgreementDetailPresenterImpl(Context context, EmptyContracts.EmptyModel view) {
        this.context = context;
        this.view = view;
        this.model = new AgreementModelImpl2(this.context);
    }
}
