/*
 * Keeps the given context and implements the select contract without declaring any methods.
 */
package com.welvitro.qingkegongyu.api;

import android.content.Context;

import com.welvitro.qingkegongyu.contracts.SelectContract;

public class UnusedApi implements SelectContract.Model {

    private Context context;

    public UnusedApi(Context context) {
        this.context = context;
    }

}
