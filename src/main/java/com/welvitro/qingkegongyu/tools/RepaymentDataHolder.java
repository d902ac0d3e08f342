package com.welvitro.qingkegongyu.tools;

import android.view.View;

import com.welvitro.qingkegongyu.adapters.RepaymentAdapter;
import com.welvitro.qingkegongyu.beans.RepaymentBean;

import java.util.List;

/**
 * What the repayment tab shows per rented room, index-aligned: the room's data, its page and the
 * adapter of the page's list.
 */
public class RepaymentDataHolder {

    /**
     * The three lists must match in size and order, index i of each being the same room; the
     * setters do not check this.
     */
    private List<RepaymentBean.DataBean> dataBeans;
    private List<View> views;
    private List<RepaymentAdapter> adapters;

    public List<RepaymentBean.DataBean> getDataBeans() {
        return dataBeans;
    }

    public void setDataBeans(List<RepaymentBean.DataBean> dataBeans) {
        this.dataBeans = dataBeans;
    }

    public List<View> getViews() {
        return views;
    }

    public void setViews(List<View> views) {
        this.views = views;
    }

    public List<RepaymentAdapter> getAdapters() {
        return adapters;
    }

    public void setAdapters(List<RepaymentAdapter> adapters) {
        this.adapters = adapters;
    }
}
