/*
 * Models a rental listing response: a status Code and Message plus a DataList of RentHouse
 * entries, each a flat record of one property's details. Every field is read and written only
 * through its getter and setter, and nothing is checked or computed when a value is set. Three
 * getters on RentHouse derive a value instead of returning a field: getPhontUrl joins a fixed
 * media path with Photo, getServiceType splits Service on commas, and getAvailableDateHead keeps
 * the text of AvailableDate before its first T. These derived getters read the field at call time,
 * so they reflect the latest setter call.
 */
package com.welvitro.qingkegongyu.beans;

import com.welvitro.qingkegongyu.SerializableModel;

import java.util.List;

/**
 * Until the setters run, Code is 0 and Message and DataList are null, so a response that omits
 * them cannot be told apart from one that sends 0 or nothing.
 */
public class RentHousesBean extends SerializableModel  {

    private int Code;
    private String Message;
    private List<RentHouse> DataList;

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

    public List<RentHouse> getDataList() {
        return DataList;
    }

    /**
     * Stores the caller's list itself, and getDataList returns that same reference, so a change
     * made through either side is seen by the other.
     */
    public void setDataList(List<RentHouse> DataList) {
        this.DataList = DataList;
    }

    /**
     * Static nested class, so entries can be created without an outer RentHousesBean; int fields
     * default to 0 and String fields to null until set.
     */
    public static class RentHouse extends SerializableModel {

        private int Id;
        private String Name;
        private String No;
        private String MapPoint;
        private int CityId;
        private String CityName;
        private int CompanyId;
        private String CompanyName;
        private String AreaName;
        private String Address;
        private String AreaDescription;
        private String AboutDescription;
        private String TrafficDescription;
        private String BackRule;
        private String MortgageRule;
        private String ChangeRule;
        private int Order;
        private String Photo;
        /**
         * ShowPrice is a double, so a price such as 0.1 is held as the nearest binary value and
         * may show extra digits if printed without formatting.
         */
        private double ShowPrice;
        private int State;
        private String Service;
        private String FloorDescription;
        private String AvailableDate;
        private String Ctime;
        private int StateForWap;
        private int TypesTotal;
        private int RType;
        private int TNum;
        private int RNum;
        private int RoomTotal;
        /**
         * Unlike the other fields this name is lower-case, and its accessors are getLinkphone and
         * setLinkphone.
         */
        private String linkphone;
        private String VRUrl;

        public void setLinkphone(String linkphone) {
            this.linkphone = linkphone;
        }

        public String getLinkphone() {
            return linkphone;
        }

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public String getAreaName() {
            return AreaName;
        }

        public void setAreaName(String AreaName) {
            this.AreaName = AreaName;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String Address) {
            this.Address = Address;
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

        public String getMapPoint() {
            return MapPoint;
        }

        public void setMapPoint(String MapPoint) {
            this.MapPoint = MapPoint;
        }

        public int getCityId() {
            return CityId;
        }

        public void setCityId(int CityId) {
            this.CityId = CityId;
        }

        public String getCityName() {
            return CityName;
        }

        public void setCityName(String CityName) {
            this.CityName = CityName;
        }

        public int getCompanyId() {
            return CompanyId;
        }

        public void setCompanyId(int CompanyId) {
            this.CompanyId = CompanyId;
        }

        public String getCompanyName() {
            return CompanyName;
        }

        public void setCompanyName(String CompanyName) {
            this.CompanyName = CompanyName;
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

        public String getBackRule() {
            return BackRule;
        }

        public void setBackRule(String BackRule) {
            this.BackRule = BackRule;
        }

        public String getMortgageRule() {
            return MortgageRule;
        }

        public void setMortgageRule(String MortgageRule) {
            this.MortgageRule = MortgageRule;
        }

        public String getChangeRule() {
            return ChangeRule;
        }

        public void setChangeRule(String ChangeRule) {
            this.ChangeRule = ChangeRule;
        }

        public int getOrder() {
            return Order;
        }

        public void setOrder(int Order) {
            this.Order = Order;
        }

        public String getPhoto() {
            return Photo;
        }

        /**
         * Builds the result by plain concatenation with no check on Photo: a Photo of a.jpg gives
         * the path ending in /FloorPhoto/a.jpg, and a null Photo gives the path followed by the
         * text null.
         */
        public String getPhontUrl() {
            return "http://media.example/Photo/FloorPhoto/"+Photo;
        }

        public void setPhoto(String Photo) {
            this.Photo = Photo;
        }

        public double getShowPrice() {
            return ShowPrice;
        }

        public void setShowPrice(double ShowPrice) {
            this.ShowPrice = ShowPrice;
        }

        public int getState() {
            return State;
        }

        public void setState(int State) {
            this.State = State;
        }

        public String getService() {
            return Service;
        }

        /**
         * Splits Service with String.split, which drops trailing empty pieces: a,,b, gives three
         * entries, a, an empty string and b. An empty Service gives one empty string, and a null
         * Service throws NullPointerException.
         */
        public String[] getServiceType(){
            return Service.split(",");
        }

        public void setService(String Service) {
            this.Service = Service;
        }

        public String getFloorDescription() {
            return FloorDescription;
        }

        public void setFloorDescription(String FloorDescription) {
            this.FloorDescription = FloorDescription;
        }

        public String getAvailableDate() {
            return AvailableDate;
        }

        /**
         * Returns the first piece of AvailableDate split on T: abcTxyz gives abc, and a value with
         * no T is returned whole. A value starting with T gives an empty string, a value made only
         * of T characters splits to an empty array so indexing throws
         * ArrayIndexOutOfBoundsException, and a null value throws NullPointerException.
         */
        public String getAvailableDateHead(){
            return AvailableDate.split("T")[0];
        }

        public void setAvailableDate(String AvailableDate) {
            this.AvailableDate = AvailableDate;
        }

        public int getTypesTotal() {
            return TypesTotal;
        }

        public void setTypesTotal(int TypesTotal) {
            this.TypesTotal = TypesTotal;
        }

        public int getRType() {
            return RType;
        }

        public void setRType(int RType) {
            this.RType = RType;
        }

        public int getRoomTotal() {
            return RoomTotal;
        }

        public void setRoomTotal(int RoomTotal) {
            this.RoomTotal = RoomTotal;
        }

        public String getCtime() {
            return Ctime;
        }

        public void setCtime(String Ctime) {
            this.Ctime = Ctime;
        }

        public int getStateForWap() {
            return StateForWap;
        }

        public void setStateForWap(int StateForWap) {
            this.StateForWap = StateForWap;
        }

        public int getTNum() {
            return TNum;
        }

        public void setTNum(int TNum) {
            this.TNum = TNum;
        }

        public int getRNum() {
            return RNum;
        }

        public void setRNum(int RNum) {
            this.RNum = RNum;
        }


        public String getVRUrl() {
            return VRUrl;
        }

        public void setVRUrl(String VRUrl) {
            this.VRUrl = VRUrl;
        }
    }
}
