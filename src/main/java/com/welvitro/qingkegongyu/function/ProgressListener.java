package com.welvitro.qingkegongyu.function;

/**
 * Callback for transfer progress; done marks the final report, when progress should have reached
 * total.
 */
public interface ProgressListener {
    /**
     * 进度
     *
     * @param progress 当前进度
     * @param total    总长
     * @param done     是否完成
     */
    void onProgress(long progress, long total, boolean done);
}
