/*
 * Splits the activities screen into model, presenter and view. The model hands back a raw
 * ResponseBody, not a parsed bean, while the view's updata takes ActivityFramgentBean.DataListBean
 * items, so the body must be parsed before updata is called.
 */
package com.welvitro.qingkegongyu.contract;

import com.welvitro.qingkegongyu.beans.ActivityFramgentBean;
import com.welvitro.qingkegongyu.costomInterface.DisplayResultInterface;
import com.welvitro.qingkegongyu.costomInterface.LoginAnim;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Callback;

/**
 * Activities list: the model fetches the raw list, the view shows it or the empty result.
 */
public class ActivityFragmentContract {
    public interface View extends BaseContract.View, LoginAnim, DisplayResultInterface {
        void updata(List<ActivityFramgentBean.DataListBean> list);

        boolean isResultDisplay(boolean display);
    }

    public interface Presenter extends BaseContract.Presenter {
        void init();

        void getData();
    }

    public interface Model extends BaseContract.Model {
        void getData(Callback<ResponseBody> callback);
    }
}
