/*
 * Carries only a status code and message, with no data payload.
 */
package com.welvitro.qingkegongyu.beans;

/**
 * Answer of the pay-password operations.
 */
public class PayPwdBean {

    private int Code;
    private String Message;

    public int getCode() {
        return Code;
    }

    public String getMessage() {
        return Message;
    }
}
