/*
 * Declares interfaces for one wash by id: Model fetches its WashDetailBean and its WashTypes,
 * Presenter loads each by id, and View2 shows detail and type entries and inherits Finishable.
 */
package com.welvitro.qingkegongyu.contracts;

import com.welvitro.qingkegongyu.beans.WashDetailBean;
import com.welvitro.qingkegongyu.beans.WashTypes;
import com.welvitro.qingkegongyu.callbacks.Finishable;

import java.util.List;

import retrofit2.Callback;

public class  WashDetailContract {
    public interface Presenter{
        void loadDetail(int id);
        void loadTypes(int id);
    }
    public interface Model{
        void getWashDetail(int id,Callback<WashDetailBean> callback);
        void getWashTypes(int id,Callback<WashTypes> callback);
    }
    public interface View2 extends Finishable {
        void showDetail(WashDetailBean.DataBean dataBean);
        void showTypes(List<WashTypes.DataBean> dataBeans);
    }
}
