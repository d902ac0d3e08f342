/*
 * Implements AnimationContract.FunctionListModel with no methods and only stores the Context
 * passed to its constructor.
 */
package com.welvitro.qingkegongyu.api;

import android.content.Context;

import com.welvitro.qingkegongyu.contracts.AnimationContract;

public class LeaseInfoModelImpl implements AnimationContract.FunctionListModel {

    private Context context;
    public LeaseInfoModelImpl(Context context){
        this.context = context;
    }
}
