/*
 * Declares index-based interfaces: Presenter.onSelect takes a selected index, Model.postRepair
 * posts an index with a raw-body callback, and View2.showResult takes an int return code.
 */
package com.welvitro.qingkegongyu.contracts;

import okhttp3.ResponseBody;

import retrofit2.Callback;

public class FeedbackContract {
    public interface Presenter extends BaseContract.LoadingView{
        void onSelect(int selected);
    }
    public interface Model extends BaseContract.Model{
        void postRepair(int index,Callback<ResponseBody> callback);
    }
    public interface View2 extends BaseContract.ContentView{
        void showResult(int returnCode);
    }
}
