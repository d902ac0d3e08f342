/*
 * Declares empty view, presenter and model roles that add nothing to BaseContract.
 */
package com.welvitro.qingkegongyu.contract;

/**
 * Customer services: roles only.
 */
public class ServeContract {
    public interface View extends BaseContract.View {

    }

    public interface Presenter extends BaseContract.Presenter {

    }

    public interface Model extends BaseContract.Model {

    }
}
