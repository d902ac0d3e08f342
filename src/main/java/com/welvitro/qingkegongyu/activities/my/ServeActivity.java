/*
 * Presents a three-column grid of seven service tiles and routes each tap to the matching screen
 * after checking the login token and the rooms stored in SpUtils. A tile's drawable id is also its
 * action key: onItemClick2 reads the id from mIcons and startFunction switches on it. The
 * presenter delivers agreement data through showAgreementText, and only the checkout tile uses it.
 * close() starts a one-shot location request whose listener saves the city and coordinates under
 * "location_bean".
 */
package com.welvitro.qingkegongyu.activities.my;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.welvitro.qingkegongyu.BaseActivity;
import com.welvitro.qingkegongyu.R;
import com.welvitro.qingkegongyu.activities.LoginActivity;
import com.welvitro.qingkegongyu.adapters.BaseRecyclerViewAdapter;
import com.welvitro.qingkegongyu.adapters.ServeRvAdapter;
import com.welvitro.qingkegongyu.beans.AgreementId;
import com.welvitro.qingkegongyu.beans.LocationBean;
import com.welvitro.qingkegongyu.beans.OrderRoomsBean;
import com.welvitro.qingkegongyu.contracts.AgreementSignContracts;
import com.welvitro.qingkegongyu.contracts.EmptyContracts;
import com.welvitro.qingkegongyu.editViews.ChooseRoomDialog;
import com.welvitro.qingkegongyu.editViews.TitleLayout;
import com.welvitro.qingkegongyu.presenter.AgreementPresenterImpl2;
import com.welvitro.qingkegongyu.tools.CommonTools;
import com.welvitro.qingkegongyu.tools.Logger;
import com.welvitro.qingkegongyu.tools.ServeRvDecoration;
import com.welvitro.qingkegongyu.tools.SpUtils;
import com.welvitro.qingkegongyu.tools.ToastUtils;
import com.welvitro.qingkegongyu.ui.activity.WashClothActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class ServeActivity extends BaseActivity implements BaseRecyclerViewAdapter.OnItemClickListener,
        AgreementSignContracts.AgreementSignModel, EmptyContracts.EmptyModel {

    private static final String TAG = "ServeActivity";
    @Bind(R.id.serve_title)
    TitleLayout mServeTitle;
    @Bind(R.id.serve_block)
    RecyclerView mServeBlock;
    /**
     * The list order is the grid order, and its values are drawable ids that startFunction uses as
     * action keys.
     */
    private List<Integer> mIcons;
    private ServeRvAdapter mAdapter;
    private AgreementSignContracts.AgreementSignView mPresenter;
    /**
     * The room picked for checkout, which is passed to QuiteRoomActivity.
     */
    private AgreementId.DataBean mSelectedRoom;
    /**
     * Latest agreement from showAgreementText; null until the presenter delivers one.
     */
    private AgreementId mAgreement;
    private ArrayList<OrderRoomsBean> mOrderRooms;
    private OrderRoomsBean mOrderRoom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_serve);
        ButterKnife.bind(this);
        initBlocks();
        showError2();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, not only after creation; the null check covers a
        // resume before initBlocks has built the presenter.
        if (mPresenter != null) {
            mPresenter.accept();
            mPresenter.decline();
        }
    }

    /**
     * initBlocks must run first, because mServeTitle is read here. Both use the views that
     * onCreate binds.
     */
    private void showError2() {
        mServeTitle.setCenterContent("客户服务");
    }

    private void initBlocks() {
        mIcons = new ArrayList<>();
        mIcons.add(R.drawable.weixiu);
        mIcons.add(R.drawable.yuyuebaojie);
        mIcons.add(R.drawable.goudian_img);
        mIcons.add(R.drawable.tuifang_img);
        mIcons.add(R.drawable.huanfang_img);
        mIcons.add(R.drawable.tousu_img);
        mIcons.add(R.drawable.m_machine);
        mAdapter = new ServeRvAdapter(this, mIcons);
        // Three columns, so the seven tiles fill rows of 3, 3 and 1; the decoration is given the
        // same count of 3.
        mServeBlock.setLayoutManager(new GridLayoutManager(this, 3));
        mServeBlock.setAdapter(mAdapter);
        mServeBlock.addItemDecoration(new ServeRvDecoration(this, 3));
        mAdapter.setOnItemClickListener(this);
        // The presenter is built last, after the grid is wired up.
        mPresenter = new AgreementPresenterImpl2(this, this);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, ServeActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * The washing machine and checkout tiles skip the room check. With several rooms the user
     * picks one first; otherwise a stored room with both an ID and a name is required. An expired
     * token starts login and the click goes no further.
     */
    @Override
    public void onItemClick2(View itemView, int position) {
        // position indexes mIcons directly, which relies on the adapter being built from this same
        // list in the same order.
        final int icon = mIcons.get(position);
        if (CommonTools.isTokenExpired(this)) {
            LoginActivity.start(this);
            return;
        }
        // When the key is absent, the stored room list defaults to an empty list.
        mOrderRooms = (ArrayList<OrderRoomsBean>) SpUtils
                .get(ServeActivity.this, "order_room_bean", new ArrayList<OrderRoomsBean>());

        // "order_room_id" holds a whole OrderRoomsBean, which chooseRoom overwrites when the user
        // picks a room.
        mOrderRoom = (OrderRoomsBean) SpUtils.get(ServeActivity.this, "order_room_id", new OrderRoomsBean());
        if (icon == R.drawable.m_machine || icon == R.drawable.tuifang_img) {
            startFunction(icon);
            return;
        }
        // Example: with two stored rooms a chooser opens; with none, the single stored room must
        // have both an ID and a name, or the not_ruzhu tip is shown.
        if (mOrderRooms.size() > 0) {
            chooseRoom(icon);
        } else {
            if (mOrderRoom == null ||
                    TextUtils.isEmpty(mOrderRoom.getRoomId())
                    || TextUtils.isEmpty(mOrderRoom.getRoomName()))
                ToastUtils.showTip(ServeActivity.this, getString(R.string.not_ruzhu));
            else
                startFunction(icon);
        }
    }

    /**
     * Takes a tile's drawable id; any id that is not listed does nothing.
     */
    public void startFunction(int icon) {
        switch (icon) {
            case R.drawable.weixiu:
                WeiXiuActivity.start(this);
                break;
            case R.drawable.yuyuebaojie:
                CleanActivity.start(this);
                break;
            case R.drawable.goudian_img:
                BuyElectActivity.start(ServeActivity.this);
                break;
            case R.drawable.tuifang_img:
                // Checkout opens no screen here; handleCheckout picks the room first.
                handleCheckout();
                break;
            case R.drawable.huanfang_img:
                HuanFangActivity.start(this);
                break;
            case R.drawable.tousu_img:
                TouSuActivity.launch(this);
                break;
            case R.drawable.m_machine:
                // The analytics event is recorded before the laundry screen starts.
                MobclickAgent.onEvent(this, "serve_washCloth");
                WashClothActivity.start(this);
                break;
            default:
                break;
        }
    }

    /**
     * With no agreement or an empty list, a no_room_quite tip is shown. More than one room opens a
     * picker, and exactly one launches checkout for that room. Example: three rooms give a picker
     * with three room numbers.
     */
    private void handleCheckout() {
        if (mAgreement == null || mAgreement.getData() == null || mAgreement.getData().size() == 0)
            ToastUtils.showTip(this, getString(R.string.no_room_quite));
        else {
            if (mAgreement.getData().size() > 1) {
                showRoomPicker(mAgreement);
            } else if (mAgreement.getData().size() == 1) {
                mSelectedRoom = mAgreement.getData().get(0);
                QuiteRoomActivity.launch(this, mSelectedRoom);
            }
        }
    }

    private void chooseRoom(final int icon) {
        // The names array runs parallel to mOrderRooms, so the dialog position maps back to the
        // same bean.
        String[] rooms = new String[mOrderRooms.size()];
        for (int i = 0; i < mOrderRooms.size(); i++) {
            rooms[i] = mOrderRooms.get(i).getRoomName();
        }
        final ChooseRoomDialog dialog = new ChooseRoomDialog(this, rooms);
        dialog.show();
        dialog.setYesOnclickListener(new ChooseRoomDialog.OnRoomSelectedListener() {

            @Override
            public void onRoomSelected(int pos) {
                OrderRoomsBean bean = mOrderRooms.get(pos);
                // The choice is saved before the function starts; the next tile tap reads it back
                // into mOrderRoom.
                SpUtils.put(ServeActivity.this, "order_room_id", bean);
                dialog.dismiss();
                startFunction(icon);
            }
        });

    }

    public void showRoomPicker(AgreementId agreement) {

        final List<AgreementId.DataBean> rooms = agreement.getData();
        // roomsText runs parallel to rooms, so the tapped index "which" selects the matching
        // agreement entry.
        final String[] roomsText = new String[rooms.size()];
        for (int i = 0; i < rooms.size(); i++) {
            roomsText[i] = rooms.get(i).getRoomNo();
        }
        AlertDialog.Builder alert = new AlertDialog.Builder(this, android.R.style.Theme_Holo_Light_Dialog);
        alert.setTitle("请选择房间");
        alert.setItems(roomsText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mSelectedRoom = rooms.get(which);
                QuiteRoomActivity.launch(ServeActivity.this, mSelectedRoom);
            }
        });
        final AlertDialog mAlertDialog = alert.create();
        // The window feature is requested before show, while the dialog window can still accept
        // it.
        mAlertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mAlertDialog.show();
    }

    @Override
    public void showAgreementText(AgreementId agreement) {
        mAgreement = agreement;
    }

    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    private double mLatitude;
    private double mLongitude;
    private String mCity;

    /**
     * Each call creates a new client set up for a single, battery-saving fix that includes the
     * address. The fix is delivered to mLocationListener, a field assigned when the activity is
     * constructed.
     */
    public void close() {
        mLocationClient = new AMapLocationClient(getApplicationContext());
        mLocationClient.setLocationListener(mLocationListener);
        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        mLocationOption.setOnceLocation(true);
        mLocationOption.setOnceLocationLatest(true);
        mLocationOption.setNeedAddress(true);
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();
    }
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            if (amapLocation != null) {
                // An error code of 0 marks a successful fix; any other code is shown as a toast
                // and logged along with its error info.
                if (amapLocation.getErrorCode() == 0) {
                    Logger.d("定位成功...............");
                    mCity = amapLocation.getCity();
                    mLatitude = amapLocation.getLatitude();
                    mLongitude = amapLocation.getLongitude();
                    LocationBean locationBean = new LocationBean(mLatitude, mLongitude,mCity);
                    // Latitude, longitude and city are stored together under "location_bean".
                    SpUtils.put(ServeActivity.this, "location_bean",locationBean);
                } else {
                    ToastUtils.showError(ServeActivity.this, amapLocation.getErrorInfo());
                    Logger.e("location Error, ErrCode:"
                            + amapLocation.getErrorCode() + ", errInfo:"
                            + amapLocation.getErrorInfo());
                }
            } else {
                ToastUtils.showError(ServeActivity.this, "定位失败,请退出重试");
            }
        }
    };

}
