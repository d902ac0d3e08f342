/*
 * Holds a response made of a status code, a message and a list of photo records. It also builds
 * one derived value per record: a full image URL, made from a fixed base path plus the record's
 * first file name. Callers read Code and Message from the outer object and then walk getData() for
 * the photos; nothing here checks the code or filters the list. Every field is a plain mutable
 * value with no validation, and getData hands back the stored list itself, so a change made
 * through it is seen by every holder.
 */
package com.welvitro.qingkegongyu.beans;

import java.io.Serializable;
import java.util.List;

public class RoomDetailPhotoBean implements Serializable {

    /**
     * Code stays at 0 and Message at null until set, so an envelope that was never filled reads as
     * code 0 with no message.
     */
    private int Code;
    private String Message;
    private List<DataBean> Data;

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

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * One photo record. It is Serializable, like the outer class, so a filled envelope can be
     * serialized with the default Java mechanism.
     */
    public static class DataBean implements Serializable {

        private int Id;
        private int PhotoClass;
        private int TargetId;
        private String PhotoName1;
        private String PhotoName2;
        private String PhotoType;
        private int PhotoSize;
        private String PhotoAddress;
        private String Ctime;
        private int Order;
        private boolean IsDefault;

        /**
         * Builds the URL on each call by joining a constant base path and PhotoName1, adding no
         * slash and no encoding. A name "a.jpg" gives the base followed directly by "a.jpg"; a
         * null name gives the base followed by the text "null". PhotoName2 and PhotoAddress play
         * no part in the result.
         */
        public String getPhotoUrlString() {
            return "http://mis.apartment.example/Photo/RoomTypes/"
                    + PhotoName1;

        }

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public int getPhotoClass() {
            return PhotoClass;
        }

        public void setPhotoClass(int PhotoClass) {
            this.PhotoClass = PhotoClass;
        }

        public int getTargetId() {
            return TargetId;
        }

        public void setTargetId(int TargetId) {
            this.TargetId = TargetId;
        }

        public String getPhotoName1() {
            return PhotoName1;
        }

        public void setPhotoName1(String PhotoName1) {
            this.PhotoName1 = PhotoName1;
        }

        public String getPhotoName2() {
            return PhotoName2;
        }

        public void setPhotoName2(String PhotoName2) {
            this.PhotoName2 = PhotoName2;
        }

        public String getPhotoType() {
            return PhotoType;
        }

        public void setPhotoType(String PhotoType) {
            this.PhotoType = PhotoType;
        }

        public int getPhotoSize() {
            return PhotoSize;
        }

        public void setPhotoSize(int PhotoSize) {
            this.PhotoSize = PhotoSize;
        }

        public String getPhotoAddress() {
            return PhotoAddress;
        }

        public void setPhotoAddress(String PhotoAddress) {
            this.PhotoAddress = PhotoAddress;
        }

        public String getCtime() {
            return Ctime;
        }

        public void setCtime(String Ctime) {
            this.Ctime = Ctime;
        }

        public int getOrder() {
            return Order;
        }

        public void setOrder(int Order) {
            this.Order = Order;
        }

        /**
         * Named isIsDefault because the field itself starts with Is; bean introspection therefore
         * reports this property as isDefault.
         */
        public boolean isIsDefault() {
            return IsDefault;
        }

        public void setIsDefault(boolean IsDefault) {
            this.IsDefault = IsDefault;
        }
    }
}
