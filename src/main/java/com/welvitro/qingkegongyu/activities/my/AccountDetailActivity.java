/*
 * Lists account detail entries in a RecyclerView with pull-to-refresh and a load-more footer.
 * close() is called once from onCreate after binding. It creates the presenter, wraps the
 * AccountDetailAdapter in a header/footer adapter that holds the inflated footer view, and starts
 * a refresh. Refresh asks the presenter for index 0, while load-more passes pageIndex. Results
 * come back through onResult, which replaces the adapter's data and records the list size.
 * onRemove switches between the result view and the list.
 */
package com.welvitro.qingkegongyu.activities.my;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.welvitro.qingkegongyu.BaseActivity;
import com.welvitro.qingkegongyu.BaseFragment;
import com.welvitro.qingkegongyu.R;
import com.welvitro.qingkegongyu.adapters.AccountDetailAdapter;
import com.welvitro.qingkegongyu.contracts.RoomContract;
import com.welvitro.qingkegongyu.editViews.TitleLayout;
import com.welvitro.qingkegongyu.presenter.AccountDetailPresenterImpl;

import java.util.List;

/**
 * 账户详情
 */
public class AccountDetailActivity extends BaseActivity implements BaseFragment.FragmentCallback, RoomContract.RemoveView {
    @Bind(R.id.account_details)
    RecyclerView mAccountDetails;
    @Bind(R.id.TitleLayout)
    TitleLayout mTitleLayout;
    @Bind(R.id.loginResultView)
    RelativeLayout mLoginResult;
    private RoomContract.Presenter presenter8;
    /**
     * Size of the last list delivered to onResult; passed to the presenter on load-more and reset
     * to 0 in onDestroy.
     */
    private int pageIndex = 0;
    private AccountDetailAdapter accountDetailAdapter;
    private RecyclerAdapterWithHF recyclerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_detail);
        ButterKnife.bind(this);
        close();
    }


    private void close() {
        initRefreshView(R.id.PullToRefreshView);
        View footerView = LayoutInflater.from(this).inflate(R.layout.load_more, null);
        initLoginAnimation(true, footerView);
        // The activity is passed twice, once as Context and once as the view that receives
        // onResult and onRemove.
        presenter8 = new AccountDetailPresenterImpl(this, this);
        mAccountDetails.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        accountDetailAdapter = new AccountDetailAdapter(this);
        recyclerAdapter = new RecyclerAdapterWithHF(accountDetailAdapter);
        recyclerAdapter.c(footerView);
        mAccountDetails.setAdapter(recyclerAdapter);
        // Refresh starts last because results are handed to accountDetailAdapter, which must
        // already exist.
        startRefresh();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        pageIndex = 0;
    }

    @Override
    public void onResult(Object object) {
        // The result must be a List, or the cast throws; e.g. a delivery of 10 entries sets
        // pageIndex to 10, so the next load-more calls onLoad(10).
        pageIndex = ((List) object).size();
        accountDetailAdapter.setData(object);
    }


    @Override
    public void onRemove(int visibility) {
        if (mLoginResult != null)
            mLoginResult.setVisibility(visibility);
        if (mAccountDetails != null) {
            if (visibility == View.GONE)
                mAccountDetails.setVisibility(View.VISIBLE);
            else
                mAccountDetails.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLogin() {
        // Load-more uses the current pageIndex, whereas onRefresh below always restarts from 0.
        presenter8.onLoad(pageIndex);
    }

    @Override
    public void onRefresh() {
        presenter8.onLoad(0);
    }

}
