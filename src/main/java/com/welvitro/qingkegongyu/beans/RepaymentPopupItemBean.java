/*
 * Holds a display name and a selected flag for one popup entry; both come from the constructor and
 * can be replaced later through setName and setSelect, with no no-argument constructor declared.
 */
package com.welvitro.qingkegongyu.beans;

import com.welvitro.qingkegongyu.SerializableModel;

public class RepaymentPopupItemBean extends SerializableModel {
    private String mName;
    private boolean isSelect;

    public RepaymentPopupItemBean(String name, boolean isSelect) {
        mName = name;
        this.isSelect = isSelect;
    }

    public boolean isSelect() {

        return isSelect;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
