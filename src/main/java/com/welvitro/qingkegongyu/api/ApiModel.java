/*
 * Abstract base contract model carrying a mutable integer value and a text label, which hold 0 and
 * null until their setters run.
 */
package com.welvitro.qingkegongyu.api;

import com.welvitro.qingkegongyu.contracts.BaseContract;

public abstract class ApiModel implements BaseContract.Model {

    private int value;
    private String label;

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
