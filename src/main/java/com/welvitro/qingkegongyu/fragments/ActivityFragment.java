/*
 * Shows a pull-to-refresh list of activity entries and opens the chosen entry's page with the
 * user's token added to its address. onCreateView sets up refresh, binds views, builds the
 * presenter and adapters, then registers the fragment as the adapter's click listener. Every
 * resume starts a refresh. The presenter delivers the list through onSuccess, which feeds the
 * adapter and also keeps the list so clicks can index into it. setVisible and isShowing drive the
 * result view and still work once that view is gone.
 */
package com.welvitro.qingkegongyu.fragments;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.welvitro.qingkegongyu.BaseFragment;
import com.welvitro.qingkegongyu.R;
import com.welvitro.qingkegongyu.activities.my.FriendActivity;
import com.welvitro.qingkegongyu.adapters.ActivityFramgentAdapter;
import com.welvitro.qingkegongyu.adapters.BaseRecyclerViewAdapter;
import com.welvitro.qingkegongyu.contracts.UserContract;
import com.welvitro.qingkegongyu.beans.ActivityFramgentBean;
import com.welvitro.qingkegongyu.editViews.LoginResultView;
import com.welvitro.qingkegongyu.callback.PlayerControl;
import com.welvitro.qingkegongyu.presenter.ActivityPresenterImpl;
import com.welvitro.qingkegongyu.tools.CommonTools;

import java.util.List;

/**
 * 更多 活动的 fragment
 */
public class ActivityFragment extends BaseFragment
        implements BaseFragment.FragmentCallback,
        BaseRecyclerViewAdapter.OnItemClickListener,
        UserContract.View2,
        PlayerControl {

    @Bind(R.id.activity_items)
    RecyclerView mActivityItems;

    @Bind(R.id.LoginResultView)
    LoginResultView mResultView;

    private RecyclerAdapterWithHF headerFooterAdapter;
    private UserContract.StateView presenter;
    private ActivityFramgentAdapter adapter;
    /**
     * Same list handed to the adapter, so an adapter position indexes it directly; it is null
     * until onSuccess has run.
     */
    private List<ActivityFramgentBean.DataListBean> items;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_activity, container, false);
        super.initRefreshView(view, R.id.PullToRefreshView,this);
        ButterKnife.bind(this, view);
        // close must follow ButterKnife.bind because it uses mActivityItems. showError2 must
        // follow close because it needs the adapter that close creates.
        close();
        showError2();
        return view;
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
    public void onSuccess(Object obj) {
        items = (List<ActivityFramgentBean.DataListBean>) obj;
        adapter.setData(items);

    }

    @Override
    public void close() {
        presenter = new ActivityPresenterImpl(getActivity(), this);
        mActivityItems.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        adapter = new ActivityFramgentAdapter(getActivity());
        mActivityItems.setAdapter(adapter);

        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_bottom_footer, null);
        headerFooterAdapter = new RecyclerAdapterWithHF(adapter);
        headerFooterAdapter.c(view);
        mActivityItems.setAdapter(headerFooterAdapter);
    }

    @Override
    public void showError2() {
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick2(View view, int position) {
        ActivityFramgentBean.DataListBean bean = items.get(position);
        String url = bean.getUrl();
        // An address that already contains istoken gets the parameters joined with &, and only
        // when presenter.isChecked() returns true. Any other address starts a query with ?. For
        // example, with token T, an address with no query becomes
        // address?frompage=android&token=T.
        boolean istoken = url.contains("istoken");
        String token = CommonTools.getToken(getContext());
        if (istoken) {
            if (!presenter.isChecked()) {
                return;
            }
            url += "&frompage=android&token=" + token;
        } else {
            url += "?frompage=android&token=" + token;
        }
        // 跳到更多活动h5页面
        FriendActivity.start(getActivity(),url,bean);
    }

    @Override
    public void setVisible(boolean b) {
        // mResultView is null once ButterKnife.unbind has run in onDestroyView, so after that
        // these calls do nothing or report false.
        if (mResultView != null) {
            mResultView.setResultDisplay(b);
        }
    }

    @Override
    public boolean isShowing() {
        if (mResultView != null) {
            return mResultView.isResultDisplay();
        }
        return false;
    }

    @Override
    public void onLogin() {

    }

    @Override
    public void onRefresh() {
        presenter.hideProgress();
    }

}
