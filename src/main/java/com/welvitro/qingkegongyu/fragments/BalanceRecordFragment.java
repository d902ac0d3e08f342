/*
 * Lists a room's balance records in a refreshable list with a load-more footer. onCreateView sets
 * up refresh, binds views, builds the presenter and adapters, then reads roomId from the
 * arguments. The presenter is asked for records only from onRefresh and onLogin, and both pass
 * roomId. Results come back through onSuccess, which fills the adapter, and through setCount,
 * which sets visibility.
 */
package com.welvitro.qingkegongyu.fragments;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.welvitro.qingkegongyu.BaseFragment;
import com.welvitro.qingkegongyu.R;
import com.welvitro.qingkegongyu.adapters.BalanceRecordAdapter;
import com.welvitro.qingkegongyu.contracts.ListContract;
import com.welvitro.qingkegongyu.presenter.BalanceRecordPresenterImpl;

/**
 * 余额的记录
 */
public class BalanceRecordFragment extends BaseFragment implements BaseFragment.FragmentCallback, ListContract.CountView {

    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @Bind(R.id.LoginResultView)
    RelativeLayout mLoginResultView;

    private BalanceRecordPresenterImpl presenter;
    private BalanceRecordAdapter adapter;
    private RecyclerAdapterWithHF headerFooterAdapter;
    private View loadMoreView;
    /**
     * Stays null when no arguments were given, and is then passed to the presenter as is.
     */
    private String roomId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_balance_record, container, false);
        initRefreshView(view, R.id.PullToRefreshView, this);
        ButterKnife.bind(this, view);
        // initView must follow bind, because it uses mRecyclerView.
        initView();

        Bundle arguments = getArguments();
        if (arguments != null) {
            roomId = arguments.getString("roomId");
        }


        return view;
    }

    private void initView() {
        presenter = new BalanceRecordPresenterImpl(getActivity(),this);
        adapter = new BalanceRecordAdapter(getActivity());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        headerFooterAdapter = new RecyclerAdapterWithHF(adapter);
        loadMoreView = LayoutInflater.from(getContext()).inflate(R.layout.load_more, null);
        headerFooterAdapter.c(loadMoreView);
        mRecyclerView.setAdapter(headerFooterAdapter);
        initLoginAnimation(true,loadMoreView);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        startRefresh();
    }

    @Override
    public void onSuccess(Object data) {
        adapter.setData(data);
    }

    @Override
    public void setCount(int visibility) {
        // The null check covers calls that arrive after unbind has cleared the field. loadMoreView
        // is not a bound view, so it stays set.
        if (mLoginResultView != null) {
            mLoginResultView.setVisibility(visibility);
        }

        if (visibility == View.GONE) {
            loadMoreView.setVisibility(View.VISIBLE);
        } else {
            loadMoreView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLogin() {
        // Differs from onRefresh only in the second argument: -1 here and 1 there.
        presenter.loadRecords(roomId,-1);
    }

    @Override
    public void onRefresh() {
        presenter.loadRecords(roomId,1);
    }
}
