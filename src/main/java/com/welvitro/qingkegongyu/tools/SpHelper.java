package com.welvitro.qingkegongyu.tools;

/**
 * The same store as SpUtils, under the name some callers use.
 */
public class SpHelper extends SpUtils {
}
