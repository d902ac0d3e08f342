/*
 * Abstract base that only requires subclasses to implement BaseContract.LoadingView.
 */
package com.welvitro.qingkegongyu.presenter;

import com.welvitro.qingkegongyu.contracts.BaseContract;

public abstract class BasePresenter implements BaseContract.LoadingView {
}
