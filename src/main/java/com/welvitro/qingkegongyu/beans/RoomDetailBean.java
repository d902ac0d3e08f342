/*
 * Models a room detail response: Code and Message plus a Data list of RoomDetail records, each
 * holding one room's identifiers, status values, building text and money amounts. The outer class
 * implements Serializable itself, while RoomDetail extends SerializableModel, so Java-serializing
 * a non-empty Data list also needs RoomDetail to be serializable through that superclass.
 * RoomDetail has no derived getters: every accessor returns or stores one field unchanged, so ints
 * read as 0 and Strings as null until set.
 */
package com.welvitro.qingkegongyu.beans;

import com.welvitro.qingkegongyu.SerializableModel;

import java.io.Serializable;
import java.util.List;

/**
 * getData returns the stored list reference, so the caller and this object share one list.
 */
public class RoomDetailBean implements Serializable {

    private int Code;
    private String Message;
    private List<RoomDetail> Data;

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

    public List<RoomDetail> getData() {
        return Data;
    }

    public void setData(List<RoomDetail> Data) {
        this.Data = Data;
    }

    /**
     * Static nested class, so records can be built without an outer RoomDetailBean.
     */
    public static class RoomDetail extends SerializableModel {

        private int Id;
        private int TypesId;
        /**
         * Ids are plain ints that default to 0, so an unset id and an id of 0 look the same.
         */
        private int FloorId;
        private String Name;
        private String No;
        private String RNo;
        private int FNum;
        private String RUnit;
        /**
         * Size is the only fractional measure here; as a double it holds the nearest binary value
         * of what was set.
         */
        private double Size;
        private String Property;
        /**
         * Orientation is an int here, while RentRoom in RentRoomBean keeps Orientation as a
         * String, so values cannot pass between the two without conversion.
         */
        private int Orientation;
        private int Types;
        private String RProperty;
        /**
         * Status and State are separate fields with separate accessors; setting one does not
         * change the other.
         */
        private int Status;
        private int State;
        /**
         * Spelled with a lower-case t, so its accessors are getCantime and setCantime, unlike
         * getCanTime in RentRoom.
         */
        private String Cantime;
        private String Ctime;
        private int RType;
        private int AdminId;
        private int UserId;
        /**
         * LNo, LMac, ENo and EMac are kept as raw Strings, and nothing here checks their format.
         */
        private String LNo;
        private String LMac;
        private String ENo;
        private String EMac;
        private int CompanyId;
        private String AreaDescription;
        private String AboutDescription;
        private String TrafficDescription;
        private String ServiceDescription;
        private String HouseKeeper;
        private String FloorName;
        private String TypesName;
        private String CityName;
        private String FloorAddress;
        /**
         * The three money amounts are doubles, so a value such as 0.1 is approximate, and a sum of
         * them can carry rounding digits if shown without formatting.
         */
        private double RentMoney;
        private double ServiceMoney;
        private double GoodsMoney;
        /**
         * AgreementId is an int here but a String on RepaymentBean.DataBean, so matching the two
         * needs a conversion, and an unset value reads as 0.
         */
        private int AgreementId;
        /**
         * Declared last, though its accessors come first; the setter names its parameter
         * showStateByApp and assigns the field without using this.
         */
        private int ShowStateByApp;

        public int getShowStateByApp() {
            return ShowStateByApp;
        }

        public void setShowStateByApp(int showStateByApp) {
            ShowStateByApp = showStateByApp;
        }

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public int getTypesId() {
            return TypesId;
        }

        public void setTypesId(int TypesId) {
            this.TypesId = TypesId;
        }

        public int getFloorId() {
            return FloorId;
        }

        public void setFloorId(int FloorId) {
            this.FloorId = FloorId;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getNo() {
            return No;
        }

        public void setNo(String No) {
            this.No = No;
        }

        public String getRNo() {
            return RNo;
        }

        public void setRNo(String RNo) {
            this.RNo = RNo;
        }

        public int getFNum() {
            return FNum;
        }

        public void setFNum(int FNum) {
            this.FNum = FNum;
        }

        public String getRUnit() {
            return RUnit;
        }

        public void setRUnit(String RUnit) {
            this.RUnit = RUnit;
        }

        public double getSize() {
            return Size;
        }

        public void setSize(double Size) {
            this.Size = Size;
        }

        public String getProperty() {
            return Property;
        }

        public void setProperty(String Property) {
            this.Property = Property;
        }

        public int getOrientation() {
            return Orientation;
        }

        public void setOrientation(int Orientation) {
            this.Orientation = Orientation;
        }

        public int getTypes() {
            return Types;
        }

        public void setTypes(int Types) {
            this.Types = Types;
        }

        public String getRProperty() {
            return RProperty;
        }

        public void setRProperty(String RProperty) {
            this.RProperty = RProperty;
        }

        public int getStatus() {
            return Status;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }

        public int getState() {
            return State;
        }

        public void setState(int State) {
            this.State = State;
        }

        public String getCantime() {
            return Cantime;
        }

        public void setCantime(String Cantime) {
            this.Cantime = Cantime;
        }

        public String getCtime() {
            return Ctime;
        }

        public void setCtime(String Ctime) {
            this.Ctime = Ctime;
        }

        public int getRType() {
            return RType;
        }

        public void setRType(int RType) {
            this.RType = RType;
        }

        public int getAdminId() {
            return AdminId;
        }

        public void setAdminId(int AdminId) {
            this.AdminId = AdminId;
        }

        public int getUserId() {
            return UserId;
        }

        public void setUserId(int UserId) {
            this.UserId = UserId;
        }

        public String getLNo() {
            return LNo;
        }

        public void setLNo(String LNo) {
            this.LNo = LNo;
        }

        public String getLMac() {
            return LMac;
        }

        public void setLMac(String LMac) {
            this.LMac = LMac;
        }

        public String getENo() {
            return ENo;
        }

        public void setENo(String ENo) {
            this.ENo = ENo;
        }

        public String getEMac() {
            return EMac;
        }

        public void setEMac(String EMac) {
            this.EMac = EMac;
        }

        public int getCompanyId() {
            return CompanyId;
        }

        public void setCompanyId(int CompanyId) {
            this.CompanyId = CompanyId;
        }

        public String getAreaDescription() {
            return AreaDescription;
        }

        public void setAreaDescription(String AreaDescription) {
            this.AreaDescription = AreaDescription;
        }

        public String getAboutDescription() {
            return AboutDescription;
        }

        public void setAboutDescription(String AboutDescription) {
            this.AboutDescription = AboutDescription;
        }

        public String getTrafficDescription() {
            return TrafficDescription;
        }

        public void setTrafficDescription(String TrafficDescription) {
            this.TrafficDescription = TrafficDescription;
        }

        public String getServiceDescription() {
            return ServiceDescription;
        }

        public void setServiceDescription(String ServiceDescription) {
            this.ServiceDescription = ServiceDescription;
        }

        public String getHouseKeeper() {
            return HouseKeeper;
        }

        public void setHouseKeeper(String HouseKeeper) {
            this.HouseKeeper = HouseKeeper;
        }

        public String getFloorName() {
            return FloorName;
        }

        public void setFloorName(String FloorName) {
            this.FloorName = FloorName;
        }

        public String getTypesName() {
            return TypesName;
        }

        public void setTypesName(String TypesName) {
            this.TypesName = TypesName;
        }

        public String getCityName() {
            return CityName;
        }

        public void setCityName(String CityName) {
            this.CityName = CityName;
        }

        public String getFloorAddress() {
            return FloorAddress;
        }

        public void setFloorAddress(String FloorAddress) {
            this.FloorAddress = FloorAddress;
        }

        public double getRentMoney() {
            return RentMoney;
        }

        public void setRentMoney(double RentMoney) {
            this.RentMoney = RentMoney;
        }

        public double getServiceMoney() {
            return ServiceMoney;
        }

        public void setServiceMoney(double ServiceMoney) {
            this.ServiceMoney = ServiceMoney;
        }

        public double getGoodsMoney() {
            return GoodsMoney;
        }

        public void setGoodsMoney(double GoodsMoney) {
            this.GoodsMoney = GoodsMoney;
        }

        public int getAgreementId() {
            return AgreementId;
        }

        public void setAgreementId(int AgreementId) {
            this.AgreementId = AgreementId;
        }
    }
}
