package com.welvitro.qingkegongyu.contracts;

/**
 * The presenter extends Model and the model extends ContentView, so the names do not match the
 * base roles.
 */
public class SharedContracts {

    public interface SharedPresenter extends BaseContracts.Model {

    }

    public interface SharedView extends BaseContracts.LoadingView {

    }

    public interface SharedModel extends BaseContracts.ContentView {

    }
}
