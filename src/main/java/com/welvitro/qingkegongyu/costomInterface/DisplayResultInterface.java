/*
 * Getter and setter pair for one boolean display flag.
 */
package com.welvitro.qingkegongyu.costomInterface;

public interface DisplayResultInterface {
    boolean isDisplay();

    void setDisplay(boolean display);
}
