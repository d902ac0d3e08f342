/*
 * Gives screens that need no presenter logic a presenter that satisfies BasePresenter2 and
 * EmptyContract.Presenter; each of its lifecycle and progress methods does nothing.
 */
package com.welvitro.qingkegongyu.presenter;

import com.welvitro.qingkegongyu.BasePresenter2;
import com.welvitro.qingkegongyu.contracts.EmptyContract;

public class NoOpPresenter2 extends BasePresenter2 implements EmptyContract.Presenter {
    @Override
    public void init() {

    }

    @Override
    public void onAttach() {

    }

    @Override
    public void onDetach() {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }
}
