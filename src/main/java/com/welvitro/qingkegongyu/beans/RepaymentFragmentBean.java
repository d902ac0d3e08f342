/*
 * Extends SerializableModel with a private list of Data, a non-static inner class with no members,
 * and declares no accessors.
 */
package com.welvitro.qingkegongyu.beans;

import com.welvitro.qingkegongyu.SerializableModel;

import java.util.List;

public class RepaymentFragmentBean extends SerializableModel {

    private List<Data> mDatas;

    public class Data {
    }
}
