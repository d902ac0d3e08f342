/*
 * Declares repayment. The model's methods return nothing and take no callback, so their results
 * reach the presenter only through DataCallBack, which the presenter extends. The view is driven
 * by many single-value setters and by updata with RepaymentBean items.
 */
package com.welvitro.qingkegongyu.contract;

import com.welvitro.qingkegongyu.beans.RepayIdBean;
import com.welvitro.qingkegongyu.beans.RepaymentBean;
import com.welvitro.qingkegongyu.costomInterface.LoginAnim;

import java.util.List;

/**
 * Repayment: the model reports the schedule and the pay record through DataCallBack.
 */
public class RepaymentContract {
    public interface View extends BaseContract.View, LoginAnim {
        void setBottomMoney(String money);

        void notifyData();

        void setActivityShow();

        boolean getIsDisplay();

        void load(boolean show);

        void setCurrentMoney(String money);

        void setInstallment(String installment);

        void setDate(String date);

        void updata(List<RepaymentBean.DataBean> data);
    }

    public interface DataCallBack {
        /**
         * Untyped, so the receiver must cast it to whatever the model sent.
         */
        void data(Object data);

        void repayCallBack(RepayIdBean.DataBean dataBean);
    }

    public interface Presenter extends BaseContract.Presenter, DataCallBack {
        void init();

        void getData();

        void chooseOnClick(int position);

        void repayment();

        boolean isLogin();
    }

    public interface Model extends BaseContract.Model {
        void getData();

        void upload(String roomId, String period, String allPeriods);

        /**
         * The first two parameters have the types of the payrecordid and amount in
         * RepayIdBean.DataBean, and the periods come as one String.
         */
        void getWXOrder(int payrecordid, double amountSun, String periodSum);
    }
}
