/*
 * Extends the BaseContract types, and only the presenter adds a member, loadSteward, which hands a
 * parsed StewardBean to its callback.
 */
package com.welvitro.qingkegongyu.contracts;

import com.welvitro.qingkegongyu.beans.StewardBean;

import retrofit2.Callback;

public class StewardContracts {

    public interface StewardPresenter extends BaseContract.Model {

        void loadSteward(Callback<StewardBean> callback);

    }

    public interface StewardView extends BaseContract.LoadingView {

    }

    public interface StewardModel extends BaseContract.ContentView {

    }
}
