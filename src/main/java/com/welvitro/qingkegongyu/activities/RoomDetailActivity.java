/*
 * Shows one rental room. start2 puts the room into a nested Bundle; initData reads it back,
 * creates the presenter and starts a refresh; close fills the views the passed room already
 * provides and wires the clicks. The presenter then calls showRoomDetail and showRoomPhotos to
 * fill the service fee, size, orientation, rent type and banner photos, and applyShowState may
 * hide the viewing or order button. onCreate's order matters: close reads room, which only
 * initData sets, and every view field is null until ButterKnife.bind runs. The chosen description
 * tab is stored under the desc_state preference.
 */
package com.welvitro.qingkegongyu.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MultiAutoCompleteTextView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welvitro.qingkegongyu.BaseActivity;
import com.welvitro.qingkegongyu.BaseFragment;
import com.welvitro.qingkegongyu.R;
import com.welvitro.qingkegongyu.beans.RentRoomBean;
import com.welvitro.qingkegongyu.beans.RoomDetailBean;
import com.welvitro.qingkegongyu.beans.RoomDetailPhotoBean;
import com.welvitro.qingkegongyu.callbacks.ScrollListener;
import com.welvitro.qingkegongyu.contracts.RoomDetailContracts;
import com.welvitro.qingkegongyu.editViews.ConfirmDialog;
import com.welvitro.qingkegongyu.editViews.DrawableUtils;
import com.welvitro.qingkegongyu.editViews.EquipDialogFragment;
import com.welvitro.qingkegongyu.editViews.GlideImageLoader;
import com.welvitro.qingkegongyu.editViews.LoginResultView;
import com.welvitro.qingkegongyu.editViews.MyScrollView;
import com.welvitro.qingkegongyu.editViews.TitleLayout;
import com.welvitro.qingkegongyu.presenter.RoomDetailPresenterImpl;
import com.welvitro.qingkegongyu.tools.CommonTools;
import com.welvitro.qingkegongyu.tools.Logger;
import com.welvitro.qingkegongyu.tools.SpUtils;
import com.youth.banner.Banner;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Serves as the single click listener for its tappable views and as the view the presenter reports
 * to. The loading methods work on refreshView, which this class uses but does not declare.
 */
public class RoomDetailActivity extends BaseActivity implements View.OnClickListener, BaseFragment.FragmentCallback, RoomDetailContracts.RoomDetailModel {
    /**
     * The same key names both the Intent extra holding the Bundle and the entry inside that
     * Bundle, so start2 and initData must agree on it.
     */
    private static String DATA_KEY = "data";
    private static final String[] CODE_NAMES = {"NOUGAT", "DONUT", "ECLAIR"};
    /**
     * Assigned only in initData, then read by close, showError2, selectDescTab, onClick and
     * showEquipDialog.
     */
    private RentRoomBean.RentRoom room;
    private RoomDetailPresenterImpl presenter7;
    private final int requestCodeFirst = 1101;
    private final int requestCodeSecond = 1102;
    private final String equipTag = "equip";
    private List<String> codeNameList = Arrays.asList(CODE_NAMES);
    /**
     * A raw list, because it first holds an Integer drawable id as a placeholder and later URL
     * strings once photos arrive. The banner receives whichever it holds.
     */
    private List photoUrls = new ArrayList();
    /**
     * These fields are package-private so the ViewBinder in this package can assign them, and
     * their declared types decide what each layout view is cast to.
     */
    @Bind(R.id.banner_room)
    Banner mBannerRoom;
    @Bind(R.id.title_room_detail)
    TitleLayout mTitleRoomDetail;
    @Bind(R.id.ScrollView)
    MyScrollView mScrollView;
    @Bind(R.id.tv_room_name)
    TextView mTvRoomName;
    @Bind(R.id.iv_room_stat1)
    TextView mIvRoomStat1;
    @Bind(R.id.iv_room_stat2)
    TextView mIvRoomStat2;
    @Bind(R.id.iv_room_stat3)
    TextView mIvRoomStat3;
    @Bind(R.id.tv_money)
    TextView mTvMoney;
    @Bind(R.id.tv_equip1)
    TextView mTvEquip1;
    @Bind(R.id.linearLayout)
    LinearLayout mLinearLayout;
    @Bind(R.id.tv_equip2)
    TextView mTvEquip2;
    @Bind(R.id.tv_equip3)
    TextView mTvEquip3;
    @Bind(R.id.tv_equip4)
    TextView mTvEquip4;
    @Bind(R.id.iv_equip4)
    ImageView mIvEquip4;
    @Bind(R.id.rl_equip_more)
    RelativeLayout mRlEquipMore;
    @Bind(R.id.ll_equpi_imgs)
    LinearLayout mLlEqupiImgs;
    @Bind(R.id.rl_top)
    RelativeLayout mRlTop;
    @Bind(R.id.tv_serve_money)
    TextView mTvServeMoney;
    @Bind(R.id.tv_rent_value)
    TextView mTvRentValue;
    @Bind(R.id.tv_pay_value)
    TextView mTvPayValue;
    @Bind(R.id.buttons)
    LinearLayout mBottons;
    @Bind(R.id.btn_watch)
    Button mBtnWatch;
    @Bind(R.id.btn_order)
    Button mBtnOrder;
    @Bind(R.id.rl_derc)
    RelativeLayout mRlDerc;
    @Bind(R.id.tv_desc1)
    TextView mTvDesc1;
    @Bind(R.id.gl_desc1)
    TextView mGlDesc1;
    @Bind(R.id.tv_desc2)
    TextView mTvDesc2;
    @Bind(R.id.gl_desc2)
    TextView mGlDesc2;
    @Bind(R.id.tv_desc3)
    TextView mTvDesc3;
    @Bind(R.id.gl_desc3)
    TextView mGlDesc3;
    @Bind(R.id.tv_desc_content)
    MultiAutoCompleteTextView mTvDescContent;
    @Bind(R.id.tv_equip5)
    TextView mTvEquip5;
    @Bind(R.id.iv_equip2)
    ImageView mIvEquip2;
    @Bind(R.id.iv_equip1)
    ImageView mIvEquip1;
    @Bind(R.id.iv_equip3)
    ImageView mIvEquip3;
    @Bind(R.id.iv_equip5)
    ImageView mIvEquip5;
    @Bind(R.id.tv_tip1)
    TextView mTvTip1;
    @Bind(R.id.tv_tip2)
    TextView mTvTip2;
    @Bind(R.id.tv_serve_tip)
    TextView mTvServeTip;
    @Bind(R.id.tv_pay_tip)
    TextView mTvPayTip;
    @Bind(R.id.div_1)
    TextView mDiv1;
    @Bind(R.id.div_2)
    TextView mDiv2;
    @Bind(R.id.div_3)
    TextView mDiv3;
    @Bind(R.id.div_4)
    TextView mDiv4;
    @Bind(R.id.tv_money_tip)
    TextView mTvMoneyTip;
    @Bind(R.id.tv_serve_money_tip)
    TextView mTvServeMoneyTip;
    @Bind(R.id.tv_rent_tip)
    TextView mTvRentTip;
    @Bind(R.id.ll_serve)
    LinearLayout mLlServe;
    @Bind(R.id.rl_service_List)
    RelativeLayout mRlServiceList;
    @Bind(R.id.LoginResultView)
    LoginResultView mLoginResultView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_room_detail);
        ButterKnife.bind(this);
        // Prepares the pull-to-refresh view before initData calls startRefresh.
        initRefreshView(R.id.PullToRefreshView);
        initData();
        // Must follow initData, because close reads room for the name, price, descriptions and
        // equipment.
        close();
    }

    /**
     * For example, start2(context, room) wraps room in a Bundle under data and adds that Bundle as
     * the data extra. The room type must be Serializable for putSerializable to accept it.
     */
    public static void start2(Context activity, RentRoomBean.RentRoom roomDetail) {
        Intent intent = new Intent(activity, RoomDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(DATA_KEY, roomDetail);
        intent.putExtra(DATA_KEY, bundle);
        activity.startActivity(intent);
    }

    @Override
    public void onSubmitSuccess() {
        super.onSubmitSuccess();
    }

    @Override
    public void onSubmitFailure() {
        super.onSubmitFailure();
    }

    /**
     * Listeners are wired before the stateForWap check below. setOnClickListener makes a view
     * clickable, so the later setClickable(false) calls only hold because they run after it.
     */
    private void close() {
        mTvDesc1.setOnClickListener(this);
        mTvDesc2.setOnClickListener(this);
        mTvDesc3.setOnClickListener(this);
        mLlServe.setOnClickListener(this);
        mRlEquipMore.setOnClickListener(this);
        mBtnOrder.setOnClickListener(this);
        mBtnWatch.setOnClickListener(this);
        //设置图片集合
        photoUrls.add(R.drawable.default_img);
        // The banner starts with one default drawable, so it has something to show until
        // showRoomPhotos swaps in real URLs.
        mBannerRoom.setImageLoader(new GlideImageLoader())
                .setImages(photoUrls).start();
        showError2();
        mTvRoomName.setText(room.getName());
        mTvMoney.setText(room.getRoomPriceString());
        mTvDescContent.setText(room.getAreaDescription());
        // Restores the last chosen tab, defaulting to tv_desc1. The stored value is cast to int,
        // so it must be an Integer.
        selectDescTab((int) SpUtils.get(this, "desc_state", R.id.tv_desc1));
        String paymentMode = CommonTools.getPaymentModeText(room.getPaymentType());
        mTvPayValue.setText(paymentMode);
        mTitleRoomDetail.setCenterContent(room.getName());
        int stateForWap = room.getStateForWap();
        // A state of 0 greys both buttons and disables them. Any other value gives each button an
        // alpha selector built from green or black at 0.7, and applyShowState may still hide the
        // buttons later.
        if (stateForWap == 0) {
            Logger.log(stateForWap + "");
            mBtnWatch.setBackgroundResource(R.color.no_watch);
            mBtnWatch.setClickable(false);
            mBtnOrder.setBackgroundResource(R.color.no_order);
            mBtnOrder.setClickable(false);
        } else {
            Drawable drawable = DrawableUtils.createAlphaSelector(this, R.color.qingkeGreen, 0.7f);
            mBtnOrder.setBackground(drawable);
            Drawable drawable2 = DrawableUtils.createAlphaSelector(this, R.color.black, 0.7f);
            mBtnWatch.setBackground(drawable2);
        }
        mScrollView.setScrollViewListener(new ScrollListener() {
            @Override
            public void onScrollChanged(MyScrollView scrollView, int x, int y, int oldx, int oldy) {
                // Reads the view's own offset instead of the y argument. At the very top it passes
                // false to setIsRefresh and anywhere lower it passes true; the null check covers
                // scrolls before the refresh view exists.
                int scrollY = mScrollView.getScrollY();
                Log.d(RoomDetailActivity.this.simpleName, "onScrollChanged: " + scrollY);
                if (refreshView != null) {
                    if (scrollY == 0) {
                        refreshView.setIsRefresh(false);
                    } else {
                        refreshView.setIsRefresh(true);
                    }
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh calls the presenter's clearSelection and then resetSelection, in that
        // order.
        presenter7.clearSelection();
        presenter7.resetSelection();
    }

    /**
     * Fills five fixed slots from the room's equipment codes. With three codes, slots 0 to 2 get a
     * name and icon, and slots 3 and 4 hide only their text. Every pass sets mRlEquipMore and the
     * last pass wins, so the more entry stays visible only with five or more codes. A null array
     * leaves all slots as laid out, and a code that is not an integer makes parseInt throw
     * NumberFormatException.
     */
    private void showError2() {
        List<TextView> textViewList = new ArrayList<>();
        textViewList.add(mTvEquip1);
        textViewList.add(mTvEquip2);
        textViewList.add(mTvEquip3);
        textViewList.add(mTvEquip4);
        textViewList.add(mTvEquip5);
        List<ImageView> imageViews = new ArrayList<>();
        imageViews.add(mIvEquip1);
        imageViews.add(mIvEquip2);
        imageViews.add(mIvEquip3);
        imageViews.add(mIvEquip4);
        imageViews.add(mIvEquip5);
        String[] equips = room.getGoodsSpilt();
        if (equips != null) {
            for (int i = 0; i < textViewList.size(); i++) {
                TextView textView = textViewList.get(i);
                ImageView imageView = imageViews.get(i);
                if (equips.length < i + 1) {
                    textView.setVisibility(View.INVISIBLE);
                    mRlEquipMore.setVisibility(View.INVISIBLE);
                } else {
                    int equipCode = Integer.parseInt(equips[i]);
                    // The same parsed code drives both the icon resource and the name text of the
                    // slot.
                    int facilityIconRes = CommonTools.getFacilityIconRes(equipCode);
                    textView.setText(CommonTools.getImgNameByCode(this, equipCode));
                    imageView.setBackground(getResources().getDrawable(facilityIconRes));
                    mRlEquipMore.setVisibility(View.VISIBLE);
                }
            }
        }

    }

    private void initData() {
        Bundle bundle = getIntent().getBundleExtra(DATA_KEY);
        Serializable serializable = bundle.getSerializable(DATA_KEY);
        // A missing or wrongly typed entry leaves room null.
        if (serializable != null && serializable instanceof RentRoomBean.RentRoom)
            room = (RentRoomBean.RentRoom) serializable;
        // The id and stateForWap reach the presenter as strings through + "". startRefresh comes
        // after the presenter is built because onRefresh uses presenter7.
        presenter7 = new RoomDetailPresenterImpl(this, this, room.getId() + "", room.getStateForWap() + "");
        startRefresh();
    }

    @Override
    public void showRoomDetail(RoomDetailBean bean) {
        // Uses only the first entry of the returned list and ignores a null or empty result. Any
        // exception, including one from a null rProperty, goes to CommonTools.setUncaughtHandler
        // and skips the remaining steps, so the show state is then not applied.
        try {
            if (bean != null && bean.getData() != null && bean.getData().size() != 0) {
                RoomDetailBean.RoomDetail roomDetail = bean.getData().get(0);
                if (roomDetail == null) return;
                double serviceMoney = roomDetail.getServiceMoney();
                if (mTvServeMoney != null) {
                    // Concatenating a double gives its Java text form, so a fee of 300 shows as
                    // 300.0.
                    mTvServeMoney.setText(serviceMoney + "");
                }
                String imgNameByCode = CommonTools.getImgNameByCode(this, roomDetail.getOrientation());
                double size = roomDetail.getSize();
                // For example, size 25 with orientation text X yields 25.0㎡/朝X.
                mIvRoomStat3.setText(size + "㎡" + "/朝" + imgNameByCode);
                String rProperty = roomDetail.getRProperty();
                // Rent type 1 shows 整租, 2 shows 合租, and 1,2 in either order shows 整租/合租. Any other
                // value leaves the text as it was.
                if (rProperty.equals("1")) {
                    mTvRentValue.setText("整租");
                } else if (rProperty.equals("2")) {
                    mTvRentValue.setText("合租");
                } else if (rProperty.equals("1,2") || rProperty.equals("2,1")) {
                    mTvRentValue.setText("整租/合租");
                }
                int showStateByApp = roomDetail.getShowStateByApp();
                applyShowState(showStateByApp);
            }
        } catch (Exception e) {
            CommonTools.setUncaughtHandler(this, e);
        }


    }

    /**
     * showStateByApp: 2隐藏预订按钮；3隐藏看房按钮；4两者都隐藏
     *
     * @param showStateByApp
     */
    private void applyShowState(int showStateByApp) {
        // Other values leave both buttons as close set them. Nothing here shows a button again, so
        // a button hidden once stays hidden for the life of this activity.
        switch (showStateByApp) {
            case 2:
                setOrderVisible(false);
                break;
            case 3:
                setWatchVisible(false);
                break;
            case 4:
                setOrderVisible(false);
                setWatchVisible(false);
                break;
        }
    }

    private void setWatchVisible(boolean watchVisible) {
        // Uses GONE rather than INVISIBLE, so a hidden button gives up its space in the layout.
        int visible = watchVisible ? View.VISIBLE : View.GONE;
        mBtnWatch.setVisibility(visible);
        mBtnWatch.setClickable(watchVisible);
    }

    private void setOrderVisible(boolean orderVisible) {
        int color;
        int goneVisibility;
        if (orderVisible) {
            goneVisibility = View.VISIBLE;
            color = ContextCompat.getColor(this, R.color.black);
        } else {
            goneVisibility = View.GONE;
            color = ContextCompat.getColor(this, R.color.qingkeGreen);
        }
        // Also recolours the watch button, replacing the selector set in close: green when the
        // order button is hidden, black when it is shown. For state 4 the watch button turns green
        // just before setWatchVisible hides it.
        mBtnWatch.setBackgroundColor(color);
        mBtnOrder.setVisibility(goneVisibility);
        mBtnOrder.setClickable(orderVisible);
    }

    @Override
    public void showRoomPhotos(List<RoomDetailPhotoBean.DataBean> photos) {
        // An empty list keeps the placeholder. Otherwise the list is cleared and refilled in
        // place, and the banner restarts with it.
        if (photos.size() > 0 && mBannerRoom != null) {
            photoUrls.clear();
            for (int i = 0; i < photos.size(); i++) {
                photoUrls.add(photos.get(i).getPhotoUrlString());
            }
            mBannerRoom.setImages(photoUrls);
            mBannerRoom.start();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // The three description tabs share one handler keyed by view id.
        switch (v.getId()) {
            case R.id.tv_desc1:
            case R.id.tv_desc2:
            case R.id.tv_desc3:
                selectDescTab(v.getId());
                break;
            case R.id.rl_equip_more:
                showEquipDialog();
                break;
            case R.id.btn_watch:
                // Returns early when CommonTools.isFastClick reports true, skipping the presenter
                // call.
                if (CommonTools.isFastClick())
                    return;
                // The watch button calls bookRoom and the order button calls removeRoom, each with
                // the room passed in.
                presenter7.bookRoom(room);
                break;
            case R.id.btn_order:
                if (CommonTools.isFastClick())
                    return;
                presenter7.removeRoom(room);
                break;
            case R.id.ll_serve:
                showServiceFeeDialog();

                break;
        }
    }

    private void showServiceFeeDialog() {
        // Declared final so the yes listener can dismiss this same dialog.
        final ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setMessageText("服务费包括：水费、网费、物业管理费等，具体费用以合同为准");
        dialog.setTitleText("服务费");
        dialog.setYesOnclickListener(new ConfirmDialog.YesListener() {
            @Override
            public void onYes() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void showEquipDialog() {
        EquipDialogFragment equipDialogFragment = new EquipDialogFragment();
        equipDialogFragment.setStyle(R.style.MyDialog, R.style.MyDialog);
        // Passes the whole code array, whereas showError2 shows at most five codes.
        equipDialogFragment.setEquips(room.getGoodsSpilt());
        equipDialogFragment.show(getFragmentManager(), equipTag);
    }

    private void selectDescTab(int id) {
        // Each case gives the chosen tab its hover icon, green text and a visible gl marker. The
        // other two tabs get their plain icon, grey text and an invisible marker, and the matching
        // description from room is shown. An id matching no case changes no view but is still
        // saved.
        switch (id) {
            case R.id.tv_desc1:
                mTvDesc1.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.xiaoqu_hover_img), null, null, null);
                mTvDesc2.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.dingwei_img2), null, null, null);
                mTvDesc3.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.jiaotong_img), null, null, null);
                mTvDesc1.setTextColor(getResources().getColor(R.color.qingkeGreen));
                mTvDesc2.setTextColor(getResources().getColor(R.color.c999));
                mTvDesc3.setTextColor(getResources().getColor(R.color.c999));
                mGlDesc1.setVisibility(View.VISIBLE);
                mGlDesc2.setVisibility(View.INVISIBLE);
                mGlDesc3.setVisibility(View.INVISIBLE);
                mTvDescContent.setText(room.getAreaDescription());
                break;
            case R.id.tv_desc2:
                mTvDesc1.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.xiaoqu_img), null, null, null);
                mTvDesc2.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.dingwei_hover_img), null, null, null);
                mTvDesc3.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.jiaotong_img), null, null, null);
                mTvDesc1.setTextColor(getResources().getColor(R.color.c999));
                mTvDesc2.setTextColor(getResources().getColor(R.color.qingkeGreen));
                mTvDesc3.setTextColor(getResources().getColor(R.color.c999));
                mGlDesc1.setVisibility(View.INVISIBLE);
                mGlDesc2.setVisibility(View.VISIBLE);
                mGlDesc3.setVisibility(View.INVISIBLE);
                mTvDescContent.setText(room.getAboutDescription());
                break;
            case R.id.tv_desc3:
                mTvDesc1.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.xiaoqu_img), null, null, null);
                mTvDesc2.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.dingwei_img2), null, null, null);
                mTvDesc3.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.jiaotong_hover_img), null, null, null);
                mTvDesc1.setTextColor(getResources().getColor(R.color.c999));
                mTvDesc2.setTextColor(getResources().getColor(R.color.c999));
                mTvDesc3.setTextColor(getResources().getColor(R.color.qingkeGreen));
                mGlDesc1.setVisibility(View.INVISIBLE);
                mGlDesc2.setVisibility(View.INVISIBLE);
                mGlDesc3.setVisibility(View.VISIBLE);
                mTvDescContent.setText(room.getTrafficDescription());
                break;
        }
        // The key is the same for every room, so the next room opened starts on the tab chosen
        // here.
        SpUtils.put(this, "desc_state", id);

    }

    @Override
    public void onLogin() {

    }

    @Override
    public void showLoading() {
        // These loading methods assume refreshView is set, unlike the guarded scroll listener.
        refreshView.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        refreshView.setRefreshing(false);
    }

    @Override
    public boolean isShowLoading() {
        return refreshView.isRefreshing();
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        refreshView.setRefreshing(refreshing);
    }

    @Override
    public boolean isOn() {
        // The fragment callbacks read and set the login result view's display state.
        return mLoginResultView.isResultDisplay();
    }

    @Override
    public void onSwitch(boolean is) {
        mLoginResultView.setResultDisplay(is);
    }
}
