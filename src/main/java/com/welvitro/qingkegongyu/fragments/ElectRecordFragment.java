/*
 * Shows a room's records in a vertical list wrapped by a header/footer adapter with a load-more
 * footer. The views are built first, then the room id is read from the arguments and the presenter
 * is initialised. Loads go through onLogin and onRefresh with that room id, results arrive in
 * onSuccess, and setCount toggles the result overlay against the footer. Each resume starts a
 * refresh, and destroying the view detaches the presenter before unbinding.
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
import com.welvitro.qingkegongyu.adapters.ElectRecordAdapter;
import com.welvitro.qingkegongyu.contracts.CountContract;
import com.welvitro.qingkegongyu.presenter.ElectRecordPresenterImpl;

/**
 * @fileName: ElectRecordFragment.java
 */
public class ElectRecordFragment extends BaseFragment implements BaseFragment.FragmentCallback,CountContract.View2{

    private String roomId;
    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.LoginResultView)
    RelativeLayout mLoginResultView;
    private ElectRecordPresenterImpl presenter;
    private ElectRecordAdapter adapter;
    private RecyclerAdapterWithHF headerFooterAdapter;
    private View loadMoreView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View view = inflater.inflate(R.layout.fragment_elect_record, container, false);
        initRefreshView(view,R.id.PullToRefreshView,this);
        ButterKnife.bind(this, view);
        initViews();

        Bundle arguments = getArguments();
        // Without arguments, roomId stays null, and later load calls receive that null.
        if (null != arguments)
            roomId = arguments.getString("roomId");
        // The presenter only exists once initViews has run, so init must come after it.
        presenter.init();
        return view;
    }

    private void initViews() {
        presenter = new ElectRecordPresenterImpl(getActivity(),this);
        adapter=new ElectRecordAdapter(getActivity());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        headerFooterAdapter = new RecyclerAdapterWithHF(adapter);
        // The footer is inflated with no parent and kept in a field because setCount later toggles
        // its visibility directly.
        loadMoreView = LayoutInflater.from(getContext()).inflate(R.layout.load_more, null);
        headerFooterAdapter.c(loadMoreView);
        mRecyclerView.setAdapter(headerFooterAdapter);
        initLoginAnimation(true,loadMoreView);
    }

    @Override
    public void onResume() {
        super.onResume();
        startRefresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.onDetach();
        ButterKnife.unbind(this);
    }




    @Override
    public void onSuccess(Object obj) {
        // Unbind nulls mRecyclerView, so results that arrive after onDestroyView are dropped
        // instead of reaching the adapter of a dead view.
        if (null != mRecyclerView) {
            adapter.setData(obj);
        }
    }

    @Override
    public void onLogin() {
        presenter.loadRecords(roomId,-1);
    }

    @Override
    public void onRefresh() {
        presenter.loadRecords(roomId,1);
    }

    @Override
    public void setCount(int count) {
        if (mLoginResultView!=null){
            // count is applied as a View visibility constant. GONE hides the overlay and shows the
            // footer, while VISIBLE or INVISIBLE shows or hides the overlay and removes the
            // footer.
            mLoginResultView.setVisibility(count);
        }
        if (mRecyclerView!=null){
            // the load-more footer is shown only while the result view is hidden
            if (count== View.GONE){
                loadMoreView.setVisibility(View.VISIBLE);
            }else {
                loadMoreView.setVisibility(View.GONE);
            }
        }

    }
}
