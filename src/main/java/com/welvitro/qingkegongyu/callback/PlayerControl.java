/*
 * Declares two callbacks, close and showError2, for an implementing class to supply.
 */
package com.welvitro.qingkegongyu.callback;

public interface PlayerControl {
    void close();

    void showError2();
}
