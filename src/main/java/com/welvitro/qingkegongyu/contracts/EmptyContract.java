/*
 * Declares contract interfaces that add nothing to their BaseContract parents, so implementers get
 * only the inherited callbacks.
 */
package com.welvitro.qingkegongyu.contracts;

public class EmptyContract {
    public interface View2 extends BaseContract.ContentView{

    }
    public interface Presenter extends BaseContract.LoadingView{

    }
    public interface SettingsModel extends BaseContract.Model{

    }
}
