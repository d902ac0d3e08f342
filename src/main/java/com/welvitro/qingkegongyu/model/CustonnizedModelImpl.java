/*
 * Model for the customised contract that only stores the context passed to its constructor.
 */
package com.welvitro.qingkegongyu.model;

import android.content.Context;

import com.welvitro.qingkegongyu.contract.CustonnizedContract;

public class CustonnizedModelImpl implements CustonnizedContract.Model {

    private Context mContext;

    public CustonnizedModelImpl(Context ctx) {
        mContext = ctx;
    }


}
