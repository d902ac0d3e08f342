/*
 * Models a response whose Data object carries two counters and a list of records. Each record
 * mixes ids, integer codes, time strings and names with one flag, isSelect, which is not tied to
 * any other field and changes only through its setter. Time values stay raw strings and amounts
 * stay ints, so any parsing or formatting happens in the callers. Accessors return the stored
 * objects directly, so the list from getList is the same object the DataBean holds.
 */
package com.welvitro.qingkegongyu.beans;

import java.util.List;

public class SecurityBean {

    /**
     * Null until set. Code that reads getData().getNum() must first check for a null Data, because
     * an envelope without it leaves this field at its default.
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
         * Kept separate from Mnum; nothing here derives one from the other or checks either
         * against the size of list.
         */
        private int num;
        //默认未使用的优惠卷
        private int Mnum;
        /**
         * Null until setList is called, so for callers an empty list and a missing list are
         * different states.
         */
        private List<ListBean> list;

        public void setMnum(int Mnum) {
            this.Mnum = Mnum;
        }

        public int getMnum() {
            return Mnum;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One record in list. Its fields are independent: setting type, category or
         * IntegralArticleInfotype changes nothing else, and the time strings Ctime, Stime, Etime
         * and Utime are never compared or parsed here.
         */
        public static class ListBean {
            private int ID;
            private int type;
            /**
             * Stored as given. Any ordering or expiry check on these times has to parse them
             * first, since two such strings only compare as text.
             */
            private String Ctime;
            private int IntegralExchangeRecordID;
            private int ArticleValue;
            private int state;
            private String Stime;
            private String Etime;
            private String Utime;
            private int AUserid;
            private int UseID;
            private int IntegralArticleInfoID;
            /**
             * userid, AUserid and UseID are three distinct int fields; none is filled from
             * another, and each reads 0 when unset.
             */
            private int userid;
            private String RealName;
            private String Name;
            private int Jifen;
            private int IntegralArticleInfotype;
            private int category;
            private int MinimumConsumption;
            /**
             * Defaults to false on every new record and changes only through setIsSelect, so a
             * freshly built list starts with nothing selected.
             */
            private boolean isSelect;
            private int r;

            public void setMinimumConsumption(int MinimumConsumption) {
                this.MinimumConsumption = MinimumConsumption;
            }

            public int getMinimumConsumption() {
                return MinimumConsumption;
            }

            public void setIsSelect(boolean isSelect) {
                this.isSelect = isSelect;
            }

            /**
             * Named getIsSelect, so bean introspection reports a property called isSelect,
             * matching the field name.
             */
            public boolean getIsSelect() {
                return isSelect;
            }

            public int getR() {
                return r;
            }

            public void setR(int r) {
                this.r = r;
            }

            public int getID() {
                return ID;
            }

            public void setID(int ID) {
                this.ID = ID;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getCtime() {
                return Ctime;
            }

            public void setCtime(String Ctime) {
                this.Ctime = Ctime;
            }

            public int getIntegralExchangeRecordID() {
                return IntegralExchangeRecordID;
            }

            public void setIntegralExchangeRecordID(int IntegralExchangeRecordID) {
                this.IntegralExchangeRecordID = IntegralExchangeRecordID;
            }

            public int getArticleValue() {
                return ArticleValue;
            }

            public void setArticleValue(int ArticleValue) {
                this.ArticleValue = ArticleValue;
            }

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }

            public String getStime() {
                return Stime;
            }

            public void setStime(String Stime) {
                this.Stime = Stime;
            }

            public String getEtime() {
                return Etime;
            }

            public void setEtime(String Etime) {
                this.Etime = Etime;
            }

            public String getUtime() {
                return Utime;
            }

            public void setUtime(String Utime) {
                this.Utime = Utime;
            }

            public int getAUserid() {
                return AUserid;
            }

            public void setAUserid(int AUserid) {
                this.AUserid = AUserid;
            }

            public int getUseID() {
                return UseID;
            }

            public void setUseID(int UseID) {
                this.UseID = UseID;
            }

            public int getIntegralArticleInfoID() {
                return IntegralArticleInfoID;
            }

            public void setIntegralArticleInfoID(int IntegralArticleInfoID) {
                this.IntegralArticleInfoID = IntegralArticleInfoID;
            }

            public int getUserid() {
                return userid;
            }

            public void setUserid(int userid) {
                this.userid = userid;
            }

            public String getRealName() {
                return RealName;
            }

            public void setRealName(String RealName) {
                this.RealName = RealName;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public int getJifen() {
                return Jifen;
            }

            public void setJifen(int Jifen) {
                this.Jifen = Jifen;
            }

            public int getIntegralArticleInfotype() {
                return IntegralArticleInfotype;
            }

            public void setIntegralArticleInfotype(int IntegralArticleInfotype) {
                this.IntegralArticleInfotype = IntegralArticleInfotype;
            }

            public int getCategory() {
                return category;
            }

            public void setCategory(int category) {
                this.category = category;
            }
        }
    }
}
