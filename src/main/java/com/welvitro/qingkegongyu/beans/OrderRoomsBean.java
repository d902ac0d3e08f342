/*
 * Holds a room's id and name, both as strings. It is Serializable, has no setters, and its
 * no-argument constructor leaves both fields null.
 */
package com.welvitro.qingkegongyu.beans;

import java.io.Serializable;

/**
 * A rented room (GetMeterInfo); stored in SpUtils.
 */
public class OrderRoomsBean implements Serializable {

    private String RoomId;
    private String RoomName;

    public OrderRoomsBean() {
    }

    public OrderRoomsBean(String RoomId, String RoomName) {
        this.RoomId = RoomId;
        this.RoomName = RoomName;
    }

    public String getRoomId() {
        return RoomId;
    }

    public String getRoomName() {
        return RoomName;
    }
}
