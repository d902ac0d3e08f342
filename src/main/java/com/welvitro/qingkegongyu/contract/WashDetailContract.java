package com.welvitro.qingkegongyu.contract;

import com.welvitro.qingkegongyu.beans.UseingWash;
import com.welvitro.qingkegongyu.beans.WashDetailBean;
import com.welvitro.qingkegongyu.beans.WashTypes;

import java.util.List;

/**
 * One washer: its detail and programs, paid by WeChat or balance; refreshData looks for the
 * tenant's running wash.
 */
public class WashDetailContract {

    public interface WashDetailView {
        void showWashDetail(WashDetailBean.DataBean dataBean);

        void showWashTypes(List<WashTypes.DataBean> dataBeen);

        void onWashStarted(UseingWash useingWash);

        /**
         * Called as payment begins, before onPayResult.
         */
        void onPayStart();

        /**
         * Takes only a refund flag; no other payment outcome is passed.
         */
        void onPayResult(boolean isRefund);
    }

    public interface WashDetailPresenter {
        void refreshData();

        void loadWashDetail(int id);

        void loadWashTypes(int id);

        void payByWechat(int laid, int mocode, String moOrder);

        /**
         * Balance payment also needs a password; the other three arguments are the same as for
         * WeChat payment.
         */
        void payByBalance(int laid, int mocode, String moOrder, String password);
    }
}
