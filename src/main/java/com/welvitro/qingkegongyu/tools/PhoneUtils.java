/*
 * Checks a phone number string against one regular expression; null or empty gives false.
 */
package com.welvitro.qingkegongyu.tools;

import android.text.TextUtils;

/**
 * 手机号校验
 */
public class PhoneUtils {

    /**
     * 11 位，1 开头，第二位 3-9
     */
    public static boolean isValidPhone(String phone) {
        return !TextUtils.isEmpty(phone) && phone.matches("1[3-9]\\d{9}");
    }
}
