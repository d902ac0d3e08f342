/*
 * Screen that receives the floor list and the per-floor washer list from WashListPresenter's
 * completion handlers; either argument may be null.
 */
package com.welvitro.qingkegongyu.wash.views;

import com.welvitro.qingkegongyu.beans.WashFloorBean;
import com.welvitro.qingkegongyu.beans.WashesBean;

import java.util.ArrayList;
import java.util.List;

public interface WashListView extends BaseView{
    void showWashes(List<WashesBean.DataBean> beans);

    void showFloors(ArrayList<WashFloorBean.DataBean> data);
}
