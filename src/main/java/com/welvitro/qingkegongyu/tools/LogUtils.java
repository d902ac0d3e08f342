package com.welvitro.qingkegongyu.tools;

/**
 * Logs under the name some callers use.
 */
public class LogUtils extends Logger {
}
