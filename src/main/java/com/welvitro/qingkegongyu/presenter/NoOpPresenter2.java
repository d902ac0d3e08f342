package com.welvitro.qingkegongyu.presenter;

import com.welvitro.qingkegongyu.contracts.EmptyContract;

public class NoOpPresenter2 implements EmptyContract.Presenter {
    @Override
    public void init() {

    }

    @Override
    public void onAttach() {

    }
}
