/*
 * Stand-in for com.umeng.socialize.bean.SHARE_MEDIA of the umeng share SDK (not served): the
 * platforms the app names.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ, QZONE, WEIXIN, WEIXIN_CIRCLE
}
