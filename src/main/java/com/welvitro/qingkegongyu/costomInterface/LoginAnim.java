/*
 * Two callbacks that start and stop a login animation.
 */
package com.welvitro.qingkegongyu.costomInterface;

public interface LoginAnim {

    void startLoginAnim();

    void stopLoginAnim();
}
