/*
 * Satisfies the account presenter contract; both init() and getData() return without doing
 * anything.
 */
package com.welvitro.qingkegongyu.presenter;

import com.welvitro.qingkegongyu.contract.AccountContract;

public class AccountPresenterImpl implements AccountContract.Presenter {



    @Override
    public void init() {

    }

    @Override
    public void getData() {

    }
}
