/*
 * Holds eight values (a money amount, a count, an int id, and five strings including a state and a
 * machine code) and lets them travel between Android components as a Parcelable. The Parcel
 * constructor reads the fields in the order writeToParcel writes them, so any added, removed or
 * reordered field must change both in step, or values are misread. CREATOR is the factory Android
 * uses to rebuild instances.
 */
package com.welvitro.qingkegongyu.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class WashesDetailBean implements Parcelable {
    private double mBeforemoney;
    private String mWashesId ;
    private int mNum;
    private int SecurityId;
    private String optionId;
    private String state;
    private String LaundryType;
    private String machinecode;

    public WashesDetailBean() {
    }

    /**
     * Read order must mirror writeToParcel: a double, a String, two ints, then four Strings.
     */
    protected WashesDetailBean(Parcel in) {
        mBeforemoney = in.readDouble();
        mWashesId = in.readString();
        mNum = in.readInt();
        SecurityId = in.readInt();
        optionId = in.readString();
        state = in.readString();
        LaundryType = in.readString();
        machinecode = in.readString();
    }

    /**
     * Parcelable needs this public static CREATOR to rebuild objects from a Parcel, and newArray
     * builds typed arrays of them.
     */
    public static final Creator<WashesDetailBean> CREATOR = new Creator<WashesDetailBean>() {
        @Override
        public WashesDetailBean createFromParcel(Parcel in) {
            return new WashesDetailBean(in);
        }

        @Override
        public WashesDetailBean[] newArray(int size) {
            return new WashesDetailBean[size];
        }
    };

    public void setLaundryType(String laundryType) {
        LaundryType = laundryType;
    }

    public String getLaundryType() {
        return LaundryType;
    }

    public void setBeforemoney(double beforemoney) {
        mBeforemoney = beforemoney;
    }

    public void setWashesId(String washesId) {
        mWashesId = washesId;
    }

    public void setNum(int num) {
        mNum = num;
    }

    public void setSecurityId(int securityId) {
        SecurityId = securityId;
    }

    public void setOptionId(String optionId) {
        this.optionId = optionId;
    }

    public void setState(String state) {
        this.state = state;
    }

    public double getBeforemoney() {
        return mBeforemoney;
    }

    public String getWashesId() {
        return mWashesId;
    }

    public int getNum() {
        return mNum;
    }

    public int getSecurityId() {
        return SecurityId;
    }

    public String getOptionId() {
        return optionId;
    }

    public String getState() {
        return state;
    }

    public void setMachinecode(String machinecode) {
        this.machinecode = machinecode;
    }

    public String getMachinecode() {
        return machinecode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(mBeforemoney);
        dest.writeString(mWashesId);
        dest.writeInt(mNum);
        dest.writeInt(SecurityId);
        dest.writeString(optionId);
        dest.writeString(state);
        dest.writeString(LaundryType);
        dest.writeString(machinecode);
    }
}
