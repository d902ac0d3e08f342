/*
 * Holds a response whose Data is typed only as Object and is null until set, so callers must check
 * its runtime type and cast it before use.
 */
package com.welvitro.qingkegongyu.beans;

public class SimpleBean2 {

    private Object Data;
    private int Code;
    private String Message;

    public Object getData() {
        return Data;
    }

    public void setData(Object Data) {
        this.Data = Data;
    }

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
}
