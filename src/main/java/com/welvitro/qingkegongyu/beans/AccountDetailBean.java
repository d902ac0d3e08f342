/*
 * Holds a parsed response of status code, message and a list of account records. Each record has
 * an amount as a double, a time string, a type name and a state number. There are no setters, so
 * values come only from whatever fills the private fields directly.
 */
package com.welvitro.qingkegongyu.beans;

import java.util.List;

/**
 * Account record list (GetAccountRecordStatistics).
 */
public class AccountDetailBean {

    private int Code;
    private String Message;
    private List<DataBean> Data;

    public int getCode() {
        return Code;
    }

    public String getMessage() {
        return Message;
    }

    public List<DataBean> getData() {
        return Data;
    }

    /**
     * One account record.
     */
    public static class DataBean {

        private double Amount;
        private String ARCTimeString;
        private String ARTypeIDName;
        private int ARState;

        public double getAmount() {
            return Amount;
        }

        public String getARCTimeString() {
            return ARCTimeString;
        }

        public String getARTypeIDName() {
            return ARTypeIDName;
        }

        public int getARState() {
            return ARState;
        }
    }
}
