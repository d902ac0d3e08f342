/*
 * Opens with start(), which puts the building into the intent. onCreate reads it back, builds the
 * adapter with the building as its header, and wraps that adapter so it can have a header and
 * footer. It then builds the presenter from the house id and starts a refresh at once. The
 * presenter receives this screen twice: as the context, and as the RentRoomModel whose
 * showRentRooms, setLoading, isOn and onSwitch it can call. Clicks take one of three paths: room
 * rows go to presenter.selectRoom, a VR mark goes to FriendActivity, and the header's address goes
 * to MapActivity.
 */
package com.welvitro.qingkegongyu.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.welvitro.qingkegongyu.BaseActivity;
import com.welvitro.qingkegongyu.BaseFragment;
import com.welvitro.qingkegongyu.R;
import com.welvitro.qingkegongyu.activities.my.FriendActivity;
import com.welvitro.qingkegongyu.adapters.BaseRecyclerViewAdapter;
import com.welvitro.qingkegongyu.adapters.HouseDetailAdapter;
import com.welvitro.qingkegongyu.beans.RentHousesBean;
import com.welvitro.qingkegongyu.beans.RentRoomBean;
import com.welvitro.qingkegongyu.contracts.RentRoomContracts;
import com.welvitro.qingkegongyu.editViews.LoginResultView;
import com.welvitro.qingkegongyu.editViews.TitleLayout;
import com.welvitro.qingkegongyu.presenter.RentRoomPresenterImpl;

import java.util.List;

/**
 * 房源详情: the building's header (photo, address, price, services, phones) and its room types.
 * A room type opens its detail; the address opens the map at the building's MapPoint
 * ("longitude,latitude").
 */
public class HouseDetailActivity extends BaseActivity implements BaseFragment.FragmentCallback,
        RentRoomContracts.RentRoomModel, BaseRecyclerViewAdapter.OnItemClickListener {

    /**
     * Key under which start() stores the house and onCreate reads it back; both sides must use the
     * same key.
     */
    private static final String DATA_KEY = "data";

    @Bind(R.id.title_house_detail)
    TitleLayout mTitleHouseDetail;
    @Bind(R.id.rv_house_detail)
    RecyclerView mRvHouseDetail;
    @Bind(R.id.LoginResultView)
    LoginResultView mLoginResultView;

    /**
     * Precondition: the screen must be opened through start(), because onCreate uses this house
     * right away for the title, the adapter and the presenter.
     */
    private RentHousesBean.RentHouse house;
    private HouseDetailAdapter adapter;
    private RentRoomContracts.RentRoomView presenter;

    public static void start(Context context, RentHousesBean.RentHouse house) {
        Intent intent = new Intent(context, HouseDetailActivity.class);
        intent.putExtra(DATA_KEY, house);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_detail);
        ButterKnife.bind(this);
        // Must come after setContentView, because the view is looked up in the layout. The cast to
        // FragmentCallback inside initRefreshView holds because this class implements that
        // interface.
        initRefreshView(R.id.pull_to_refresh);
        house = (RentHousesBean.RentHouse) getIntent().getSerializableExtra(DATA_KEY);
        mTitleHouseDetail.setCenterContent(house.getName());
        adapter = new HouseDetailAdapter(this, house);
        adapter.setOnItemClickListener(this);
        RecyclerAdapterWithHF headerFooterAdapter = new RecyclerAdapterWithHF(adapter);
        headerFooterAdapter.setOnItemClickListener(new RecyclerAdapterWithHF.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerAdapterWithHF adapter, RecyclerView.ViewHolder vh, int position) {
                // Position 0 is the building header.
                presenter.selectRoom(position - 1);
            }
        });
        mRvHouseDetail.setLayoutManager(new LinearLayoutManager(this));
        mRvHouseDetail.setAdapter(headerFooterAdapter);
        // The id is turned into a string; for example, id 12 gives "12".
        presenter = new RentRoomPresenterImpl(this, this, house.getId() + "");
        // Must follow the presenter's creation: startRefresh calls onRefresh at once, and
        // onRefresh goes straight to presenter.refresh().
        startRefresh();
    }

    /**
     * Clicks inside the header report position -1; only the address leads on, to the map. A room
     * type's VR mark carries its VR page's URL.
     */
    @Override
    public void onItemClick2(View view, int position) {
        // A room row reports a position of zero or more, but only a view whose tag is a String
        // (the VR URL) opens a page. It is opened with no activity bean, so FriendActivity
        // receives no title or picture extra.
        if (position >= 0 && view.getTag() instanceof String) {
            FriendActivity.start(this, (String) view.getTag(), null);
        } else if (position == -1 && view.getId() == R.id.tv_house_address) {
            // For example, a MapPoint of "116.40,39.90" gives longitude 116.40 from point[0] and
            // latitude 39.90 from point[1], both as floats.
            String[] point = house.getMapPoint().split(",");
            Intent intent = new Intent(this, MapActivity.class);
            intent.putExtra(MapActivity.EXTRA_LONGITUDE, Float.parseFloat(point[0]));
            intent.putExtra(MapActivity.EXTRA_LATITUDE, Float.parseFloat(point[1]));
            startActivity(intent);
        }
    }

    @Override
    public void showRentRooms(List<RentRoomBean.RentRoom> rentRooms) {
        // The rooms go to the adapter; the header above them stays as it was built from the house.
        adapter.setData(rentRooms);
    }

    @Override
    public void setLoading(boolean isLoading) {
        // Loading is shown through the result view, which is the same flag that isOn reads and
        // onSwitch sets.
        mLoginResultView.setResultDisplay(isLoading);
    }

    @Override
    public boolean isOn() {
        return mLoginResultView.isResultDisplay();
    }

    @Override
    public void onSwitch(boolean is) {
        mLoginResultView.setResultDisplay(is);
    }

    @Override
    public void onRefresh() {
        presenter.refresh();
    }

    /**
     * Left empty: initLoginAnimation is not called in this class, so no load-more footer is set up
     * and nothing asks for a next page.
     */
    @Override
    public void onLogin() {
    }
}
