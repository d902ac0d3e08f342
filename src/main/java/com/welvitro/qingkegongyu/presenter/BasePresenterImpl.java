/*
 * Abstract base that declares the BaseContract presenter type and adds no members.
 */
package com.welvitro.qingkegongyu.presenter;

import com.welvitro.qingkegongyu.contract.BaseContract;

public abstract class BasePresenterImpl implements BaseContract.Presenter {

}
