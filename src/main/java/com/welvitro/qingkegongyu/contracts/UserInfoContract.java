/*
 * Declares interfaces for user info: Model fetches a PeopleCenterBean and sets a name, Presenter
 * starts, loads and refreshes and exposes its callback, and View2 shows success and an avatar
 * bitmap.
 */
package com.welvitro.qingkegongyu.contracts;

import android.graphics.Bitmap;

import com.welvitro.qingkegongyu.beans.PeopleCenterBean;

import retrofit2.Callback;

public class UserInfoContract {
    public interface Presenter {
        void start();
        void loadUserInfo();
        Callback<PeopleCenterBean> getUserInfoCallback();
        void onRefresh();
    }

    public interface Model extends BaseContract.Model{
        void getUserInfo(Callback<PeopleCenterBean> callback);
        void setName(String name);
    }

    public interface View2 extends BaseContract.SuccessView {
        void showAvatar(Bitmap bitmap);
    }
}
