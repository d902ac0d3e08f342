/*
 * Abstract, empty base that implements the shared model contract and adds no members.
 */
package com.welvitro.qingkegongyu.model;

import com.welvitro.qingkegongyu.contract.BaseContract;

public abstract class BaseModelImpl implements BaseContract.Model {
}
