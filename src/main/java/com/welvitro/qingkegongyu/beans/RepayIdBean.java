/*
 * Carries one pay-record reply: a status Code, a Message and one DataBean. The fields have no
 * setters, so an instance built with new holds 0 and null.
 */
package com.welvitro.qingkegongyu.beans;

/**
 * Pay record of selected periods (AddPayRecordByPeriods).
 */
public class RepayIdBean {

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
     * Pay record id and amount.
     */
    public static class DataBean {

        private int payrecordid;
        private double amount;

        /**
         * The int id and the double amount have the types of the first two parameters of
         * getWXOrder in RepaymentContract.Model.
         */
        public int getPayrecordid() {
            return payrecordid;
        }

        public double getAmount() {
            return amount;
        }
    }
}
