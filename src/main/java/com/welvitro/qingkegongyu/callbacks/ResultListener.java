/*
 * Delivers any result as an Object, so receivers must check and cast it.
 */
package com.welvitro.qingkegongyu.callbacks;

public interface ResultListener {
    /**
     * 结果回调
     */
    void onResult(Object result);
}
