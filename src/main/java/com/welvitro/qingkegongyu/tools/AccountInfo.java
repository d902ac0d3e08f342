/*
 * Static holder of the signed-in user's center data, shared across the app. saveUserInfo stores
 * the data bean and copies the balance and pay-password state out of it, and after that those two
 * values can be changed independently. Getters on the user return 0 or an empty string while no
 * user is held.
 */
package com.welvitro.qingkegongyu.tools;

import com.welvitro.qingkegongyu.beans.PeopleCenterBean;

/**
 * 当前用户信息（个人中心 GetBasicData），保存在内存中
 */
public class AccountInfo {

    private static PeopleCenterBean.DataBean user;
    private static double balance;
    private static int payPwdState;

    public static void saveUserInfo(PeopleCenterBean bean) {
        user = bean.getData();
        // A bean without data clears user but keeps the previous balance and payPwdState.
        // isLoggedIn then turns false while getBalance still returns the old amount.
        if (user != null) {
            balance = user.getAvailable();
            payPwdState = user.getIsHavePW();
        }
    }

    public static void setUserCenter(PeopleCenterBean bean) {
        saveUserInfo(bean);
    }

    public static boolean isEmpty() {
        return user == null;
    }

    public static boolean isLoggedIn() {
        return user != null;
    }

    public static int getUserType() {
        return user == null ? 0 : user.getUserType();
    }

    public static String getPayName() {
        return user == null ? "" : user.getUserName();
    }

    public static String getPayCode() {
        return user == null ? "" : user.getIdCard();
    }

    public static double getBalance() {
        return balance;
    }

    public static void saveAmount(double amount) {
        balance = amount;
    }

    public static int getPayPwdState() {
        return payPwdState;
    }

    public static void setPayPwdState(int state) {
        payPwdState = state;
    }
}
