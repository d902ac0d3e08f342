package com.welvitro.qingkegongyu.callback;

/**
 * Progress callback with bytes done, total, and whether the transfer finished.
 */
public interface ProgressListener {
    void onProgress(long progress, long total, boolean done);
}
