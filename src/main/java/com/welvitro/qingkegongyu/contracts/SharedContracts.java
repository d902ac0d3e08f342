/*
 * Three interfaces that only extend BaseContract.Model, LoadingView and ContentView, adding no
 * members.
 */
package com.welvitro.qingkegongyu.contracts;

public class SharedContracts {

    public interface SharedPresenter extends BaseContract.Model {

    }

    public interface SharedView extends BaseContract.LoadingView {

    }

    public interface SharedModel extends BaseContract.ContentView {

    }
}
