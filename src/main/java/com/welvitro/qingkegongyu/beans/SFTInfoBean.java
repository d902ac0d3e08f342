/*
 * Carries the list of bound cards with a status Code and Message; each DataBean holds an int Id,
 * an int BankCardType and a bank name.
 */
package com.welvitro.qingkegongyu.beans;

import java.util.List;

/**
 * Bound cards for card pay (GetUserWhetherTiedcard).
 */
public class SFTInfoBean {

    private int Code;
    private String Message;
    private List<DataBean> Data;

    public int getCode() {
        return Code;
    }

    public String getMessage() {
        return Message;
    }

    /**
     * Returns null if Data was never filled, so a caller checks it and its size before reading a
     * card.
     */
    public List<DataBean> getData() {
        return Data;
    }

    /**
     * One bound card.
     */
    public static class DataBean {

        private int Id;
        private int BankCardType;
        private String BankName;

        public int getId() {
            return Id;
        }

        public int getBankCardType() {
            return BankCardType;
        }

        public String getBankName() {
            return BankName;
        }
    }
}
