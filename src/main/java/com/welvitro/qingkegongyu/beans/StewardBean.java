/*
 * Carries the steward reply: a status Code, a Message and a list of stewards, each with name,
 * phone and floor name.
 */
package com.welvitro.qingkegongyu.beans;

import java.util.List;

/**
 * The tenant's stewards (GetHouseKeeper).
 */
public class StewardBean {

    private int Code;
    private String Message;
    /**
     * Unlike the other beans here, the list sits in DataList at the top level rather than in Data,
     * so it is read with getDataList.
     */
    private List<DataListBean> DataList;

    public int getCode() {
        return Code;
    }

    public String getMessage() {
        return Message;
    }

    public List<DataListBean> getDataList() {
        return DataList;
    }

    /**
     * One steward.
     */
    public static class DataListBean {

        private String Name;
        private String Phone;
        private String FloorName;

        public String getName() {
            return Name;
        }

        public String getPhone() {
            return Phone;
        }

        public String getFloorName() {
            return FloorName;
        }
    }
}
