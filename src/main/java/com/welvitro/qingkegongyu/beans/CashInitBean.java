/*
 * Holds the parsed withdrawal-card response: status code, message and a list of cards, each with
 * card number, bank name and image URL. Data is a list, so a reader wanting one card must take an
 * element and handle a list that is empty or null.
 */
package com.welvitro.qingkegongyu.beans;

import java.util.List;

/**
 * Withdrawal card (GetUserWithdrawCard).
 */
public class CashInitBean {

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
     * The card that receives the withdrawal.
     */
    public static class DataBean {

        private String BankCardNo;
        private String BankName;
        private String Imgurl;

        public String getBankCardNo() {
            return BankCardNo;
        }

        public String getBankName() {
            return BankName;
        }

        public String getImgurl() {
            return Imgurl;
        }
    }
}
