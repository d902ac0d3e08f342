/*
 * Carries the common status code and message of a response, with the Data payload kept as a plain
 * string.
 */
package com.welvitro.qingkegongyu.beans;

/**
 * Plain envelope.
 */
public class BaseBean {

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
