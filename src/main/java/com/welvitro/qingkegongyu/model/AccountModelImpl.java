/*
 * Empty model for the account contract; it adds no fields or methods.
 */
package com.welvitro.qingkegongyu.model;

import com.welvitro.qingkegongyu.contract.AccountContract;

public class AccountModelImpl implements AccountContract.Model {
}
