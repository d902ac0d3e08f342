package com.welvitro.qingkegongyu.beans;

import java.io.Serializable;

/**
 * One bank of the bank lists; passed in intents and stored in SpUtils.
 */
public class BanksBean implements Serializable {

    /**
     * Id is a String. Serializable lets the bean travel in intents and be stored.
     */
    private String Id;
    private String BankName;
    private String Imgurl;

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public String getBankName() {
        return BankName;
    }

    public void setBankName(String BankName) {
        this.BankName = BankName;
    }

    /**
     * Imgurl has no setter.
     */
    public String getImgurl() {
        return Imgurl;
    }
}
