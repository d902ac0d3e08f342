/*
 * Holds a parsed booking detail: a status code and a list of bookings. Each booking has id, state
 * and payment type as ints, MonthOfMoney, YearOfMoney and RoomRentString as strings, floor name,
 * unit and room number. ServiceMoney and YaJin are doubles. The string amounts must be parsed
 * before any arithmetic, while ServiceMoney and YaJin can be added directly.
 */
package com.welvitro.qingkegongyu.beans;

import java.util.List;

/**
 * Booking detail (getRoomBookByBId).
 */
public class OrderDetailBean {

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
        private int State;
        /**
         * An int code rather than text, so its meaning is fixed by the server's numbering.
         */
        private int PaymentType;
        private String MonthOfMoney;
        private String YearOfMoney;
        private String FloorName;
        private String RUnit;
        private String RNo;
        private String RoomRentString;
        private double ServiceMoney;
        private double YaJin;

        public int getId() {
            return Id;
        }

        public int getState() {
            return State;
        }

        public int getPaymentType() {
            return PaymentType;
        }

        public String getMonthOfMoney() {
            return MonthOfMoney;
        }

        public String getYearOfMoney() {
            return YearOfMoney;
        }

        public String getFloorName() {
            return FloorName;
        }

        public String getRUnit() {
            return RUnit;
        }

        public String getRNo() {
            return RNo;
        }

        public String getRoomRentString() {
            return RoomRentString;
        }

        public double getServiceMoney() {
            return ServiceMoney;
        }

        public double getYaJin() {
            return YaJin;
        }
    }
}
