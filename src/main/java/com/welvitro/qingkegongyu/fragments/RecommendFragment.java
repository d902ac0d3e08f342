/*
 * Shows a list of rental houses under a title bar that fades from translucent to opaque as the
 * list scrolls. onCreateView sets up pull-to-refresh, binds views, creates a banner presenter and
 * a rent-house presenter, then builds the list. Each onResume resets the scroll count and starts a
 * refresh, and onRefresh asks both presenters to reload. Rent-house data comes in through
 * showRentHouses and setLoading, and item taps go back to the rent-house presenter through
 * selectPosition.
 */
package com.welvitro.qingkegongyu.fragments;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.welvitro.qingkegongyu.BaseFragment;
import com.welvitro.qingkegongyu.R;
import com.welvitro.qingkegongyu.adapters.RvRentHouseAdapter;
import com.welvitro.qingkegongyu.contracts.RentHouseContracts;
import com.welvitro.qingkegongyu.contracts.SelectContract;
import com.welvitro.qingkegongyu.beans.RentHousesBean;
import com.welvitro.qingkegongyu.editViews.LoginResultView;
import com.welvitro.qingkegongyu.editViews.TitleLayout;
import com.welvitro.qingkegongyu.presenter.BannerPresenterImpl;
import com.welvitro.qingkegongyu.presenter.RentHousePresenterImpl;
import com.welvitro.qingkegongyu.tools.CommonTools;

import java.util.ArrayList;
import java.util.List;

public class RecommendFragment extends BaseFragment implements
        BaseFragment.FragmentCallback,
        RentHouseContracts.RentHouseModel,
        SelectContract.View2{

    private static final String TAG = "RecommendFragment";
    private BannerPresenterImpl recommendPresenter;
    private RentHouseContracts.RentHouseView rentHousePresenter;
    @Bind(R.id.rv_rent_houses)
    RecyclerView mRvRentHouses;

    /**
     * Starts empty when handed to the adapter; later data goes in through the adapter's setData.
     */
    private List<RentHousesBean.RentHouse> rentHouses = new ArrayList<>();
    private RvRentHouseAdapter rentHouseAdapter;
    private RecyclerAdapterWithHF headerFooterAdapter;
    @Bind(R.id.LoginResultView)
    LoginResultView mLoginResultView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup view, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_recommend, view, false);
        super.initRefreshView(rootView,R.id.pull_to_refresh,this);
        ButterKnife.bind(this, rootView);
        initPresenters();
        initView();
        return rootView;
    }

    @Override
    public void onDestroyView(){
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
    @Override
    public void onResume() {
        super.onResume();
        // The scrolled-pixel count restarts at each resume, so the title fade is measured from
        // zero again.
        scrollDistance = 0;
        startRefresh();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        rentHousePresenter = null;
        recommendPresenter = null;
    }
    @Override
    public void onDetach() {
        super.onDetach();
    }
    @Bind(R.id.steward_title)
    TitleLayout mStewardTitle;
    /**
     * Computed in initView by CommonTools.dp2px from 210. It is the divisor that turns the
     * scrolled distance into a fade fraction.
     */
    private int titleTriggerHeight; //触发title变色的滚动距离
    private int scrollDistance = 0; //累计的滚动距离

    private void initView() {
        mStewardTitle.setCenterContent("示例之家");
        // The title starts with colour alpha 0 and the translucent style, matching a list at its
        // top.
        mStewardTitle.setTitleColorAlpha(0);
        mStewardTitle.setTranslucentStyle();
        titleTriggerHeight = CommonTools.dp2px(getActivity(), 210);
        mStewardTitle.setLeftVisable(View.INVISIBLE);
        mRvRentHouses.setLayoutManager(new LinearLayoutManager(getActivity()));
        rentHouseAdapter = new RvRentHouseAdapter(getActivity(), rentHouses);
        headerFooterAdapter = new RecyclerAdapterWithHF(rentHouseAdapter);
        headerFooterAdapter.c(LayoutInflater.from(getContext()).inflate(R.layout.layout_bottom_footer, null));
        mRvRentHouses.setAdapter(headerFooterAdapter);
        headerFooterAdapter.setOnItemClickListener(new RecyclerAdapterWithHF.OnItemClickListener() {

            @Override
            public void onItemClick(RecyclerAdapterWithHF adapter, RecyclerView.ViewHolder vh, int position) {
                rentHousePresenter.selectPosition(position-1);
            }
        });
        mRvRentHouses.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager ll = (LinearLayoutManager) recyclerView.getLayoutManager();
                scrollDistance = scrollDistance+dy;
                //如果当前滚动的距离小于等于滚动的临界点，根据滚动距离更改title颜色
                if (Math.min(scrollDistance, scrollDistance - dy) <= titleTriggerHeight) {
                    // With a trigger of 630 px and 315 px scrolled, alpha is 0.5 and the title
                    // colour alpha is 90; the top of the range is 180. Once the trigger is passed,
                    // later steps skip this block and the title keeps its last state.
                    float alpha = Math.min(1f, (float) scrollDistance / (float) (titleTriggerHeight));
                    mStewardTitle.setTitleColorAlpha(180 * alpha);
                    if (alpha == 1) {
                        mStewardTitle.setOpaqueStyle();
                    } else {
                        mStewardTitle.setTranslucentStyle();
                    }
                }
                // The top edge of the first child stands for the list position. An empty list
                // counts as top 0, which passes setIsRefresh(false) just as at the top.
                int currentTop = recyclerView != null && recyclerView.getChildCount() != 0 ? recyclerView.getChildAt(0).getTop() : 0;
                if (refreshView!=null) {
                    if (currentTop == 0) {
                        refreshView.setIsRefresh(false);
                    } else {
                        refreshView.setIsRefresh(true);
                    }
                }
            }
        });
    }


    private void initPresenters() {
        recommendPresenter = new BannerPresenterImpl(this);
        rentHousePresenter = new RentHousePresenterImpl(this, getActivity());
    }

    @Override
    public void showList(List list) {

    }

    @Override
    public void showRentHouses(List<RentHousesBean.RentHouse> rentHouses) {
        rentHouseAdapter.setData(rentHouses);
    }

    @Override
    public void setLoading(boolean isTrue) {
        // setLoading(true) also swaps in a single placeholder entry with id -1; false leaves the
        // current list in place.
        if (mLoginResultView != null) mLoginResultView.setResultDisplay(isTrue);
        if (isTrue) {
            List<RentHousesBean.RentHouse> tempRentHouses = new ArrayList<>();
            RentHousesBean.RentHouse rentHouse = new RentHousesBean.RentHouse();
            rentHouse.setId(-1);
            tempRentHouses.add(rentHouse);
            rentHouseAdapter.setData(tempRentHouses);
        }

    }

    @Override
    public boolean hasMore() {
        // Without a result view, the answer is false.
        return mLoginResultView != null ? mLoginResultView.isResultDisplay() : false;
    }

    @Override
    public void onLogin() {
        Log.d(TAG, "getData: ");
    }

    @Override
    public void onRefresh() {
        // A pull or startRefresh reloads the banner presenter and the rent-house presenter
        // together.
        recommendPresenter.onAction();
        rentHousePresenter.reload();
    }
}
