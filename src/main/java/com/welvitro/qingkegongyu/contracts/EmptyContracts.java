/*
 * Declares three interfaces, none of which has any members.
 */
package com.welvitro.qingkegongyu.contracts;

public class EmptyContracts {

    public interface EmptyPresenter {

    }

    public interface EmptyView {

    }

    public interface EmptyModel {

    }
}
