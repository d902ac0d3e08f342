package com.welvitro.qingkegongyu.beans;

/**
 * EventBus event: a WeChat payment has come back.
 */
public class PayCompleteEvent {
}
