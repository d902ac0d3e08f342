/*
 * Shows the washing machines of one floor in a pull-to-refresh list, and opens a machine's use
 * screen or detail screen when a row is tapped. On creation it restores a cached location or
 * starts a one-shot AMap fix. It then asks the presenter for the floors and, when an agreement
 * room is stored, for that room's machines. The presenter answers through onFloorsLoaded,
 * showWashes, showWashesWithFloor and showUseingWash. The floor picked there, or chosen in
 * onActivityResult, becomes currentFloor, which onResume and refresh reload from.
 */
package com.welvitro.qingkegongyu.activities.my;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.loadmore.SwipeRefreshHelper;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.welvitro.qingkegongyu.BaseActivity;
import com.welvitro.qingkegongyu.R;
import com.welvitro.qingkegongyu.adapters.WashAdapter;
import com.welvitro.qingkegongyu.contract.WashContract;
import com.welvitro.qingkegongyu.beans.AgreementId;
import com.welvitro.qingkegongyu.beans.LocationBean;
import com.welvitro.qingkegongyu.beans.UseingWash;
import com.welvitro.qingkegongyu.beans.WashFloorBean;
import com.welvitro.qingkegongyu.beans.WashesBean;
import com.welvitro.qingkegongyu.editViews.LoginResultView;
import com.welvitro.qingkegongyu.editViews.TitleLayout;
import com.welvitro.qingkegongyu.presenter.WashPresenterImpl;
import com.welvitro.qingkegongyu.tools.LogUtils;
import com.welvitro.qingkegongyu.tools.SpHelper;
import com.welvitro.qingkegongyu.tools.ToastHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc   : 打开自动洗衣机
 * </pre>
 */

public class WashClothActivity extends BaseActivity implements WashContract.WashView {

    /**
     * Filled by ButterKnife.bind in onCreate. The layout must contain all four ids.
     */
    @Bind(R.id.title_wash_clothes) TitleLayout mTitleWashClose;
    @Bind(R.id.rv_washes) RecyclerView mRvWashes;
    @Bind(R.id.LoginResultView) LoginResultView mLoginResultView;
    @Bind(R.id.swipeRefreshLayout) SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Created in initData, which runs before initViews, so every listener set up in initViews can
     * reach it.
     */
    private WashContract.WashPresenter presenter;
    private WashAdapter washAdapter;

    private RecyclerAdapterWithHF headerAdapter;
    private SwipeRefreshHelper refreshLayout;
    /**
     * Created with the activity on the main thread, so the 100 ms delayed refresh and load-more
     * work runs there. onDestroy clears its queue.
     */
    private Handler handler = new Handler();
    /**
     * Last list passed to onFloorsLoaded. onActivityResult indexes into it with the chooser's
     * answer, and while it is null any choice is ignored.
     */
    private ArrayList<WashFloorBean.DataBean> floors;
    /**
     * Null until a floor with getIsmoren() equal to 1 arrives or one is chosen. While it is null,
     * onResume and refresh load no machines.
     */
    private WashFloorBean.DataBean currentFloor;
    private List<WashesBean.DataBean> washes;
    /**
     * Stored under "location_bean" through SpHelper and replaced by each successful fix.
     */
    LocationBean location;
    /**
     * True when the stored agreement room list is non-empty. onFloorsLoaded then leaves the
     * machine list to loadAgreementWashes instead of loading the default floor.
     */
    private boolean hasAgreementRoom;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Not activity_wash_cloth, which is the layout of ui.activity.WashClothActivity.
        setContentView(R.layout.activity_wash_list);
        // Views must be bound before initViews touches them.
        ButterKnife.bind(this);
        initData();
        initViews();
    }

    @Override protected void onResume() {
        super.onResume();
        // Reloads each time the screen returns, for example after UseingWashActivity closes. On
        // the first resume it does nothing if no floor is known yet.
        if (currentFloor != null) presenter.loadWashes(currentFloor.getId());
    }

    @Override protected void onPause() {
        super.onPause();
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // Drops pending delayed runnables, so none of them calls the presenter or touches views
        // after the activity is gone.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Plain startActivity with the given context and no extras.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, WashClothActivity.class));
    }

    /** 显示有使用的洗衣机 */

    @Override public void showUseingWash(UseingWash wash) {
        UseingWash.DataBean data = wash.getData();
        // A response without data opens nothing.
        if (data != null) {
            UseingWashActivity.launch(this, data.getId(), data.getMachineName(),
              data.getMachineOptioncodestr(), data.getMachinecode());
        }
    }

    private void initViews() {
        mTitleWashClose.setCenterContent("自动洗衣机");
        // Click listener for the right title button, which opens the floor chooser.
        if (mTitleWashClose != null) {
            mTitleWashClose.setRightOnClick(new TitleLayout.OnRightClickListener() {
                @Override public void onRightClick() {
                    WashHouseChooseActivity.start(WashClothActivity.this);
                }
            });
        }
        washAdapter = new WashAdapter(this);
        // Rows go through RecyclerAdapterWithHF wrapping washAdapter. Item clicks are registered
        // on this wrapper, not on washAdapter.
        headerAdapter = new RecyclerAdapterWithHF(washAdapter);

        mRvWashes.setLayoutManager(new LinearLayoutManager(this));
        mRvWashes.setAdapter(headerAdapter);

        mSwipeRefreshLayout.setColorSchemeColors(Color.BLUE);
        refreshLayout = new SwipeRefreshHelper(mSwipeRefreshLayout);
        // Only pull-to-refresh is active. The load-more listener below just reports completion
        // after 100 ms.
        refreshLayout.setLoadMoreEnable(false);
        refreshLayout.setOnSwipeRefreshListener(new SwipeRefreshHelper.OnSwipeRefreshListener() {
            @Override public void onfresh() {
                // The work runs 100 ms after the pull. refreshComplete is called right after the
                // requests are issued, so the spinner stops before any results arrive.
                handler.postDelayed(new Runnable() {
                    @Override public void run() {
                        presenter.loadFloors();
                        if (currentFloor != null)
                            presenter.loadWashes(currentFloor.getId());
                        // Reuses the existing client for a new fix. startLocation builds a client
                        // only when none exists, as when initData used a cached location.
                        if (locationClient != null) locationClient.startLocation();
                        else startLocation();
                        refreshLayout.refreshComplete();
                    }
                }, 100);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override public void loadMore() {
                handler.postDelayed(new Runnable() {
                    @Override public void run() {
                        refreshLayout.loadMoreComplete(true);
                    }
                }, 100);
            }
        });

        headerAdapter.setOnItemClickListener(new RecyclerAdapterWithHF.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerAdapterWithHF adapter, RecyclerView.ViewHolder vh, int position) {
                // The size check skips positions past the current list, for example a click
                // arriving after showWashes set a shorter list.
                if (washes != null && washes.size() > position) {
                    WashesBean.DataBean washesModel = washes.get(position);
                    // State 1 with getIscurrentuse() equal to 0 opens UseingWashActivity. State 1
                    // with any other value only shows a toast. Every other state opens
                    // WashesDetailActivity.
                    int status = washesModel.getState();
                    if (status == 1) {
                        int isCurrentUse = washesModel.getIscurrentuse();
                        if (isCurrentUse == 0) {
                            UseingWashActivity.launch(WashClothActivity.this, washesModel.getId(),
                              washesModel.getMachineName(), washesModel.getMachineOptioncodestr(), washesModel.getMachinecode());
                        } else {
                            ToastHelper.showLong(WashClothActivity.this, "洗衣机正在使用,请选择其他洗衣机");
                        }
                    } else {
                        WashesDetailActivity.start(WashClothActivity.this, washesModel.getId());
                    }
                }
            }
        });
    }

    private void initData() {
        presenter = new WashPresenterImpl(getBaseContext(), this);
        //先从sp中获取location,没有则获取新的
        location = (LocationBean) SpHelper.get(this, "location_bean", new LocationBean());
        if (TextUtils.isEmpty(location.getLocalcity())) {
            startLocation();
        } else {
            presenter.loadWithLocation(location);
        }
        AgreementId id = (AgreementId) SpHelper.get(this, "agree_ment_room", new AgreementId());
        LogUtils.e(id.toString());
        // A stored list with at least one entry sets hasAgreementRoom before the floors are
        // requested, which onFloorsLoaded relies on.
        if (id != null && id.getData() != null && id.getData().size() > 0) {
            hasAgreementRoom = true;
            presenter.loadAgreementWashes();
        }
        // Floors are requested in every case. Loading the default floor's machines happens later,
        // in onFloorsLoaded.
        presenter.loadFloors();
    }

    @Override public void onFloorsLoaded(ArrayList<WashFloorBean.DataBean> floors) {
        this.floors = floors;
        // floors is assigned before the null check, so a null response also clears the list that
        // onActivityResult reads.
        if (floors == null) return;
        // Only the first floor with getIsmoren() equal to 1 is taken. If none matches,
        // currentFloor keeps its earlier value.
        for (WashFloorBean.DataBean f : floors) {
            if (f.getIsmoren() == 1) {
                currentFloor = f;
                if (mTitleWashClose != null)
                    mTitleWashClose.setRightContent(currentFloor.getName());
                if (!hasAgreementRoom) {
                    hasAgreementRoom = false;
                    presenter.loadWashes(currentFloor.getId());
                }
                break;
            }
        }
    }

    @Override public void showWashes(List<WashesBean.DataBean> washes) {
        washAdapter.setData(washes);
        this.washes = washes;
        // A null or empty list turns the empty-result view on, and any other list turns it off.
        // The adapter receives the list as given either way.
        if (washes != null && washes.size() > 0) {
            mLoginResultView.setResultDisplay(false);
        } else {
            mLoginResultView.setResultDisplay(true);
        }
    }

    /** 使用了协议码时,需要重新给楼层赋值 */
    @Override public void showWashesWithFloor(List<WashesBean.DataBean> washes) {
        washAdapter.setData(washes);
        this.washes = washes;
        if (washes != null && washes.size() > 0) {
            mLoginResultView.setResultDisplay(false);
            // An empty list leaves the title unchanged.
            mTitleWashClose.setRightContent(washes.get(0).getFloorInfoName());
        } else {
            mLoginResultView.setResultDisplay(true);
        }
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1001:
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        if (data.hasExtra("data_key")
                          && floors != null) {
                            // data_key is an index into floors and defaults to 0. With three
                            // floors, 2 selects the third floor, while 3 fails the size check and
                            // changes nothing.
                            int choose = data.getIntExtra("data_key", 0);
                            if (floors.size() > choose) {
                                currentFloor = floors.get(choose);
                                // Title, currentFloor and machine list change together, so later
                                // resumes and refreshes reload the chosen floor.
                                mTitleWashClose.setRightContent(currentFloor.getName());
                                presenter.loadWashes(currentFloor.getId());
                                LogUtils.d(currentFloor.getName());
                            }
                        }
                    }
                }
                break;
            default:
                break;
        }
    }


    /** 开始定位 */
    public AMapLocationClient locationClient = null;
    /**
     * Replaced by each startLocation call. Refresh reuses locationClient when it is not null.
     */
    public AMapLocationClientOption locationOption = null;
    public AMapLocationListener locationListener = new AMapLocationListener() {
        @Override public void onLocationChanged(AMapLocation aMapLocation) {
            // Every callback, whether successful or not, hides the loading indicator shown by
            // startLocation.
            dismissLoading();
            if (null != aMapLocation) {
                // Only error code 0 takes the success path. The city and coordinates go to the
                // presenter and are saved, so the next start can skip the fix.
                if (aMapLocation.getErrorCode() == 0) {
                    String province = aMapLocation.getCity();
                    double latitude = aMapLocation.getLatitude();
                    double longitude = aMapLocation.getLongitude();
                    location = new LocationBean(latitude, longitude, province);
                    presenter.loadWithLocation(location);
                    SpHelper.put(WashClothActivity.this, "location_bean", location);
                } else {
                    //定位失败
                    ToastHelper.showShort(WashClothActivity.this, "定位失败,请退出重试");
                    LogUtils.e("location Error, ErrCode:"
                      + aMapLocation.getErrorCode() + ", errInfo:"
                      + aMapLocation.getErrorInfo());
                }
            } else {
                ToastHelper.showShort(WashClothActivity.this, "定位失败,请退出重试");
            }
        }
    };

    public void startLocation() {
        // The loading indicator stays up until locationListener receives a callback.
        showLoading();
        locationClient = new AMapLocationClient(getApplicationContext());
        locationClient.setLocationListener(locationListener);
        locationOption = new AMapLocationClientOption();

        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        // Asks for a single fix and prefers the latest one. setNeedAddress requests address data,
        // which the listener reads through getCity.
        locationOption.setOnceLocation(true);
        locationOption.setOnceLocationLatest(true);
        locationOption.setNeedAddress(true);
        locationClient.setLocationOption(locationOption);
        locationClient.startLocation();
    }

    public void releaseLocation() {
    }
}
