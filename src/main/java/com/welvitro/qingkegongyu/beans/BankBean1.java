package com.welvitro.qingkegongyu.beans;

/**
 * Bank looked up from a card number (validateAndCacheCardInfo).
 */
public class BankBean1 {

    private int Code;
    private DataBean Data;

    public int getCode() {
        return Code;
    }

    public DataBean getData() {
        return Data;
    }

    /**
     * Bank code and name.
     */
    public static class DataBean {

        /**
         * This Code is the bank's own code. It is separate from the outer response Code.
         */
        private int Code;
        private String Name;

        public int getCode() {
            return Code;
        }

        public String getName() {
            return Name;
        }
    }
}
