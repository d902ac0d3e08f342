/*
 * Runs a booking screen for one rental room. The caller packs the room and a floor list into the
 * intent, and the activity reads them back, wires the form and creates an OrderRoomPresenter. The
 * presenter answers through the RoomOrderContract.View2 overrides: showOrderDetail fills the price
 * and photo views, showPaymentType builds the rent-term lists and the bottom popup, and
 * showPayResult leads on to PayActivity. The user picks a floor and room in a FloorDailog, then a
 * rent type and term in the popup. The fields paymentType, selectedTimeIndex, rentTimeId and
 * rentTimeName hold that choice until submitOrder checks the whole form and passes it to the
 * presenter.
 */
package com.welvitro.qingkegongyu.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.welvitro.qingkegongyu.BaseActivity;
import com.welvitro.qingkegongyu.BaseFragment;
import com.welvitro.qingkegongyu.R;
import com.welvitro.qingkegongyu.adapters.BaseRecyclerViewAdapter;
import com.welvitro.qingkegongyu.adapters.MonthChooseAdapter;
import com.welvitro.qingkegongyu.adapters.PaymentTypeAdapter;
import com.welvitro.qingkegongyu.beans.FloorBean;
import com.welvitro.qingkegongyu.beans.PaymentTypeBean;
import com.welvitro.qingkegongyu.beans.RentRoomBean;
import com.welvitro.qingkegongyu.beans.RoomOrderDetail;
import com.welvitro.qingkegongyu.callbacks.ScrollListener;
import com.welvitro.qingkegongyu.contracts.RoomOrderContract;
import com.welvitro.qingkegongyu.editViews.DrawableUtils;
import com.welvitro.qingkegongyu.editViews.FloorDailog;
import com.welvitro.qingkegongyu.editViews.MyScrollView;
import com.welvitro.qingkegongyu.editViews.SuccessDialog;
import com.welvitro.qingkegongyu.editViews.TitleLayout;
import com.welvitro.qingkegongyu.editViews.ViewPopupWindow;
import com.welvitro.qingkegongyu.presenter.OrderRoomPresenter;
import com.welvitro.qingkegongyu.tools.CommonTools;
import com.welvitro.qingkegongyu.tools.SpUtils;
import com.welvitro.qingkegongyu.tools.ToastUtils;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 预约房间
 */
public class OrderRoomActivity extends BaseActivity implements View.OnClickListener,
        BaseFragment.FragmentCallback,
        RoomOrderContract.View2 {

    @Bind(R.id.title_watch_room)
    TitleLayout mTitleWatchRoom;

    @Bind(R.id.iv_rent_room)
    ImageView mIvRentRoom;

    @Bind(R.id.ScrollView)
    MyScrollView mScrollView;

    @Bind(R.id.tv_room_name)
    TextView mTvRoomName;

    @Bind(R.id.tv_money)
    TextView mTvMoney;

    @Bind(R.id.iv_stat1)
    ImageView mIvStat1;

    @Bind(R.id.iv_stat2)
    ImageView mIvStat2;

    @Bind(R.id.iv_stat3)
    ImageView mIvStat3;

    @Bind(R.id.tv_serve_money)
    TextView mTvServeMoney;

    @Bind(R.id.tv_device_money)
    TextView mTvDeviceMoney;

    @Bind(R.id.tv_code)
    EditText mTvName;

    @Bind(R.id.tv_phone)
    EditText mTvPhone;

    @Bind(R.id.tv_room)
    TextView mTvRoom;

    @Bind(R.id.tv_rent)
    TextView mTvRent;

    @Bind(R.id.btn_submit)
    Button mBtnSubmit;

    @Bind(R.id.tv_serve_tip)
    TextView mTvServeTip;

    @Bind(R.id.tv_deviced_tip)
    TextView mTvDevicedTip;

    @Bind(R.id.tv_name_tip)
    TextView mTvNameTip;

    @Bind(R.id.tv_phone_tip)
    TextView mTvPhoneTip;

    @Bind(R.id.tv_room_tip)
    TextView mTvRoomTip;

    @Bind(R.id.tv_pay_tip)
    TextView mTvPayTip;

    @Bind(R.id.tv_rent_tip)
    TextView mTvRentTip;

    private View popupView;
    private ViewPopupWindow popupWindow;
    private PaymentTypeAdapter paymentTypeAdapter;
    private MonthChooseAdapter monthAdapter;
    /**
     * The term list shown while paymentType is 2. showPaymentType rebuilds it from the server's
     * terms and drops a leading entry whose id is "1".
     */
    private List<PaymentTypeBean.DataEntity.RentTimeEntity> installmentTimes;
    /**
     * The server's term list as received, shown for any paymentType other than 2.
     */
    private List<PaymentTypeBean.DataEntity.RentTimeEntity> rentTimes;
    private List<PaymentTypeBean.DataEntity.RentTypeEntity> rentTypes;

    private ArrayList<FloorBean> floorList;
    private RentRoomBean.RentRoom rentRoom;
    private RoomOrderContract.Presenter presenter;
    /**
     * Set to the tapped rent type's position plus 1, so 2 selects installmentTimes. Every reset in
     * this class sets it back to 2.
     */
    private int paymentType = 2;
    /**
     * -1 means no term is picked. It is set only together with rentTimeId and rentTimeName, and
     * every reset clears all three, so a value other than -1 means rentTimeId holds a term id.
     */
    private int selectedTimeIndex = -1;
    private String rentTimeId, floorId, roomNo, roomId, rentTypeName, rentTimeName;

    /**
     * 入口函数
     *
     * @param context  context
     * @param room     租赁房间对象
     * @param roomList 所有房间列表
     */
    public static void start(Context context, RentRoomBean.RentRoom room, ArrayList<FloorBean> roomList) {
        // Both Serializable values go into one Bundle, and that Bundle is stored under "data_key".
        // close() reads the Bundle and then the two entries by these same keys, so the keys on
        // both sides must match.
        Intent intent = new Intent(context, OrderRoomActivity.class);
        Bundle data = new Bundle();
        data.putSerializable("data_key", room);
        data.putSerializable("data_list_key", roomList);
        intent.putExtra("data_key", data);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_room);
        // Binding must come before showError2, which uses the bound views.
        ButterKnife.bind(this);
        initRefreshView(R.id.PullToRefreshView);
        // close() runs before showError2, so rentRoom and floorList are loaded before the form and
        // the presenter are set up.
        close();
        showError2();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @SuppressWarnings("unchecked")
    private void close() {
        // Expects the activity to have been launched through start, which guarantees this Bundle
        // is present.
        Bundle data = getIntent().getBundleExtra("data_key");
        Serializable room = data.getSerializable("data_key");
        Serializable serList = data.getSerializable("data_list_key");
        // The instanceof checks leave a field null when its entry is absent or has another type.
        if (room != null && room instanceof RentRoomBean.RentRoom) {
            rentRoom = (RentRoomBean.RentRoom) room;
        }
        if (serList != null && serList instanceof List) {
            floorList = (ArrayList<FloorBean>) serList;
        }
    }

    private void showError2() {
        mTitleWatchRoom.setCenterContent("立即预定");
        mTvRoom.setOnClickListener(this);
        mBtnSubmit.setOnClickListener(this);
        Drawable drawable = DrawableUtils.createAlphaSelector(this, R.drawable.btn_green_background2, 0.7F);
        mBtnSubmit.setBackground(drawable);
        // The presenter must exist before any refresh reaches onRefresh, which calls it.
        presenter = new OrderRoomPresenter(this, this);
        // Prefills the phone from the stored "phone" preference, or with "" when none is stored.
        String mPhone = (String) SpUtils.get(this, "phone", "");
        mTvPhone.setText(mPhone);
        mTvName.addTextChangedListener(new TextWatcher() {
            private CharSequence lastText;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps the text after the change so that afterTextChanged can measure its new
                // length.
                lastText = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                int selectionStart = mTvName.getSelectionStart();
                int selectionEnd = mTvName.getSelectionEnd();

                // Removes the characters past 8 just before the cursor once the name exceeds 8.
                // Example: typing a 9th char at the end gives selection 9..9, so delete(8, 9)
                // drops it and the cursor moves back to the end.
                if (lastText.length() > 8) {
                    ToastUtils.show(OrderRoomActivity.this, getString(R.string.war_order_room_name));
                    s.delete(Math.max(0, selectionStart - (lastText.length() - 8)), selectionEnd);
                    // setText runs this watcher again. The second pass sees the shortened text, so
                    // it deletes nothing more once that text is 8 characters or fewer.
                    mTvName.setText(s);
                    // setText moves the cursor, so it is put back at the end of the text.
                    mTvName.setSelection(s.length());
                }
            }
        });
        mTvRent.setOnClickListener(this);
        mTvRent.setText("");
        startRefresh();
        // Tells refreshView whether the scroll view sits at the top: false when scrollY is 0 and
        // true otherwise.
        mScrollView.setScrollViewListener(new ScrollListener() {
            @Override
            public void onScrollChanged(MyScrollView scrollView, int x, int y, int oldx, int oldy) {
                if (mScrollView != null && refreshView != null) {
                    if (mScrollView.getScrollY() == 0) {
                        refreshView.setIsRefresh(false);
                    } else {
                        refreshView.setIsRefresh(true);
                    }
                }
            }

        });
    }

    private void initPopupWindow() {
        // Inflated without a parent because the view goes into a PopupWindow, not into the
        // activity's layout.
        popupView = LayoutInflater.from(this).inflate(R.layout.pop_order_type, null);
        View closeView = popupView.findViewById(R.id.iv_bank_close);
        RecyclerView monthRecycler = (RecyclerView) popupView.findViewById(R.id.rv_mounth);
        Button submitButton = (Button) popupView.findViewById(R.id.btn_pop_submit);
        RecyclerView paymentRecycler = (RecyclerView) popupView.findViewById(R.id.rv_payType);
        paymentTypeAdapter = new PaymentTypeAdapter(this, rentTypes);
        paymentTypeAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick2(View view, int position) {
                // Positions 0 and 1 become types 1 and 2. Changing the type clears the chosen
                // term, because the two types show different term lists.
                paymentType = position + 1;
                rentTypeName = rentTypes.get(position).getText();
                selectedTimeIndex = -1;
                rentTimeId = null;
                rentTimeName = null;
                monthAdapter.setSelectedPosition(selectedTimeIndex);
                refreshTimeList();
            }
        });
        // Shows rent types in a four-column grid.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        paymentRecycler.setAdapter(paymentTypeAdapter);
        paymentRecycler.setLayoutManager(layoutManager);
        monthAdapter = new MonthChooseAdapter(this);
        // Starts with rentTimes, but showPaymentType calls refreshTimeList right after this
        // method, which swaps in installmentTimes while paymentType is 2.
        monthAdapter.setData(rentTimes);
        monthAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick2(View view, int position) {
                selectedTimeIndex = position;
                // The position indexes whichever list refreshTimeList last gave the adapter, so
                // the lookup here must follow the same paymentType rule.
                if (paymentType == 2) {
                    rentTimeId = installmentTimes.get(position).getId();
                    rentTimeName = installmentTimes.get(position).getText();
                } else {
                    rentTimeId = rentTimes.get(position).getId();
                    rentTimeName = rentTimes.get(position).getText();
                }
            }
        });
        GridLayoutManager layoutManager1 = new GridLayoutManager(this, 4);
        monthRecycler.setAdapter(monthAdapter);
        monthRecycler.setLayoutManager(layoutManager1);
        closeView.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        popupWindow = new ViewPopupWindow(popupView, this);
        popupWindow.setAnimationStyle(R.style.MyFragmentPopup);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores full window opacity however the popup is closed, undoing the dimming
                // applied when it opened.
                setWindowDimmed(false);
                popupWindow.dismiss();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                // Calls submitOrder only when CommonTools.isFastClick() does not report a rapid
                // repeat tap.
                if (!CommonTools.isFastClick())
                    submitOrder();
                break;
            case R.id.tv_room:
                showFloorDialog();
                break;
            case R.id.tv_rent:
                // The rent popup needs a chosen room. popupWindow also stays null until
                // showPaymentType has received non-empty lists, so before that the tap does
                // nothing.
                if (TextUtils.isEmpty(roomNo)) {
                    ToastUtils.show(this, "请选择房间");
                    return;
                }
                if (popupWindow == null) {
                    return;
                }
                popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
                setWindowDimmed(true);
                break;
            case R.id.btn_pop_submit:
                if (paymentType == -1) {
                    ToastUtils.show(OrderRoomActivity.this, "请选择租赁方式");
                } else if (selectedTimeIndex == -1) {
                    ToastUtils.show(OrderRoomActivity.this, "请选择租赁时间");
                } else {
                    // rentTypeName is set only by tapping a rent type. With the default
                    // paymentType of 2 it is still null here, so a fixed label takes its place.
                    if (TextUtils.isEmpty(rentTypeName)) {
                        rentTypeName = "分期";
                    }
                    mTvRent.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
                    mTvRent.setText(rentTypeName + " - " + rentTimeName);
                    // Shows the installment-fee tip for type 2 and hides it for type 1.
                    if (paymentType == 2) {
                        mTvDevicedTip.setVisibility(View.VISIBLE);
                    } else if (paymentType == 1) {
                        mTvDevicedTip.setVisibility(View.GONE);
                    }
                    popupWindow.dismiss();
                }
                break;
            case R.id.iv_bank_close:
                // Cancelling restores the same defaults as choosing a new room, then reloads the
                // installment term list to match paymentType 2.
                selectedTimeIndex = -1;
                rentTypeName = null;
                rentTimeId = null;
                rentTimeName = null;
                paymentType = 2;
                popupWindow.dismiss();
                monthAdapter.setSelectedPosition(selectedTimeIndex);
                mTvRent.setText("");
                mTvDevicedTip.setVisibility(View.VISIBLE);
                refreshTimeList();
                break;
        }
    }

    private void setWindowDimmed(boolean dimmed) {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        if (dimmed) {
            // Dims the activity to 0.6 opacity while the popup is shown.
            params.alpha = 0.6f;
        } else {
            params.alpha = 1.0f;
        }
        getWindow().setAttributes(params);
    }

    /**
     * Gives the term grid the list that matches paymentType: installmentTimes for 2, rentTimes for
     * any other value.
     */
    private void refreshTimeList() {
        if (paymentType == 2) {
            monthAdapter.setData(installmentTimes);
        } else {
            monthAdapter.setData(rentTimes);
        }
    }

    /**
     * 提交订单
     */
    private void submitOrder() {
        // Checks run in a fixed order, and the first failure shows a toast and stops. For the name
        // and the phone it also moves focus to that field.
        String name = mTvName.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.show(this, getString(R.string.war_order_room));
            mTvName.requestFocus();
            return;
        }
        if (name.length() > 8) {
            ToastUtils.show(this, getString(R.string.war_order_room_name));
            mTvName.requestFocus();
            return;
        }
        String phone = mTvPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show(this, getString(R.string.war_order_room_phone));
            mTvPhone.requestFocus();
            return;
        }
        // mTvRent stays empty until the popup's submit fills it, and every reset empties it again.
        if (TextUtils.isEmpty(mTvRent.getText().toString())) {
            ToastUtils.show(this, getString(R.string.war_order_room_payment));
            return;
        }
        if (paymentType == -1) {
            ToastUtils.show(this, getString(R.string.war_order_room_payment));
            return;
        }
        if (selectedTimeIndex == -1) {
            ToastUtils.show(this, getString(R.string.war_order_room_pay_month));
            return;
        }
        if (TextUtils.isEmpty(floorId)) {
            ToastUtils.show(this, "请选择楼层");
            return;
        }
        if (TextUtils.isEmpty(roomNo)) {
            ToastUtils.show(this, "请选择房间");
            return;
        }
        // rentTimeId is non-null here because selectedTimeIndex passed the -1 check, and the two
        // are always set together.
        presenter.onSubmitOrder(name, phone, roomId, paymentType, Integer.parseInt(rentTimeId));
    }

    /**
     * 选择房间dialog
     */
    private void showFloorDialog() {
        final FloorDailog floorDialog = new FloorDailog(this, floorList);
        floorDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                floorDialog.dismiss();
            }
        });
        floorDialog.setOnSubmitListener(new FloorDailog.OnFloorSelectListener() {
            @Override
            public void onSubmit(int floorChoose, int roomChoose) {
                // -1 means nothing was chosen. Returning before dismiss keeps the dialog open so
                // the user can finish the choice.
                if (floorChoose == -1) {
                    ToastUtils.show(OrderRoomActivity.this, "请选择楼层");
                    return;
                }
                if (roomChoose == -1) {
                    ToastUtils.show(OrderRoomActivity.this, "请选择房间");
                    return;
                }
                floorId = floorList.get(floorChoose).getFloorId();
                roomNo = floorList.get(floorChoose).getRoomBeanList().get(roomChoose).getRNo();
                // Builds the label from the floor id and room number, for example floorId "3" and
                // roomNo "301" give "3层301".
                mTvRoom.setText(floorId + "层" + roomNo);
                roomId = floorList.get(floorChoose).getRoomBeanList().get(roomChoose).getId();
                floorDialog.dismiss();
                // Asks the presenter about the new room, then clears the rent choice so a term
                // picked for the previous room is not carried over.
                presenter.onSearch(roomId);
                selectedTimeIndex = -1;
                rentTypeName = null;
                rentTimeId = null;
                rentTimeName = null;
                paymentType = 2;
                mTvRent.setText("");
            }
        });
        floorDialog.show();
    }

    /**
     * 显示预约 基本信息
     *
     * @param dataBean 租赁列表
     */
    @Override
    public void showOrderDetail(RoomOrderDetail.DataBean dataBean) {
        // Only the first entry of the data list is shown.
        RoomOrderDetail.DataBean.DataListBean room = dataBean.getDataList().get(0);
        // The monthly installment fee is the rate times the rent. For example, a rate of 0.05 and
        // a rent of 2000 give 100, which the ".00" pattern formats as "100.00"; a fee of 0.5
        // formats as ".50".
        float fee = room.getFenQiLilv() * room.getZujin();
        DecimalFormat df = new DecimalFormat(".00");
        mTvDevicedTip.setText("分期费" + ": " + df.format(fee) + "/月");
        mTvMoney.setText(room.getZujinString());
        mTvServeMoney.setText(room.getFuwufei() + "");
        mTvRoomName.setText(room.getName());
        // Loads the room photo by appending the photo name to a fixed base path, and shows a
        // default image until it arrives.
        Glide.with(this)
                .load("http://mis.apartment.example/Photo/RoomTypes/" + room.getPhoto())
                .placeholder(R.drawable.default_img)
                .crossFade().into(mIvRentRoom);
    }

    /**
     * 显示支付期数
     */
    @Override
    public void showPaymentType(PaymentTypeBean.DataEntity dataEntity) {
        // Needs both the term list and the type list to be non-empty. Otherwise nothing changes,
        // and the popup stays as it was, or unbuilt.
        if (dataEntity != null && dataEntity.getRentTime().size() > 0
                && dataEntity.getRentType().size() > 0) {
            installmentTimes = new ArrayList<>();
            rentTimes = new ArrayList<>();
            rentTimes = dataEntity.getRentTime();
            // The index-0 check runs after each add. For ids 1, 2, 3 it removes "1" and leaves 2,
            // 3; for ids 2, 1, 3 the "1" is not first, so it stays.
            for (int i = 0; i < dataEntity.getRentTime().size(); i++) {
                PaymentTypeBean entity = new PaymentTypeBean();
                PaymentTypeBean.DataEntity data = entity.new DataEntity();
                PaymentTypeBean.DataEntity.RentTimeEntity monthBean
                        = data.new RentTimeEntity("" + dataEntity.getRentTime().get(i).getId(),
                        dataEntity.getRentTime().get(i).getText());
                installmentTimes.add(monthBean);
                if (installmentTimes.get(0).getId().equals("1")) {
                    installmentTimes.remove(0);
                }
            }
            rentTypes = dataEntity.getRentType();
            // Builds a new popup for each fresh set of lists, then loads the term list that
            // matches the current paymentType.
            initPopupWindow();
            refreshTimeList();
        }
    }

    /**
     * 支付结果
     */
    @Override
    public void showPayResult(final String orderId, final String type, final String payType) {
        final SuccessDialog successDialog = new SuccessDialog(this, "恭喜您，预定成功，请您在30分钟内容完成定金支付，否则订单取消", "确定");
        successDialog.setYesOnclickListener(new SuccessDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                successDialog.dismiss();
                // Passes the order id, type and pay type on to PayActivity, and finishes this
                // screen so it leaves the back stack.
                PayActivity.start(OrderRoomActivity.this, orderId, type, payType);
                finish();
            }
        });
        successDialog.show();
    }

    @Override
    public void showMessage(String res) {

    }

    @Override
    public void onRefresh() {
        // Reloads the room's details by handing the room from the intent to the presenter.
        presenter.onRoomSelected(rentRoom);
    }


    @Override
    public void onLogin() {

    }


    @Override
    public void onResult(Object object) {

    }
}
