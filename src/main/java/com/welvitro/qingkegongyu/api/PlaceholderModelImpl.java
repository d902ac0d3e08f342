/*
 * Implements ActionPresenter and holds only a Context. It sends no requests.
 */
package com.welvitro.qingkegongyu.api;

import android.content.Context;

import com.welvitro.qingkegongyu.contracts.ActionContracts.ActionPresenter;

public class PlaceholderModelImpl implements ActionPresenter {
    private Context context;

    public PlaceholderModelImpl(Context context) {
        this.context = context;
    }
}
