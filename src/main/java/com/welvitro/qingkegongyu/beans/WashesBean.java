/*
 * Holds a response listing machine records, each with the same eighteen fields as
 * UseingWash.DataBean and WashDetailBean.DataBean. Both levels here are Serializable, so a filled
 * list can be written with default Java serialization, provided the List passed to setData is
 * itself Serializable. Status codes and their texts sit side by side, and nothing here keeps them
 * in step.
 */
package com.welvitro.qingkegongyu.beans;

import java.io.Serializable;
import java.util.List;

/**
 * With no serialVersionUID declared, the id is computed from the class shape, so changing the
 * fields of either class breaks reading back copies serialized before the change.
 */
public class WashesBean implements Serializable {

    private int Code;
    private String Message;
    /**
     * Stored and returned as the same list object, so callers that sort or filter it change what
     * every holder sees.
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

    public static class DataBean implements Serializable {

        private int Id;
        /**
         * A plain int whose default is also 0, so an unset value and a zero from the source look
         * the same.
         */
        private int Userid;//洗衣机被哪个用户占用
        private String machineName;
        /**
         * Being a String, two codes must be compared with equals; == would compare references
         * only.
         */
        private String machinecode;//洗衣机编号
        private int State;//机器运行状态：1,启动，2暂停
        private String Statestr;//机器运行状态：启动，暂停
        private int machineOptioncode;//洗衣机接口接口状态：0故障，1、空闲，2占用
        private String machineOptioncodestr;//洗衣机接口键状态表述：占用，故障，空闲
        private int RemainingTime;//机器剩余工作时间
        private int Isqueue;//本用户是否正在排队
        private int IsEnabled;//是否启用
        private int FloorInfoID;
        private String FloorInfoName;
        private String Address;
        private int FNum;
        /**
         * Iscurrentuse, ExNum and IsInRoom hold whatever int they are given; no range is checked
         * and none is derived from another field.
         */
        private int Iscurrentuse;
        private int ExNum;
        private int IsInRoom;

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
         * Updates State only; Statestr keeps its previous text until setStatestr is called too.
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
         * Stored exactly as passed; nothing here counts it down, so it stays the same until set
         * again.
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
