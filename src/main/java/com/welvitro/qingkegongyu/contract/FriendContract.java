package com.welvitro.qingkegongyu.contract;

import com.umeng.socialize.ShareAction;
import com.welvitro.qingkegongyu.costomInterface.DisplayResultInterface;

/**
 * Web page with sharing: the view shows the page or its empty result and opens the share board.
 */
public class FriendContract {
    public interface View extends BaseContract.View, DisplayResultInterface {
        /**
         * The presenter builds the ShareAction; the view only opens the share board with it.
         */
        void ShareUm(ShareAction shareAction);
    }

    public interface Presenter extends BaseContract.Presenter {
        void init();

        void getData();
    }

    public interface Model extends BaseContract.Model {

    }
}
