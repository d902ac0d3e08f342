/*
 * Declares a View2 that supplies share title, content and URL and runs a prepared Umeng
 * ShareAction, plus a presenter with init and onAttach hooks and an empty Model.
 */
package com.welvitro.qingkegongyu.contracts;

import com.welvitro.qingkegongyu.callbacks.Finishable;
import com.welvitro.qingkegongyu.callbacks.SwitchListener;

import com.umeng.socialize.ShareAction;

public class ShareContract {
    public interface View2 extends BaseContract.ContentView, SwitchListener, Finishable {
        String getShareTitle();
        String getContent();
        String getUrl();
        void share(ShareAction shareAction);
    }
    public interface SharePresenter {
        void init();
        void onAttach();
    }
    public interface ContractModel extends BaseContract.Model{

    }
}
