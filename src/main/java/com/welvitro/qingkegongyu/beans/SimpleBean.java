/*
 * Carries an int Data value alongside a code, a message and an extra string, and is created only
 * with all four values at once.
 */
package com.welvitro.qingkegongyu.beans;

public class SimpleBean {

    private int Data;
    private int Code;
    private String Message;
    private String Value;

    public int getData() {
        return Data;
    }

    public void setData(int data) {
        Data = data;
    }

    public int getCode() {
        return Code;
    }

    public void setCode(int code) {
        Code = code;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public String getValue() {
        return Value;
    }

    public void setValue(String value) {
        Value = value;
    }

    /**
     * Declaring this constructor removes Java's implicit no-arg one, so every new instance must
     * supply all four fields.
     */
    public SimpleBean(int data, int code, String message, String value) {
        Data = data;
        Code = code;
        Message = message;
        Value = value;
    }

    @Override
    public String toString() {
        // Wraps strings in single quotes and leaves numbers bare. For example, new SimpleBean(1,
        // 0, "ok", null) prints SimpleBean{Data=1, Code=0, Message='ok', Value='null'}.
        return "SimpleBean{" +
                "Data=" + Data +
                ", Code=" + Code +
                ", Message='" + Message + '\'' +
                ", Value='" + Value + '\'' +
                '}';
    }
}
