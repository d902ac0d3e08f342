/*
 * Models a room listing response: a status Code and Message plus a DataList of RentRoom entries,
 * each a flat record of one room and the building it belongs to. Fields are set and read only
 * through paired accessors, with no validation. Three getters derive display values at call time:
 * getGoodsSpilt splits Goods on commas, getRoomPriceString turns RoomPrice into whole-number text,
 * and getPhotoUrl puts the media host in front of Photo.
 */
package com.welvitro.qingkegongyu.beans;

import com.welvitro.qingkegongyu.SerializableModel;

import java.util.List;

/**
 * Code is 0 and Message and DataList are null until set; getDataList returns the stored list
 * reference, not a copy.
 */
public class RentRoomBean extends SerializableModel {

    private int Code;
    private String Message;
    private List<RentRoom> DataList;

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

    public List<RentRoom> getDataList() {
        return DataList;
    }

    public void setDataList(List<RentRoom> DataList) {
        this.DataList = DataList;
    }

    /**
     * Static nested class, so entries exist without an outer instance; VRUrl is declared below its
     * accessors, which Java allows for fields used inside methods.
     */
    public static class RentRoom extends SerializableModel {

        private String Address;
        private String AreaDescription;
        private String Photo;
        private String Name;
        private String No;
        private String FloorName;
        private String FloorNo;
        /**
         * Amount, RAmount and MarkAmount are separate ints, each 0 until set, so a zero cannot be
         * told apart from a missing value.
         */
        private int Amount;
        private int State;
        private int StateForWap;
        /**
         * RoomPrice is a double; getRoomPriceString gives its truncated text form.
         */
        private double RoomPrice;
        private String Ctime;
        private int FloorId;
        private int Id;
        private int RAmount;
        private int CityId;
        private int MarkAmount;/*关注数*/
        private String Style;/*户型*/
        private String Property;/*房间属性*/
        private String Orientation;/*朝向*/
        private String Goods;/*物品*/

        public String getVRUrl() {
            return VRUrl;
        }

        public void setVRUrl(String VRUrl) {
            this.VRUrl = VRUrl;
        }

        /**
         * PaymentType is kept as raw text, and nothing here parses it.
         */
        private String PaymentType;

        private String CityName;
        private String AreaName;
        private String AboutDescription;
        private String TrafficDescription;
        private String ServiceDescription;
        /**
         * CanTime is a String here; RoomDetail in RoomDetailBean spells its field Cantime.
         */
        private String CanTime;
        private int CompanyId;
        private String CompanyName;
        private String VRUrl;

        public int getId() {
            return Id;
        }

        public void setId(int id) {
            Id = id;
        }

        public int getFloorId() {
            return FloorId;
        }

        public void setFloorId(int floorId) {
            FloorId = floorId;
        }

        public String getAreaName() {
            return AreaName;
        }

        public void setAreaName(String areaName) {
            AreaName = areaName;
        }

        public String getFloorNo() {
            return FloorNo;
        }

        public void setFloorNo(String floorNo) {
            FloorNo = floorNo;
        }

        public String getFloorName() {
            return FloorName;
        }

        public void setFloorName(String floorName) {
            FloorName = floorName;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public String getNo() {
            return No;
        }

        public void setNo(String no) {
            No = no;
        }

        public int getAmount() {
            return Amount;
        }

        public void setAmount(int amount) {
            Amount = amount;
        }

        public int getRAmount() {
            return RAmount;
        }

        public void setRAmount(int RAmount) {
            this.RAmount = RAmount;
        }

        public int getCityId() {
            return CityId;
        }

        public void setCityId(int cityId) {
            CityId = cityId;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public int getMarkAmount() {
            return MarkAmount;
        }

        public void setMarkAmount(int MarkAmount) {
            this.MarkAmount = MarkAmount;
        }

        public String getStyle() {
            return Style;
        }

        public void setStyle(String style) {
            Style = style;
        }

        public String getOrientation() {
            return Orientation;
        }

        public void setOrientation(String orientation) {
            Orientation = orientation;
        }

        public String getProperty() {
            return Property;
        }

        public void setProperty(String property) {
            Property = property;
        }

        public String getGoods() {
            return Goods;
        }

        /**
         * Returns null, not an empty array, when Goods is null or empty, so callers must check
         * before looping. Otherwise it splits on commas and drops trailing empty pieces: bed,desk
         * gives two entries, while a lone comma gives an array of length zero.
         */
        public String[] getGoodsSpilt(){
            if (Goods !=null && Goods.length()>0){
                return Goods.split(",");
            }else {
                return null;
            }
        }

        public void setGoods(String goods) {
            Goods = goods;
        }

        public int getState() {
            return State;
        }

        public void setState(int State) {
            this.State = State;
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

        public String getPaymentType() {
            return PaymentType;
        }

        public void setPaymentType(String paymentType) {
            PaymentType = paymentType;
        }

        public String getCityName() {
            return CityName;
        }

        public void setCityName(String CityName) {
            this.CityName = CityName;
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

        public String getCanTime() {
            return CanTime;
        }

        public void setCanTime(String CanTime) {
            this.CanTime = CanTime;
        }

        public double getRoomPrice() {
            return RoomPrice;
        }

        /**
         * The cast binds before the concatenation, so the double is cut toward zero first: 1999.99
         * gives 1999 and -2.5 gives -2. By Java's narrowing rules NaN gives 0 and values beyond
         * the int range clamp to 2147483647 or -2147483648.
         */
        public String getRoomPriceString() {
            return (int) RoomPrice+"";
        }

        public void setRoomPrice(double RoomPrice) {
            this.RoomPrice = RoomPrice;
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

        public String getPhoto() {
            return Photo;
        }

        /**
         * Joins the host and Photo with no separator, so the slash between them has to come from
         * Photo: /a.jpg gives the host followed by /a.jpg, while a.jpg runs straight onto the host
         * name. A null Photo gives the host plus the text null.
         */
        public String getPhotoUrl(){
            return "http://media.example"+Photo;
        }

        public void setPhoto(String Photo) {
            this.Photo = Photo;
        }
    }
}
