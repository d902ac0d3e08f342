/*
 * Withdrawal history list: close() sets up pull-to-refresh, a RecyclerView whose adapter is
 * wrapped to carry a load-more footer, and the presenter, then starts a refresh. Each refresh
 * calls presenter.onSelect(0). Results come back through onResult into the adapter, and showResult
 * toggles the result view against the footer.
 */
package com.welvitro.qingkegongyu.activities.my;

import android.content.Context;
import android.content.Intent;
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
import com.welvitro.qingkegongyu.adapters.CashHistoryAdapter;
import com.welvitro.qingkegongyu.callback.PlayerControl;
import com.welvitro.qingkegongyu.contracts.FeedbackContract;
import com.welvitro.qingkegongyu.editViews.TitleLayout;
import com.welvitro.qingkegongyu.presenter.CashHistoryPresenterImpl;

/**
 * 提现记录
 */
public class CashHistoryActivity extends BaseActivity implements BaseFragment.FragmentCallback, FeedbackContract.View2, PlayerControl {
    @Bind(R.id.TitleLayout)
    TitleLayout mTitleLayout;
    @Bind(R.id.items)
    RecyclerView mItems;
    @Bind(R.id.loginResultView)
    RelativeLayout loginResult;
    /**
     * Created in close() before startRefresh, so it exists by the time refreshes reach onRefresh.
     */
    private FeedbackContract.Presenter presenter;
    private CashHistoryAdapter historyAdapter;
    private RecyclerAdapterWithHF headerFooterAdapter;
    /**
     * Footer inflated without a parent; it is also passed to initLoginAnimation.
     */
    private View loadMoreView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash_history);
        ButterKnife.bind(this);
        close();
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, CashHistoryActivity.class));
    }

    @Override
    public void close() {
        initRefreshView(R.id.PullToRefreshView);
        loadMoreView = LayoutInflater.from(this).inflate(R.layout.load_more, null);
        initLoginAnimation(true, loadMoreView);
        presenter = new CashHistoryPresenterImpl(this, this);
        mItems.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        historyAdapter = new CashHistoryAdapter(this);
        // The wrapper carries the footer around historyAdapter, and the list's adapter is the
        // wrapper; data still goes to historyAdapter.
        headerFooterAdapter = new RecyclerAdapterWithHF(historyAdapter);
        headerFooterAdapter.addFooter(loadMoreView);
        mItems.setAdapter(headerFooterAdapter);
        // Runs last, after the adapter is attached, so the first results land in a ready list.
        startRefresh();
    }

    @Override
    public void showError2() {
    }

    @Override
    public void onResult(Object object) {
        // mItems is null after unbind, so results arriving later are dropped.
        if (mItems != null) {
            mItems.setVisibility(View.VISIBLE);
            historyAdapter.setData(object);
        }

    }

    @Override
    public void showResult(int type) {
        if (loginResult != null) {
            loginResult.setVisibility(type);
        }
        if (mItems != null) {
            //结果视图隐藏时显示加载更多
            if (type == View.GONE || type == View.INVISIBLE) {
                loadMoreView.setVisibility(View.VISIBLE);
            } else {
                loadMoreView.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void onLogin() {
        presenter.hideProgress();
    }

    @Override
    public void onRefresh() {
        // Every refresh requests with 0.
        presenter.onSelect(0);
    }
}
