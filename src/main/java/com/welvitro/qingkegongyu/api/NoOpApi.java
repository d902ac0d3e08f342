/*
 * Implements the shared presenter contract without declaring any fields or methods.
 */
package com.welvitro.qingkegongyu.api;

import com.welvitro.qingkegongyu.contracts.SharedContracts;

public class NoOpApi implements SharedContracts.SharedPresenter{
}
