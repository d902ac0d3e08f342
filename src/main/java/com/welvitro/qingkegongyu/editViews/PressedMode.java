/*
 * Holds two int constants for a normal and a pressed state, plus an empty annotation type, Mode,
 * kept only in source.
 */
package com.welvitro.qingkegongyu.editViews;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PressedMode {
    /** 常规模式 */
    public static final int MODE_NORMAL = 0;

    /** 按下模式 */
    public static final  int MODE_PRESSED = 1;

    @Retention(RetentionPolicy.SOURCE)
    public @interface Mode{}
}
