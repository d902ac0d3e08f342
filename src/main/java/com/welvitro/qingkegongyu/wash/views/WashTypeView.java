/*
 * Screen for wash programs; besides showing them, it reports which one is selected, hides the
 * loader and finishes itself.
 */
package com.welvitro.qingkegongyu.wash.views;

import com.welvitro.qingkegongyu.beans.WashTypes;

import java.util.List;

public interface WashTypeView extends BaseView{
    void showWashTypes(List<WashTypes.DataBean> types);
    int getSelectedIndex();
    void finish();
    void hideLoading();
}
