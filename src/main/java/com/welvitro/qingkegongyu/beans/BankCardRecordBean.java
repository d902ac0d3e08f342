/*
 * Holds the list of cards bound to the user, without any status code or message. Each card carries
 * a type number, an unbinding flag as a string, the bank name, card number, a colour string and an
 * image URL, all read-only.
 */
package com.welvitro.qingkegongyu.beans;

import java.util.List;

/**
 * Bound cards (GetUserWhetherTiedcard).
 */
public class BankCardRecordBean {

    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    /**
     * One bound card; BankCardType 1 debit, 2 credit.
     */
    public static class DataBean {

        private int BankCardType;
        private String IsUnbundling;
        private String BankName;
        /**
         * Kept as a String, so leading zeros and digit runs too long for an int or long are
         * preserved.
         */
        private String BankCardNo;
        private String Colour;
        private String Imgurl;

        public int getBankCardType() {
            return BankCardType;
        }

        public String getIsUnbundling() {
            return IsUnbundling;
        }

        public String getBankName() {
            return BankName;
        }

        public String getBankCardNo() {
            return BankCardNo;
        }

        public String getColour() {
            return Colour;
        }

        public String getImgurl() {
            return Imgurl;
        }
    }
}
