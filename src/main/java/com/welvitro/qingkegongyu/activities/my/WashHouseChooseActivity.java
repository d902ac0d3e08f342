/*
 * Screen that lists washing machines for the user's current location. onCreate binds the views,
 * sets up pull-to-refresh, builds the presenter and the list adapter, then starts the refresh
 * indicator and a one-shot AMap location request. A successful fix is stored as a LocationBean and
 * passed to presenter.loadFloors; showFloors picks the first default floor and asks for its
 * washes; showWashes fills the adapter and shows or hides the empty-result view. A pull-to-refresh
 * reloads floors from the stored location, and onDestroy stops and releases the location client.
 */
package com.welvitro.qingkegongyu.activities.my;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.welvitro.qingkegongyu.BaseActivity;
import com.welvitro.qingkegongyu.BaseFragment;
import com.welvitro.qingkegongyu.R;
import com.welvitro.qingkegongyu.adapters.WashAdapter;
import com.welvitro.qingkegongyu.beans.LocationBean;
import com.welvitro.qingkegongyu.beans.WashFloorBean;
import com.welvitro.qingkegongyu.beans.WashesBean;
import com.welvitro.qingkegongyu.editViews.LoginResultView;
import com.welvitro.qingkegongyu.editViews.TitleLayout;
import com.welvitro.qingkegongyu.wash.presenters.WashListPresenter;
import com.welvitro.qingkegongyu.wash.views.WashListView;
import com.welvitro.qingkegongyu.tools.Logger;
import com.welvitro.qingkegongyu.tools.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class WashHouseChooseActivity
        extends BaseActivity
        implements BaseFragment.FragmentCallback, WashListView {

    @Bind(R.id.title_house_washes)
    TitleLayout mTitleHouseWashes;
    @Bind(R.id.rv_houses)
    RecyclerView mRvHouses;
    @Bind(R.id.LoginResultView)
    LoginResultView mLoginResultView;
    private WashAdapter adapter;
    private RecyclerAdapterWithHF headerAdapter;
    private WashListPresenter presenter;
    public AMapLocationClient locationClient = null;
    public AMapLocationClientOption locationOption = null;
    /**
     * Stays null until a successful fix; onRefresh does nothing while it is null or has an empty
     * city.
     */
    LocationBean location;

    public AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // Runs before the result is checked, so it happens for success, error and a null
            // location alike.
            onRefreshFinished();
            if (aMapLocation != null) {
                // In the AMap SDK an error code of 0 means the fix succeeded.
                if (aMapLocation.getErrorCode() == 0) {
                    String city = aMapLocation.getCity();//城市信息
                    double latitude = aMapLocation.getLatitude();//获取纬度
                    double longitude = aMapLocation.getLongitude();//获取经度

                    location = new LocationBean(latitude, longitude, city);
                    // Floor loading comes back through showFloors, which in turn triggers the wash
                    // list load.
                    presenter.loadFloors(location);

                } else {
                    //错误信息
                    ToastUtils.show(WashHouseChooseActivity.this, "定位失败,请退出重试");
                    Logger.logError("location Error, ErrCode:"
                            + aMapLocation.getErrorCode() + ", errInfo:"
                            + aMapLocation.getErrorInfo());
                }
            } else {
                ToastUtils.show(WashHouseChooseActivity.this, "定位失败,请退出重试");
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wash_house__choose);
        ButterKnife.bind(this);
        initRefreshView(R.id.PullToRefreshView);
        presenter = new WashListPresenter(this);

        initViews();
        loadData();
    }

    private void initViews() {
        presenter.attachView(this);
        presenter.init();

        mTitleHouseWashes.setCenterContent("洗衣机状态");
        adapter = new WashAdapter(this);
        // The list shows the header/footer wrapper, while new data is always set on the inner
        // WashAdapter.
        headerAdapter = new RecyclerAdapterWithHF(adapter);
        mRvHouses.setLayoutManager(new LinearLayoutManager(this));
        mRvHouses.setAdapter(headerAdapter);
    }

    private void loadData() {
        // The refresh indicator starts before the location request, so it is already showing while
        // the fix is pending.
        startRefresh();
        startLocation();
    }

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, WashHouseChooseActivity.class));
    }

    @Override
    public void onLogin() {

    }

    @Override
    public void onRefresh() {
        if (location != null && !TextUtils.isEmpty(location.getLocalcity())) {
            presenter.loadFloors(location);
        }
    }

    @Override
    public void showWashes(List<WashesBean.DataBean> washes) {
        // The indicator is stopped before the data is applied, whatever the list holds.
        stopRefresh();
        adapter.setData(washes);
        try {
            // Any exception from toggling the result view is swallowed so it cannot break the list
            // update.
            if (mLoginResultView == null)
                return;
            // setResultDisplay gets true for a null or empty list and false when there is at least
            // one wash.
            if (washes != null && washes.size() > 0) {
                mLoginResultView.setResultDisplay(false);
            } else {
                mLoginResultView.setResultDisplay(true);
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void showFloors(ArrayList<WashFloorBean.DataBean> floors) {
        if (floors != null) {
            // Only the first floor with ismoren equal to 1 is used. Example: floors A(0), B(1),
            // C(1) load B's washes and return, so C is never loaded.
            for (WashFloorBean.DataBean floor : floors) {
                if (floor.getIsmoren() == 1) {
                    // 先显示默认楼栋
                    presenter.loadWashes(floor.getId());
                    return;
                }
            }
        }
        // Reached when the list is null or has no default floor; close() here only stops
        // refreshing and does not finish the screen.
        close();
    }

    @Override
    public void close() {
        stopRefresh();
    }

    /**
     * A new client and option set are built on every call; within this class the only caller is
     * loadData from onCreate.
     */
    public void startLocation() {
        onNoMoreData();
        //初始化client
        locationClient = new AMapLocationClient(this.getApplicationContext());
        //设置定位回调监听
        locationClient.setLocationListener(locationListener);
        //声明AMapLocationClientOption对象
        locationOption = new AMapLocationClientOption();
        //设置定位模式为低功耗模式
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        //单次定位
        locationOption.setOnceLocation(true);
        // The request is one-shot, so the listener reports once for each startLocation call.
        locationOption.setOnceLocationLatest(true);
        //设置是否返回地址信息（默认返回地址信息）
        locationOption.setNeedAddress(true);

        //给定位客户端对象设置定位参数
        locationClient.setLocationOption(locationOption);
        //启动定位
        locationClient.startLocation();
    }

    @Override
    protected void onDestroy() {
        // The client is stopped before being destroyed, and the field is nulled so a later call
        // here skips it.
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
        super.onDestroy();
    }
}
