/*
 * Empty model for the friend contract, with no fields or methods.
 */
package com.welvitro.qingkegongyu.model;

import com.welvitro.qingkegongyu.contract.FriendContract;

public class FriendModelImpl implements FriendContract.Model {
}
