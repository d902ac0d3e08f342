package com.welvitro.qingkegongyu.beans;

/**
 * RoomLook/RoomLook.ashx AddRoomLookByTypesid: the result of booking a viewing.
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
