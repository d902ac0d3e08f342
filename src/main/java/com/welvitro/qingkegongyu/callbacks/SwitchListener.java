/*
 * Exposes an on/off state through isOn, plus a callback for switching it.
 */
package com.welvitro.qingkegongyu.callbacks;

public interface SwitchListener {
    boolean isOn();

    void onSwitch(boolean is);
}
