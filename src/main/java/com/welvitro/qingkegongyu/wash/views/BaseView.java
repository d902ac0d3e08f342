/*
 * Minimal screen contract: presenters call close when a load fails.
 */
package com.welvitro.qingkegongyu.wash.views;

public interface BaseView {
    void close();
}
