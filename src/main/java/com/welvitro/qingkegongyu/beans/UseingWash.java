/*
 * Wraps a single machine record in a code-and-message envelope. Both levels are Serializable, so a
 * filled object can go through default Java serialization. The record has the same eighteen
 * fields, by name and type, as the records in WashesBean and WashDetailBean, but it is a separate
 * type and none of the three converts to another; a field added to one is absent from the others.
 * Status is held twice, as an int code and as a text, and nothing here keeps the two in step.
 */
package com.welvitro.qingkegongyu.beans;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the serialization id is computed from the class shape.
 * Adding, removing or retyping a field therefore makes earlier serialized copies fail to read
 * back.
 */
public class UseingWash implements Serializable {

    /**
     * Null until set; code that reads the machine through getData() has to check for null first.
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

    public static class DataBean implements Serializable {

        private int Id;
        private int Userid;
        private String machinecode;
        private String machineName;
        /**
         * Iscurrentuse, IsInRoom and the other flags here are ints, not booleans, so callers
         * compare them with specific values rather than testing them as true or false.
         */
        private int Iscurrentuse;
        private int ExNum;
        private int IsInRoom;
        private int FNum;
        private String Address;
        private int IsEnabled;//是否启用
        private int Isqueue;//本用户是否正在排队
        private int RemainingTime;//机器剩余工作时间
        private int machineOptioncode;//洗衣机接口接口状态：0故障，1、空闲，2占用
        private String machineOptioncodestr;//洗衣机接口键状态表述：占用，故障，空闲
        private int State;//机器运行状态：1,启动，2暂停
        private String Statestr;//机器运行状态：启动，暂停
        private int FloorInfoID;
        private String FloorInfoName;


        public String getFloorInfoName() {
            return FloorInfoName;
        }

        public void setFloorInfoName(String floorInfoName) {
            FloorInfoName = floorInfoName;
        }

        public int getFloorInfoID() {
            return FloorInfoID;
        }

        public void setFloorInfoID(int floorInfoID) {
            FloorInfoID = floorInfoID;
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

        /**
         * Changes only State; Statestr keeps its old text until setStatestr is called as well.
         */
        public void setState(int state) {
            State = state;
        }

        public String getStatestr() {
            return Statestr;
        }

        public void setStatestr(String statestr) {
            Statestr = statestr;
        }

        public int getMachineOptioncode() {
            return machineOptioncode;
        }

        /**
         * Changes only the code; machineOptioncodestr is not derived from it and must be set
         * separately.
         */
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

        /**
         * Stored as given, with no unit conversion and no countdown; the value changes only when
         * this setter is called again.
         */
        public void setRemainingTime(int remainingTime) {
            RemainingTime = remainingTime;
        }

        public int getIsqueue() {
            return Isqueue;
        }

        public void setIsqueue(int isqueue) {
            Isqueue = isqueue;
        }

        public int getIsEnabled() {
            return IsEnabled;
        }

        public void setIsEnabled(int isEnabled) {
            IsEnabled = isEnabled;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String address) {
            Address = address;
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
    }
}
