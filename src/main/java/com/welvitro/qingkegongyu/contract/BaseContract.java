package com.welvitro.qingkegongyu.contract;

/**
 * Base roles of the contract package: the view, presenter and model markers, and the callback a
 * model may report to.
 */
public class BaseContract {
    public interface View {

    }

    public interface Presenter {

    }

    public interface Model {

    }

    /**
     * Takes Object, so the receiver must cast to whatever type the model sends.
     */
    public interface Callback {
        void callback(Object data);
    }
}
