/*
 * Handles logout from the settings screen: quit wipes every stored preference, closes the activity
 * and asks the application to refresh its token.
 */
package com.welvitro.qingkegongyu.presenter;

import android.content.Context;

import com.welvitro.qingkegongyu.BaseApplication;
import com.welvitro.qingkegongyu.activities.my.SettingActivity;
import com.welvitro.qingkegongyu.contract.SettingContract;
import com.welvitro.qingkegongyu.tools.SPutils;

public class SettingPresenterImpl implements SettingContract.Presenter {

    private Context mContext;


    public SettingPresenterImpl(Context context) {
        mContext = context;
    }

    @Override
    public void quit() {
        SPutils.clear(mContext);//清空全部数据
        ((SettingActivity) mContext).finish();

        BaseApplication.getInstance().refreshToken();
    }

    @Override
    public void getRooms() {

    }
}
