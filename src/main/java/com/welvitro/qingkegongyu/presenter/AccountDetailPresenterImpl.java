/*
 * Loads account detail rows page by page through an AccountModelImpl and accumulates them in one
 * list that is handed to the view. The constructor calls showProgress, which resets the state and
 * binds the model to this presenter as its DataView. onLoad starts a request, and the model later
 * reports back through onData. onData ends the refresh, switches the empty indicator through
 * onRemove, and then either appends the rows or shows a toast. The accumulated list is shared by
 * both methods and lasts until page 0 is loaded again or showProgress runs again.
 */
package com.welvitro.qingkegongyu.presenter;

import android.content.Context;
import android.view.View;

import com.welvitro.qingkegongyu.R;
import com.welvitro.qingkegongyu.api.AccountModelImpl;
import com.welvitro.qingkegongyu.beans.AccountDetailBean;
import com.welvitro.qingkegongyu.contracts.BaseContract;
import com.welvitro.qingkegongyu.contracts.RoomContract;
import com.welvitro.qingkegongyu.tools.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class AccountDetailPresenterImpl implements RoomContract.Presenter,
        BaseContract.DataView {
    private Context context;
    private RoomContract.RemoveView view;
    private RoomContract.SelectView model;

    private List<AccountDetailBean.DataBean> accountDetails;
    private int page = 0;

    public AccountDetailPresenterImpl(Context context, RoomContract.RemoveView view) {
        this.context = context;
        this.view = view;
        showProgress();
    }

    /**
     * 初始化列表和数据模型
     */
    @Override
    public void showProgress() {
        // Acts as the initializer rather than a progress display: the constructor calls it, and
        // any later call throws away the loaded rows and the old model.
        page = 0;
        accountDetails = new ArrayList<>();
        model = new AccountModelImpl(context, this);
    }

    @Override
    public void hideProgress() {

    }

    //数据刷新
    @Override
    public void onLoad(int p) {
        // Page 0 means a fresh load, so the old rows are cleared first and replaced rather than
        // appended to; after pages 0 and 1 of 10 rows each, loading 0 drops all 20 rows before the
        // new 10 arrive.
        if (p == 0) {
            accountDetails.clear();
        }
        view.onNoMoreData();
        model.onSelect(p);
    }


    @Override
    public void onData(Object bean) {
        // The refresh is ended on every callback, including a null result, so the view's refresh
        // state never stays stuck.
        view.onRefreshFinished();
        // A null bean is treated as a network failure: the indicator is shown and the
        // InternetError string is toasted.
        if (bean == null) {
            view.onRemove(View.VISIBLE);
            ToastUtils.show(context, context.getResources().getString(R.string.InternetError));
        } else {
            view.onRemove(View.GONE);
            AccountDetailBean detailBean = (AccountDetailBean) bean;
            if (detailBean.getCode() == 1) {
                List<AccountDetailBean.DataBean> data = detailBean.getData();
                // The field page is set only in showProgress, so this test does not use the p
                // passed to onLoad; an empty first load shows the indicator, while an empty reply
                // with rows already held only shows a toast.
                if (data.size() == 0 && page == 0) {
                    if (accountDetails.size() == 0) {
                        view.onRemove(View.VISIBLE);
                    } else {
                        ToastUtils.show(context, "暂无更多数据");
                    }
                } else {
                    // The view always receives the whole accumulated list, not just the new page.
                    accountDetails.addAll(data);
                    view.onResult(accountDetails);
                }
            } else {
                // Any code other than 1 shows the server's message and leaves the list unchanged.
                ToastUtils.show(context, detailBean.getMessage());
            }
        }
    }
}
