/*
 * Declares two callbacks: one for a finished refresh and one for no more data.
 */
package com.welvitro.qingkegongyu.callbacks;

public interface Finishable {
    void onRefreshFinished();
    void onNoMoreData();
}
