/*
 * Groups three interfaces, and only ActionView declares a method, a no-argument execute().
 */
package com.welvitro.qingkegongyu.contracts;

public class ActionContracts {

    public interface ActionPresenter {

    }

    public interface ActionView {

        void execute();

    }

    public interface ActionModel {

    }
}
