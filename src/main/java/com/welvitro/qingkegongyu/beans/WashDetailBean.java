/*
 * Wraps one machine record in a code-and-message envelope and gives both levels a toString that
 * lists every field, so printing the envelope prints the nested record in full. The record has the
 * same eighteen fields as UseingWash.DataBean and WashesBean.DataBean. Neither class here
 * implements Serializable. Each setter takes a parameter named like its field and assigns it
 * through this.
 */
package com.welvitro.qingkegongyu.beans;

public class WashDetailBean {

    /**
     * If Data is null, toString prints "Data=null" and does not fail, because string concatenation
     * turns a null reference into that text.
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

    @Override
    public String toString() {
        // Concatenating Data calls DataBean.toString, so the output nests one brace block inside
        // another, e.g. WashDetailBean{Data=DataBean{FloorInfoName='A', ...}, Code=0,
        // Message='ok'}.
        return "WashDetailBean{" +
                "Data=" + Data +
                ", Code=" + Code +
                ", Message='" + Message + '\'' +
                '}';
    }

    /**
     * A field added to this class must also be added to toString below, or it will not appear in
     * the printed form.
     */
    public static class DataBean {

        private String FloorInfoName;
        private int FloorInfoID;
        private String machinecode;
        /**
         * State and Statestr are independent fields; setState does not update the text, so both
         * must be set to stay in step.
         */
        private int State;
        private String Statestr;
        /**
         * As with State, machineOptioncode and machineOptioncodestr are set separately and nothing
         * here derives one from the other.
         */
        private int machineOptioncode;
        private String machineOptioncodestr;
        /**
         * Carries no unit in this class; it is an int stored exactly as set.
         */
        private int RemainingTime;
        /**
         * Isqueue and IsEnabled are ints, not booleans, so an unset value reads as 0 rather than
         * false.
         */
        private int Isqueue;
        private int IsEnabled;
        private String Address;
        private int FNum;
        private int Id;
        private int Userid;
        private String machineName;
        private int Iscurrentuse;
        private int ExNum;
        private int IsInRoom;

        public String getFloorInfoName() {
            return FloorInfoName;
        }

        public void setFloorInfoName(String FloorInfoName) {
            this.FloorInfoName = FloorInfoName;
        }

        public int getFloorInfoID() {
            return FloorInfoID;
        }

        public void setFloorInfoID(int FloorInfoID) {
            this.FloorInfoID = FloorInfoID;
        }

        public String getMachinecode() {
            return machinecode;
        }

        public void setMachinecode(String machinecode) {
            this.machinecode = machinecode;
        }

        public int getState() {
            return State;
        }

        public void setState(int State) {
            this.State = State;
        }

        public String getStatestr() {
            return Statestr;
        }

        public void setStatestr(String Statestr) {
            this.Statestr = Statestr;
        }

        public int getMachineOptioncode() {
            return machineOptioncode;
        }

        public void setMachineOptioncode(int machineOptioncode) {
            this.machineOptioncode = machineOptioncode;
        }

        public String getMachineOptioncodestr() {
            return machineOptioncodestr;
        }

        public void setMachineOptioncodestr(String machineOptioncodestr) {
            this.machineOptioncodestr = machineOptioncodestr;
        }

        public int getRemainingTime() {
            return RemainingTime;
        }

        public void setRemainingTime(int RemainingTime) {
            this.RemainingTime = RemainingTime;
        }

        public int getIsqueue() {
            return Isqueue;
        }

        public void setIsqueue(int Isqueue) {
            this.Isqueue = Isqueue;
        }

        public int getIsEnabled() {
            return IsEnabled;
        }

        public void setIsEnabled(int IsEnabled) {
            this.IsEnabled = IsEnabled;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public int getFNum() {
            return FNum;
        }

        public void setFNum(int FNum) {
            this.FNum = FNum;
        }

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public int getUserid() {
            return Userid;
        }

        public void setUserid(int Userid) {
            this.Userid = Userid;
        }

        public String getMachineName() {
            return machineName;
        }

        public void setMachineName(String machineName) {
            this.machineName = machineName;
        }

        public int getIscurrentuse() {
            return Iscurrentuse;
        }

        public void setIscurrentuse(int Iscurrentuse) {
            this.Iscurrentuse = Iscurrentuse;
        }

        public int getExNum() {
            return ExNum;
        }

        public void setExNum(int ExNum) {
            this.ExNum = ExNum;
        }

        public int getIsInRoom() {
            return IsInRoom;
        }

        public void setIsInRoom(int IsInRoom) {
            this.IsInRoom = IsInRoom;
        }

        @Override
        public String toString() {
            // Prints fields in declaration order, strings in single quotes and ints bare. A fresh
            // record therefore shows text fields as 'null' and numbers as 0, e.g.
            // FloorInfoName='null', FloorInfoID=0.
            return "DataBean{" +
                    "FloorInfoName='" + FloorInfoName + '\'' +
                    ", FloorInfoID=" + FloorInfoID +
                    ", machinecode='" + machinecode + '\'' +
                    ", State=" + State +
                    ", Statestr='" + Statestr + '\'' +
                    ", machineOptioncode=" + machineOptioncode +
                    ", machineOptioncodestr='" + machineOptioncodestr + '\'' +
                    ", RemainingTime=" + RemainingTime +
                    ", Isqueue=" + Isqueue +
                    ", IsEnabled=" + IsEnabled +
                    ", Address='" + Address + '\'' +
                    ", FNum=" + FNum +
                    ", Id=" + Id +
                    ", Userid=" + Userid +
                    ", machineName='" + machineName + '\'' +
                    ", Iscurrentuse=" + Iscurrentuse +
                    ", ExNum=" + ExNum +
                    ", IsInRoom=" + IsInRoom +
                    '}';
        }
    }
}
