/*
 * Mutable holder for an electricity purchase: security id, face value, room id and the balance
 * before buying, each with a plain getter and setter. It is Serializable, so the whole object can
 * be put into an Intent or Bundle as a serializable extra.
 */
package com.welvitro.qingkegongyu.beans;

import java.io.Serializable;

/**
 * Electricity order handed from BuyElectActivity to SettlementActivity.
 */
public class ByElectBean implements Serializable {

    private int securityId;
    private int faceValue;
    private String roomId;
    private double beforemoney;

    public int getSecurityId() {
        return securityId;
    }

    public void setSecurityId(int securityId) {
        this.securityId = securityId;
    }

    public int getFaceValue() {
        return faceValue;
    }

    public void setFaceValue(int faceValue) {
        this.faceValue = faceValue;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public double getBeforemoney() {
        return beforemoney;
    }

    public void setBeforemoney(double beforemoney) {
        this.beforemoney = beforemoney;
    }
}
