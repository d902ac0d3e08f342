/*
 * Holds a response whose Data carries just two int ids, lid and luid, each reading 0 until set.
 */
package com.welvitro.qingkegongyu.beans;

import java.io.Serializable;

public class WashOrderBean implements Serializable {

    /**
     * Null until setData is called, so getData().getLid() needs a null check first.
     */
    private DataBean Data;
    private int Code;
    private String Message;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public static class DataBean {

        /**
         * lid and luid are independent, and neither setter touches the other. A stored 0 cannot be
         * told apart from a value that was never set.
         */
        private int lid;
        private int luid;

        public int getLid() {
            return lid;
        }

        public void setLid(int lid) {
            this.lid = lid;
        }

        public int getLuid() {
            return luid;
        }

        public void setLuid(int luid) {
            this.luid = luid;
        }
    }
}
