package com.welvitro.qingkegongyu.tools;

/**
 * The same store as SpUtils, under the name some callers use.
 */
public class SPutils extends SpUtils {
}
