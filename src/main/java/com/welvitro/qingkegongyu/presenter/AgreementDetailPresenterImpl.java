package com.welvitro.qingkegongyu.presenter;

import android.content.Context;

import com.welvitro.qingkegongyu.api.AgreementModelImpl2;
import com.welvitro.qingkegongyu.beans.AgreementId;
import com.welvitro.qingkegongyu.contracts.EmptyContracts;

/**
 * Holds a context, view and model but has no presenter methods; the agreement field is never set.
 */
public class AgreementDetailPresenterImpl implements EmptyContracts.Presenter {

    private Context context;
    private EmptyContracts.View view;
    private EmptyContracts.Model model;
    private AgreementId agreement;

    public AgreementDetailPresenterImpl(Context context, EmptyContracts.View view) {
        this.context = context;
        this.view = view;
        this.model = new AgreementModelImpl2(this.context);
    }
}
