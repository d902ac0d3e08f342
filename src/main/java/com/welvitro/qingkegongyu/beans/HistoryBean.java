/*
 * Holds a parsed list of service requests: status code, message and, for each request, its id,
 * number, type, state, creation time string and an integer amount. Type and state each come both
 * as a number and as a name, so code can branch on the number and show the name.
 */
package com.welvitro.qingkegongyu.beans;

import java.util.List;

/**
 * Service requests (GetRoomServiceList).
 */
public class HistoryBean {

    private int Code;
    private String Message;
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
     * One service request.
     */
    public static class DataListBean {

        private int Id;
        private String No;
        private int TypeId;
        private String TypeName;
        private int State;
        private String StateName;
        private String CtimeString;
        /**
         * An int, so this amount has no fractional part, unlike the double amounts in the other
         * responses.
         */
        private int IntAmount;

        public int getId() {
            return Id;
        }

        public String getNo() {
            return No;
        }

        public int getTypeId() {
            return TypeId;
        }

        public String getTypeName() {
            return TypeName;
        }

        public int getState() {
            return State;
        }

        public String getStateName() {
            return StateName;
        }

        public String getCtimeString() {
            return CtimeString;
        }

        public int getIntAmount() {
            return IntAmount;
        }
    }
}
