package com.welvitro.qingkegongyu.beans;

import java.io.Serializable;
import java.util.List;

/**
 * The tenant's room agreements (GetRoomAgreements); cached whole in SpUtils.
 */
public class AgreementId implements Serializable {

    /**
     * Serializable because the whole object is cached. Every nested type must be Serializable too,
     * or writing fails.
     */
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
     * One agreement and its room number; passed in intents.
     */
    public static class DataBean implements Serializable {

        /**
         * Id is an int, while RoomNo is text.
         */
        private int Id;
        private String RoomNo;

        public int getId() {
            return Id;
        }

        public String getRoomNo() {
            return RoomNo;
        }
    }
}
