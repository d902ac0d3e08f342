/*
 * Satisfies the shared view contract with two empty methods, so calls on it do nothing.
 */
package com.welvitro.qingkegongyu.presenter;

import com.welvitro.qingkegongyu.contracts.SharedContracts;

public class NoOpPresenter implements SharedContracts.SharedView {

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }
}
