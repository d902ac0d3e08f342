package com.welvitro.qingkegongyu.beans;

/**
 * One question and answer of the coupon explanation.
 */
public class ExplainBean {

    /**
     * Set only through the constructor. There are no setters.
     */
    private String key;
    private String value;

    public ExplainBean(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
