/*
 * Holds the parsed user profile: status code, message and one data object. That object has user
 * name, photo, available balance, IsHavePW and IsTiedCard, the first tied amount and its message,
 * ID card, user type and the user's room list. IsHavePW, IsTiedCard and UserType are ints rather
 * than booleans or enums, so readers compare them against numbers. Every field is read-only.
 */
package com.welvitro.qingkegongyu.beans;

import java.util.List;

/**
 * The user's profile (GetBasicData).
 */
public class PeopleCenterBean {

    private int Code;
    private String Message;
    private DataBean Data;

    public int getCode() {
        return Code;
    }

    public String getMessage() {
        return Message;
    }

    public DataBean getData() {
        return Data;
    }

    /**
     * Profile, balance, card and pay-password state.
     */
    public static class DataBean {

        private String UserName;
        private String Photo;
        /**
         * A double, so sums or comparisons of balances are subject to binary floating-point
         * rounding.
         */
        private double Available;
        private int IsHavePW;
        private int IsTiedCard;
        private int FirstTiedAmount;
        private String FirstTiedAmountmsg;
        private String IdCard;
        private int UserType;
        private List<RoomlistBean> Roomlist;

        public String getUserName() {
            return UserName;
        }

        public String getPhoto() {
            return Photo;
        }

        public double getAvailable() {
            return Available;
        }

        public int getIsHavePW() {
            return IsHavePW;
        }

        public int getIsTiedCard() {
            return IsTiedCard;
        }

        public int getFirstTiedAmount() {
            return FirstTiedAmount;
        }

        public String getFirstTiedAmountmsg() {
            return FirstTiedAmountmsg;
        }

        public String getIdCard() {
            return IdCard;
        }

        public int getUserType() {
            return UserType;
        }

        public List<RoomlistBean> getRoomlist() {
            return Roomlist;
        }

        /**
         * One of the user's rooms.
         */
        public static class RoomlistBean {

            private String RNo;
            private String TypeName;
            /**
             * Has no setter here, so it keeps whatever the parser wrote, or false when nothing set
             * it.
             */
            private boolean select;

            public String getRNo() {
                return RNo;
            }

            public String getTypeName() {
                return TypeName;
            }

            public boolean isSelect() {
                return select;
            }
        }
    }
}
