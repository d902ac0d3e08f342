/*
 * Standalone View, Presenter and Model interfaces that do not extend BaseContract: each of the
 * four presenter methods takes a JSON string, pushServe takes a url, a Retrofit callback and the
 * JSON, and pushSuccess reports back to the view.
 */
package com.welvitro.qingkegongyu.contract;

import okhttp3.ResponseBody;

import retrofit2.Callback;

public class WeiXiuContract {

    public interface Model {
        void pushServe(String url, Callback<ResponseBody> callback, String json);
    }

    public interface View {
        void pushSuccess();
    }

    public interface Presenter  {
        void pushWeiXiu(String json);
        void pushClean(String json);
        void pushTouSu(String json);
        void pushHuanFang(String json);
    }
}
