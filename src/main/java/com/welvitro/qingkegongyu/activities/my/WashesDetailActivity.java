/*
 * Shows one washing machine, chosen by a device id, and the list of wash modes it offers. The user
 * picks a mode, scans the machine's code and pays by account balance or by WeChat. The presenter
 * loads the data and reports back through showWashDetail, showWashTypes, onPayStart, onPayResult
 * and onWashStarted. The outcome of a payment made outside the screen is held in the static
 * paySuccess and the payPending flag. onResume reads both flags and then resets them.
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
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.loadmore.SwipeRefreshHelper;
import com.welvitro.qingkegongyu.BaseActivity;
import com.welvitro.qingkegongyu.R;
import com.welvitro.qingkegongyu.activities.MainActivity;
import com.welvitro.qingkegongyu.activities.SimpleCaptureActivity;
import com.welvitro.qingkegongyu.adapters.BaseRecyclerViewAdapter;
import com.welvitro.qingkegongyu.adapters.WashTypesAdapter;
import com.welvitro.qingkegongyu.contract.WashDetailContract;
import com.welvitro.qingkegongyu.beans.OrderRoomsBean;
import com.welvitro.qingkegongyu.beans.UseingWash;
import com.welvitro.qingkegongyu.beans.WashDetailBean;
import com.welvitro.qingkegongyu.beans.WashTypes;
import com.welvitro.qingkegongyu.editViews.PasswordPopupWindow;
import com.welvitro.qingkegongyu.editViews.QuitDialog;
import com.welvitro.qingkegongyu.editViews.TitleLayout;
import com.welvitro.qingkegongyu.editViews.ViewPopupWindow;
import com.welvitro.qingkegongyu.presenter.WashDetailPresenterImpl;
import com.welvitro.qingkegongyu.tools.CommonTools;
import com.welvitro.qingkegongyu.tools.SpHelper;
import com.welvitro.qingkegongyu.tools.ToastHelper;

import java.util.ArrayList;
import java.util.List;

public class WashesDetailActivity extends BaseActivity implements View.OnClickListener, PopupWindow.OnDismissListener, WashDetailContract.WashDetailView, PasswordPopupWindow.PasswordListener {

    @Bind(R.id.title_washes_detail)
    TitleLayout mTitleWashesDetail;
    @Bind(R.id.rv_wash_type)
    RecyclerView mRvWashType;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Static, so setPaySuccess can set it without an instance of this activity. onResume reads it
     * only while payPending is true, then resets it to false.
     */
    private static boolean paySuccess = false;
    /**
     * Comes from the launching intent. It is replaced when a code with a different id is scanned.
     */
    private int deviceId;

    private List<WashTypes.DataBean> washTypes;
    private WashTypesAdapter washTypesAdapter;
    private SwipeRefreshHelper swipeRefreshHelper;
    /**
     * Tags the scanner request so that onActivityResult can tell its result apart.
     */
    private int requestCode = 1;
    private WashDetailBean.DataBean washDetail;

    private WashDetailContract.WashDetailPresenter presenter;
    private PasswordPopupWindow passwordPopup;

    private ViewPopupWindow payPopup;

    private RadioButton balanceRadio;
    private RadioButton wechatRadio;
    private TextView elecMoneyText;
    private TextView balanceMoneyText;
    private RelativeLayout balancePayLayout;
    private TextView balanceTipText;
    private Button submitButton;
    /**
     * Stays null until a mode row is tapped, and goes back to null when a different device is
     * scanned. The scan button refuses to go on while it is null.
     */
    private WashTypes.DataBean selectedWashType;
    private View popupView;
    private double balance;

    /**
     * Runs the delayed refresh tasks on the main thread. A message with what 0 also starts a
     * refresh, and any other message is ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    presenter.refreshData();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_washes_detail);
        ButterKnife.bind(this);
        initData();
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only acts once a payment has started or reported back, so a normal resume does nothing.
        if (payPending) {
            if (paySuccess) {
                showLoading();

                // The refresh waits 1000 ms after a success. The loading indicator stays shown
                // until the presenter's data arrives.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        presenter.refreshData();
                    }
                }, 1000);
            } else {
                ToastHelper.show(this, "支付失败");
            }
            // Both flags are cleared together, so a later resume does not report the same payment
            // again.
            paySuccess = false;
            payPending = false;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the pending delayed refreshes, so none of them reach the presenter after the
        // screen is gone.
        handler.removeCallbacksAndMessages(null);
    }

    private void initView() {
        mTitleWashesDetail.setCenterContent("自动洗衣机");
        washTypesAdapter = new WashTypesAdapter(this);
        mRvWashType.setLayoutManager(new LinearLayoutManager(this));
        mRvWashType.setAdapter(washTypesAdapter);

        mSwipeRefreshLayout.setColorSchemeColors(Color.BLUE);
        swipeRefreshHelper = new SwipeRefreshHelper(mSwipeRefreshLayout);
        // The setup below uses the helper's single-letter methods as they stand, with no further
        // meaning attached to them here.
        swipeRefreshHelper.a(false);
        swipeRefreshHelper.setOnSwipeRefreshListener(new SwipeRefreshHelper.OnSwipeRefreshListener() {
            @Override
            public void a() {
                // After 100 ms, the refresh reloads the detail and the modes and calls
                // refreshData, all for the current deviceId.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        swipeRefreshHelper.b();
                        presenter.loadWashDetail(deviceId);
                        presenter.loadWashTypes(deviceId);
                        presenter.refreshData();
                    }
                }, 100);
            }
        });
        swipeRefreshHelper.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void a() {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        swipeRefreshHelper.c(true);
                    }
                }, 100);
            }
        });


        washTypesAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick2(View view, int position) {
                // Position 0 is the row above the modes. The rl_2 view in it closes the screen if
                // any saved room list, or a saved room with both id and name, exists. Otherwise it
                // opens MainActivity with 1.
                if (view.getId() == R.id.rl_2 && position == 0) {
                    List<OrderRoomsBean> beans = (List<OrderRoomsBean>) SpHelper.get(WashesDetailActivity.this, "order_room_bean", new ArrayList<OrderRoomsBean>());
                    OrderRoomsBean orderRoomsBean = (OrderRoomsBean) SpHelper.get(WashesDetailActivity.this, "order_room_id", new OrderRoomsBean());
                    if (beans.size() > 0) {
                        finish();
                    } else {
                        if (orderRoomsBean != null && !TextUtils.isEmpty(orderRoomsBean.getRoomId()) && !TextUtils.isEmpty(orderRoomsBean.getRoomName())) {
                            finish();
                        } else {
                            MainActivity.start(WashesDetailActivity.this, 1);
                        }
                    }
                } else if (view.getId() == R.id.btn_saoma) {
                    if (selectedWashType == null) {
                        ToastHelper.show(WashesDetailActivity.this, "请先选择洗衣模式");
                        return;
                    }
                    // The scanner opens only after the user confirms in this dialog. Cancel just
                    // closes it.
                    final QuitDialog dialog = new QuitDialog(WashesDetailActivity.this);
                    dialog.setTitleText("温馨提示");
                    dialog.setMessageText("完成支付将自动启动洗衣机");
                    dialog.setYesButton("确定", new QuitDialog.YesListener() {
                        @Override
                        public void onYes() {
                            //扫描二维码
                            Intent intent = new Intent(WashesDetailActivity.this, SimpleCaptureActivity.class);
                            startActivityForResult(intent, requestCode);
                            dialog.dismiss();
                        }
                    });
                    dialog.setNoButton("取消", new QuitDialog.NoListener() {
                        @Override
                        public void onNo() {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                } else {
                    // Mode rows are shifted by one because of the row at position 0. For example,
                    // position 3 selects washTypes.get(2).
                    if (washTypes.size() > position - 1) {
                        selectedWashType = washTypes.get(position - 1);
                    }
                }
            }
        });
        // The popups are created once, here, and reused each time they are shown.
        initPayPopup();
        initPasswordPopup();
    }

    private void initData() {
        // Falls back to 0 when the intent carries no id.
        deviceId = getIntent().getIntExtra("data_key", 0);
        presenter = new WashDetailPresenterImpl(this, getApplicationContext());
        // Loading starts before initView runs, so the results arrive through the presenter's
        // callbacks.
        presenter.loadWashDetail(deviceId);
        presenter.loadWashTypes(deviceId);

    }

    /**
     * Puts the id under the same key that initData reads.
     */
    public static void start(Context context, int id) {
        Intent intent = new Intent(context, WashesDetailActivity.class);
        intent.putExtra("data_key", id);
        context.startActivity(intent);
    }

    public static void setPaySuccess(boolean success) {
        paySuccess = success;
    }

    @Override
    public void showWashDetail(WashDetailBean.DataBean dataBean) {
        this.washDetail = dataBean;
        // The adapter receives the detail and the modes separately, through two calls, whichever
        // arrives first.
        washTypesAdapter.setWashDetail(washDetail);
    }

    @Override
    public void showWashTypes(List<WashTypes.DataBean> dataBeen) {
        this.washTypes = dataBeen;
        washTypesAdapter.setWashTypes(washTypes);
    }

    @Override
    public void onWashStarted(UseingWash useingWash) {
        UseingWash.DataBean dataBean = useingWash.getData();
        if (dataBean != null) {
            // Opens the running-wash screen only when data is present. This screen closes either
            // way.
            UseingWashActivity.launch(this, dataBean.getId(), dataBean.getMachineName(), dataBean.getMachineOptioncodestr(), dataBean.getMachinecode());
        }
        finish();
    }

    private boolean payPending = false;

    @Override
    public void onPayStart() {
        payPending = true;
    }

    @Override
    public void onPayResult(boolean isRefund) {
        // A result from the presenter counts as a success and is marked pending. The helper's a()
        // is then called.
        setPaySuccess(true);
        payPending = true;
        passwordPopup.dismiss();
        swipeRefreshHelper.a();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // A scan that is empty, cancelled or from another request is ignored.
            if (requestCode == this.requestCode && data != null) {
                String result = data.getStringExtra("data_key");
                if (!TextUtils.isEmpty(result)) {
                    // The scanner returns the device id as text. A non-numeric value is ignored.
                    int idx;
                    try {
                        idx = Integer.parseInt(result);
                    } catch (NumberFormatException e) {
                        return;
                    }
                    // A different id switches to that device and clears the chosen mode, so the
                    // user must pick again. For example, with deviceId 12, "12" opens payment and
                    // "15" reloads for device 15.
                    if (idx != deviceId) {
                        deviceId = idx;
                        selectedWashType = null;
                        presenter.loadWashDetail(deviceId);
                        presenter.loadWashTypes(deviceId);
                    } else {
                        showPayDialog();
                    }
                }
            }
        }
    }

    private void showPayDialog() {
        // The popup is shown first. Its texts and pay choice are filled in only when a mode is
        // selected.
        payPopup.showAtLocation(getRootContentView(this), Gravity.BOTTOM, 0, 0);
        if (selectedWashType != null) {
            double money = selectedWashType.getAmount();
            double foreignMoney = selectedWashType.getForeignAmount();
            // A price of exactly 0 falls back to the foreign amount. For example, amount 0 and
            // foreign amount 3.5 give 3.5.
            if (money == 0) {
                money = foreignMoney;
            }
            // The balance is read from shared preferences and defaults to 0.
            balance = (double) SpHelper.get(this, "zhanghuyue", 0D);
            // For example, a price of 5 against a balance of 3 greys out the balance row, turns
            // off its clicks and preselects WeChat.
            if (money > balance) {
                balanceMoneyText.setText(balance + "元 (余额不足)");
                balanceMoneyText.setTextColor(getResources().getColor(R.color.c999));
                balanceTipText.setTextColor(getResources().getColor(R.color.c999));
                balancePayLayout.setOnClickListener(null);
                balancePayLayout.setClickable(false);
                balanceRadio.setClickable(false);
                setPayType(payTypeWechat);
            } else {
                balanceMoneyText.setText(balance + "元");
                balanceMoneyText.setTextColor(getResources().getColor(R.color.c333));
                balanceTipText.setTextColor(getResources().getColor(R.color.c333));
                // With enough balance, the row's click handler is set again, since the other
                // branch may have removed it.
                balancePayLayout.setOnClickListener(this);
                balancePayLayout.setClickable(true);
                setPayType(payTypeBalance);
            }
            elecMoneyText.setText("￥" + money);

        }
    }

    private void initPasswordPopup() {
        passwordPopup = new PasswordPopupWindow(this);
        passwordPopup.setAnimationStyle(R.style.MyFragmentPopup);
        // The dismiss and password callbacks come back to this activity. onDismiss does nothing.
        passwordPopup.setOnDismissListener(this);
        passwordPopup.setListener(this);
    }

    private void initPayPopup() {
        // The popup's views are looked up once and kept in fields, so that showPayDialog can
        // update them on each showing.
        popupView = LayoutInflater.from(this).inflate(R.layout.buy_elec_pay_pop, null);
        payPopup = new ViewPopupWindow(popupView, this);
        payPopup.setAnimationStyle(R.style.MyFragmentPopup);
        ImageView closeBtn = (ImageView) popupView.findViewById(R.id.iv_bank_close);
        elecMoneyText = (TextView) popupView.findViewById(R.id.tv_elec_money);
        balanceRadio = (RadioButton) popupView.findViewById(R.id.iv_yue_icon);
        wechatRadio = (RadioButton) popupView.findViewById(R.id.iv_wx_icon);
        balanceMoneyText = (TextView) popupView.findViewById(R.id.tv_yue_money);
        balanceTipText = (TextView) popupView.findViewById(R.id.tv_yue_tip);
        balancePayLayout = (RelativeLayout) popupView.findViewById(R.id.rl_pay_yue);
        RelativeLayout wechatPayLayout = (RelativeLayout) popupView.findViewById(R.id.rl_pay_wx);
        submitButton = (Button) popupView.findViewById(R.id.btn_pop_submit);

        submitButton.setOnClickListener(this);
        wechatPayLayout.setOnClickListener(this);
        balancePayLayout.setOnClickListener(this);
        closeBtn.setOnClickListener(this);
    }


    @Override
    public void onDismiss() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
            case R.id.rl_pay_wx:
                setPayType(payTypeWechat);
                break;
            case R.id.iv_bank_close:
                if (payPopup != null) payPopup.dismiss();
                break;
            case R.id.rl_pay_yue:
                setPayType(payTypeBalance);
                break;
            case R.id.btn_pop_submit:
                // 0 means no pay type has been chosen yet. setPayType stores 1 for balance and -1
                // for WeChat.
                if (selectedPayType == 0) {
                    ToastHelper.showLong(this, "请选择一种支付方式");
                    return;
                }
                if (selectedPayType == payTypeBalance) {
                    payPopup.dismiss();
                    // Balance payment asks for the pay password first. Payment then continues in
                    // onSubmit.
                    passwordPopup.showAtLocation(getRootContentView(this), Gravity.BOTTOM, 0, 0);
                } else if (selectedPayType == payTypeWechat) {
                    payPopup.dismiss();
                    // WeChat payment goes straight to the presenter, using the chosen mode's
                    // option code.
                    presenter.payByWechat(deviceId, selectedWashType.getMaOptioncode(), "1");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Returns the first child of the window's content frame, which is the view set by
     * setContentView. Both popups use it as their anchor.
     */
    public View getRootContentView(Activity activity) {
        FrameLayout content = (FrameLayout) activity.getWindow().getDecorView().findViewById(android.R.id.content);
        View contentView = content.getChildAt(0);
        return contentView;
    }

    @Override
    public void onForgetPassword() {
        // Opens the pay password screen with the setting 22.
        Intent intent = new Intent(this, PayPwdActivity.class);
        intent.putExtra("setting", 22);
        startActivity(intent);
    }

    @Override
    public void onSubmit() {
        // The password is sent as its MD5. Its bytes use the platform default charset.
        String pwdByte = CommonTools.md5(passwordPopup.getPassword().getBytes());
        // Sends the same device, option code and "1" as the WeChat path, plus the hashed password.
        presenter.payByBalance(deviceId, selectedWashType.getMaOptioncode(), "1", pwdByte);
    }

    public void setPayType(int payType) {
        selectedPayType = payType;
        // Any value other than the WeChat code checks the balance radio, so exactly one of the two
        // is checked.
        if (this.selectedPayType == payTypeWechat) {
            wechatRadio.setChecked(true);
            balanceRadio.setChecked(false);
        } else {
            wechatRadio.setChecked(false);
            balanceRadio.setChecked(true);
        }
    }

    /**
     * Starts at 0, the "not chosen" value, until setPayType is first called.
     */
    private int selectedPayType = 0;
    private int payTypeBalance = 1;
    private int payTypeWechat = -1;
}
