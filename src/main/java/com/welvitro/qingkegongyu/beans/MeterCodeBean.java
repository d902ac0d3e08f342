/*
 * Carries a status code, a message and the meter code returned as a plain string in Data.
 */
package com.welvitro.qingkegongyu.beans;

/**
 * Meter code of a recharge (MeterRecharge).
 */
public class MeterCodeBean {

    private int Code;
    private String Message;
    private String Data;

    public int getCode() {
        return Code;
    }

    public String getMessage() {
        return Message;
    }

    public String getData() {
        return Data;
    }
}
