/*
 * Empty implementation of ShareContract.ContractModel that adds no fields, state or requests.
 */
package com.welvitro.qingkegongyu.api;

import com.welvitro.qingkegongyu.contracts.ShareContract;

public class ContractModelImpl implements ShareContract.ContractModel {
}
