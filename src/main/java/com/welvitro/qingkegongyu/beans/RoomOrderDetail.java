package com.welvitro.qingkegongyu.beans;

import java.util.List;

/**
 * Roombook/roombook.ashx GetRoomInfoForReserve: rent, service fee and instalment rate of a room type.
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

    public static class DataBean {
        private List<DataListBean> DataList;

        public List<DataListBean> getDataList() {
            return DataList;
        }

        public static class DataListBean {
            private String Name;
            private String Photo;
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
