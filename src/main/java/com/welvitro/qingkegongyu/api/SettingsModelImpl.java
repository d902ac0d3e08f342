/*
 * Empty implementation of EmptyContract.SettingsModel with no state or requests.
 */
package com.welvitro.qingkegongyu.api;

import com.welvitro.qingkegongyu.contracts.EmptyContract;

public class SettingsModelImpl implements EmptyContract.SettingsModel {
}
