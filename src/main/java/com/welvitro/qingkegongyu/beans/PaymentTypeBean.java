package com.welvitro.qingkegongyu.beans;

import java.util.List;

/**
 * Rent types and lease times of a room (GetRoomConfig); DataEntity and RentTimeEntity are inner classes (callers write x.new DataEntity()).
 */
public class PaymentTypeBean {

    private int Code;
    private String Message;
    /**
     * DataEntity is a non-static inner class. Building one by hand needs a PaymentTypeBean
     * instance, as in x.new DataEntity().
     */
    private DataEntity Data;

    public int getCode() {
        return Code;
    }

    public String getMessage() {
        return Message;
    }

    public DataEntity getData() {
        return Data;
    }

    /**
     * Rent types and lease times.
     */
    public class DataEntity {

        /**
         * Both entity types are nested inside DataEntity. Creating one needs a DataEntity
         * instance.
         */
        private List<RentTypeEntity> RentType;
        private List<RentTimeEntity> RentTime;

        public List<RentTypeEntity> getRentType() {
            return RentType;
        }

        public List<RentTimeEntity> getRentTime() {
            return RentTime;
        }

        /**
         * One rent type.
         */
        public class RentTypeEntity {

            private String Text;

            public String getText() {
                return Text;
            }
        }

        /**
         * One lease time.
         */
        public class RentTimeEntity {

            /**
             * Id is a String, not an int.
             */
            private String Id;
            private String Text;

            /**
             * This is the only constructor. Both Id and Text must be supplied.
             */
            public RentTimeEntity(String Id, String Text) {
                this.Id = Id;
                this.Text = Text;
            }

            public String getId() {
                return Id;
            }

            public String getText() {
                return Text;
            }
        }
    }
}
