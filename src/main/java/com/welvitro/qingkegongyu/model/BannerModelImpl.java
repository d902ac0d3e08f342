/*
 * Banner model that only keeps the context it was built with; it makes no requests.
 */
package com.welvitro.qingkegongyu.model;

import android.content.Context;

import com.welvitro.qingkegongyu.contract.BannerContract;

public class BannerModelImpl implements BannerContract.Model {

    private Context mContext;

    public BannerModelImpl(Context ctx) {
        mContext = ctx;
    }

}
