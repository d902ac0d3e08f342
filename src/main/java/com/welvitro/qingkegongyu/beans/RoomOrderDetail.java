/*
 * Carries the room reply for a reservation in two list levels: Data is a list of DataBean, and
 * each DataBean holds its own DataList of rooms. OrderRoomContract.View.updateRoomDetail receives
 * one DataBean, so a reader picks an element of Data before looking at any room.
 */
package com.welvitro.qingkegongyu.beans;

import java.util.List;

/**
 * Room summary for a reservation (GetRoomInfoForReserve).
 */
public class RoomOrderDetail {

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
     * Wrapper of the room list.
     */
    public static class DataBean {

        /**
         * Null until filled, so a caller checks it before iterating.
         */
        private List<DataListBean> DataList;

        public List<DataListBean> getDataList() {
            return DataList;
        }

        /**
         * Room type, rent, fee and instalment rate.
         */
        public static class DataListBean {

            private String Name;
            private String Photo;
            /**
             * Zujin is a float kept next to its string form ZujinString, while Fuwufei is a
             * double, so arithmetic mixing the two widens to double.
             */
            private float Zujin;
            private String ZujinString;
            private double Fuwufei;
            private float FenQiLilv;

            public String getName() {
                return Name;
            }

            public String getPhoto() {
                return Photo;
            }

            public float getZujin() {
                return Zujin;
            }

            public String getZujinString() {
                return ZujinString;
            }

            public double getFuwufei() {
                return Fuwufei;
            }

            public float getFenQiLilv() {
                return FenQiLilv;
            }
        }
    }
}
