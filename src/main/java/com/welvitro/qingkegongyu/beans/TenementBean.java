/*
 * Carries the user's bookings as a list of DataBean under a status Code. It has no Message field,
 * unlike the other reply beans here, so there is no server text to show from it.
 */
package com.welvitro.qingkegongyu.beans;

import java.util.List;

/**
 * The user's bookings (getRoomBookListByUId).
 */
public class TenementBean {

    private int Code;
    private List<DataBean> Data;

    public int getCode() {
        return Code;
    }

    public List<DataBean> getData() {
        return Data;
    }

    /**
     * One booking.
     */
    public static class DataBean {

        private int Id;
        /**
         * WillPay, State and PaymentType are bare ints; this class gives none of their values a
         * meaning.
         */
        private int WillPay;
        private int State;
        private int PaymentType;
        private String Photo;
        private String RNo;
        private double RoomRent;
        private String RoomTypesName;

        public int getId() {
            return Id;
        }

        public int getWillPay() {
            return WillPay;
        }

        public int getState() {
            return State;
        }

        public int getPaymentType() {
            return PaymentType;
        }

        public String getPhoto() {
            return Photo;
        }

        public String getRNo() {
            return RNo;
        }

        public double getRoomRent() {
            return RoomRent;
        }

        public String getRoomTypesName() {
            return RoomTypesName;
        }
    }
}
