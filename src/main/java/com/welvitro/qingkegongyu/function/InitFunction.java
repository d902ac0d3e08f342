package com.welvitro.qingkegongyu.function;

/**
 * 程序中会重复的控件初始化方法
 */

public interface InitFunction {

    //初始化界面
    void initInterface();

    //初始化控件
    void init();

}
