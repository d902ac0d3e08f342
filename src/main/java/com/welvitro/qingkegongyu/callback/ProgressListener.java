/*
 * Adds onProgress, taking progress, total and a done flag, to the ProgressListener it extends.
 */
package com.welvitro.qingkegongyu.callback;

public interface ProgressListener extends com.welvitro.qingkegongyu.function.ProgressListener {
    void onProgress(long progress, long total, boolean done);
}
