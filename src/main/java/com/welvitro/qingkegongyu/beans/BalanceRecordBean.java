/*
 * Holds a parsed list of daily meter balances: a status code and, per entry, a creation time
 * string, the available balance as a double, the date string entries are grouped under, and the
 * room name. Getters only, no setters.
 */
package com.welvitro.qingkegongyu.beans;

import java.util.List;

/**
 * Daily meter balance list (GetDayOfMeterList).
 */
public class BalanceRecordBean {

    private int Code;
    private List<DataBean> Data;

    public int getCode() {
        return Code;
    }

    public List<DataBean> getData() {
        return Data;
    }

    /**
     * One day of a meter.
     */
    public static class DataBean {

        private String Ctime;
        private double Available;
        private String GroupByDate;
        private String RoomName;

        public String getCtime() {
            return Ctime;
        }

        public double getAvailable() {
            return Available;
        }

        public String getGroupByDate() {
            return GroupByDate;
        }

        public String getRoomName() {
            return RoomName;
        }
    }
}
