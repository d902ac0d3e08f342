/*
 * Holds a response with a list of option records. Each record carries ids, two double amounts, a
 * name, a working time and a selection flag that is changed through setSelect. The flag lives on
 * the record itself, so every holder of the list shares the same selection state. Nothing here
 * limits how many records are selected at once.
 */
package com.welvitro.qingkegongyu.beans;

import java.util.List;

public class WashTypes {

    private int Code;
    private String Message;
    /**
     * Null until set; getData returns the stored list itself, so toggling a record's flag through
     * it affects every holder.
     */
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

    public static class DataBean {

        private int Id;
        private int LaundryId;
        private int maOptioncode;
        /**
         * amount and ForeignAmount are doubles, so toString prints them through Double.toString,
         * e.g. 12 appears as 12.0.
         */
        private double amount;
        private String Ctime;
        private double ForeignAmount;
        private String Name;
        private int Workingtime;
        /**
         * Defaults to false. The accessor pair setSelect/isSelect makes bean introspection report
         * a property named select, not isSelect.
         */
        private boolean isSelect;


        @Override
        public String toString() {
            // Prints every field in declaration order, including isSelect, with Ctime and Name in
            // single quotes. A fresh record shows Ctime='null', Name='null', amount=0.0 and
            // isSelect=false.
            return "DataBean{" +
                    "Id=" + Id +
                    ", LaundryId=" + LaundryId +
                    ", maOptioncode=" + maOptioncode +
                    ", amount=" + amount +
                    ", Ctime='" + Ctime + '\'' +
                    ", ForeignAmount=" + ForeignAmount +
                    ", Name='" + Name + '\'' +
                    ", Workingtime=" + Workingtime +
                    ", isSelect=" + isSelect +
                    '}';
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public int getLaundryId() {
            return LaundryId;
        }

        public void setLaundryId(int LaundryId) {
            this.LaundryId = LaundryId;
        }

        public int getMaOptioncode() {
            return maOptioncode;
        }

        public void setMaOptioncode(int maOptioncode) {
            this.maOptioncode = maOptioncode;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public String getCtime() {
            return Ctime;
        }

        public void setCtime(String Ctime) {
            this.Ctime = Ctime;
        }

        public double getForeignAmount() {
            return ForeignAmount;
        }

        public void setForeignAmount(double ForeignAmount) {
            this.ForeignAmount = ForeignAmount;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public int getWorkingtime() {
            return Workingtime;
        }

        public void setWorkingtime(int Workingtime) {
            this.Workingtime = Workingtime;
        }
    }
}
