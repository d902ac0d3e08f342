/*
 * Carries only a response's status code and message, with no data.
 */
package com.welvitro.qingkegongyu.beans;

/**
 * Plain answer (AddRoomLookByTypesid).
 */
public class NormalBean {

    private int Code;
    private String Message;

    public int getCode() {
        return Code;
    }

    public String getMessage() {
        return Message;
    }
}
