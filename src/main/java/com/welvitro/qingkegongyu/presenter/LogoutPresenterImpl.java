/*
 * Logs out by clearing all SpUtils storage, finishing the activity passed as context, and then
 * asking BaseApplication to refresh its token.
 */
package com.welvitro.qingkegongyu.presenter;

import android.content.Context;

import com.welvitro.qingkegongyu.BaseApplication;
import com.welvitro.qingkegongyu.activities.my.SettingActivity;
import com.welvitro.qingkegongyu.contracts.ActionContracts;
import com.welvitro.qingkegongyu.tools.SpUtils;

public class LogoutPresenterImpl implements ActionContracts.ActionView {

    private Context context;

    public LogoutPresenterImpl(Context context) {
        this.context = context;
    }

    @Override
    public void execute() {
        // The context must be a SettingActivity. Otherwise the cast that follows throws after
        // storage has already been cleared.
        SpUtils.clear(context);
        ((SettingActivity) context).finish();
        BaseApplication.getInstance().refreshToken();
    }
}
