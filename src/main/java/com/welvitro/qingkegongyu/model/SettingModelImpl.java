/*
 * Holds only the Context passed in. It adds no requests to SettingContract.Model.
 */
package com.welvitro.qingkegongyu.model;

import android.content.Context;

import com.welvitro.qingkegongyu.contract.SettingContract;

public class SettingModelImpl implements SettingContract.Model {
    private Context mContext;

    public SettingModelImpl(Context context) {
        mContext = context;
    }
}
