/*
 * Holds a parsed meter lookup: status code, message and a single data object rather than a list.
 * That object has the room id as an int, the meter balance as a double and the room name. Getters
 * only.
 */
package com.welvitro.qingkegongyu.beans;

/**
 * Meter of a room (GetMeterInfo).
 */
public class ElecBean {

    private int Code;
    private String Message;
    private DataBean Data;

    public int getCode() {
        return Code;
    }

    public String getMessage() {
        return Message;
    }

    public DataBean getData() {
        return Data;
    }

    /**
     * Room and meter balance.
     */
    public static class DataBean {

        private int RoomId;
        private double MeterBlance;
        private String RoomName;

        public int getRoomId() {
            return RoomId;
        }

        public double getMeterBlance() {
            return MeterBlance;
        }

        public String getRoomName() {
            return RoomName;
        }
    }
}
