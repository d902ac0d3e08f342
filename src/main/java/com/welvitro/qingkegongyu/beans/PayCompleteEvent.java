package com.welvitro.qingkegongyu.beans;

/**
 * EventBus event: a WeChat payment of electricity or laundry has completed.
 */
public class PayCompleteEvent {
}
