/*
 * Holds a parsed recharge history: a status code and, for each recharge, its creation time string,
 * the amount as a double and the room name. No message field is kept, and nothing can be changed
 * after parsing.
 */
package com.welvitro.qingkegongyu.beans;

import java.util.List;

/**
 * Electricity recharges (GetRechargeList).
 */
public class ElectRecordBean {

    private int Code;
    private List<DataBean> Data;

    public int getCode() {
        return Code;
    }

    public List<DataBean> getData() {
        return Data;
    }

    /**
     * One recharge.
     */
    public static class DataBean {

        private String CTime;
        private double Amount;
        private String RoomName;

        public String getCTime() {
            return CTime;
        }

        public double getAmount() {
            return Amount;
        }

        public String getRoomName() {
            return RoomName;
        }
    }
}
