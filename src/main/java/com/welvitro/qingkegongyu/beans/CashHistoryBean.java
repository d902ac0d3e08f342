/*
 * Holds a parsed withdrawal history: a status code and, for each withdrawal, the amount as a
 * double, a creation time string and the state given as text rather than a number. All fields are
 * read-only.
 */
package com.welvitro.qingkegongyu.beans;

import java.util.List;

/**
 * Withdrawal records (WithdrawApplicationRecor).
 */
public class CashHistoryBean {

    private int Code;
    private List<DataBean> Data;

    public int getCode() {
        return Code;
    }

    public List<DataBean> getData() {
        return Data;
    }

    /**
     * One withdrawal.
     */
    public static class DataBean {

        private double Amount;
        private String CTimeStr;
        private String StateStr;

        public double getAmount() {
            return Amount;
        }

        public String getCTimeStr() {
            return CTimeStr;
        }

        public String getStateStr() {
            return StateStr;
        }
    }
}
