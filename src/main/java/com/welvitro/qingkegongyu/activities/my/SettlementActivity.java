/*
 * Checkout screen for a wash order (type "0") or an electricity purchase (type "1"). It takes the
 * order from the launching intent, applies a service coupon and picks balance or wx payment. The
 * coupon can be preset, chosen in SelectSettlementActivity or arrive through onResult, and each
 * path recomputes payMoney and then refreshPayState. Pay either opens the password popup or calls
 * presenter.onWashStart directly. The presenter reads order data back through the WashModel
 * getters, and its replies return through onWashDone, onPayResult, onWashError and showUsingWash.
 * paymentPending and paySuccess gate when a payment result is acted on.
 */
package com.welvitro.qingkegongyu.activities.my;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welvitro.qingkegongyu.BaseActivity;
import com.welvitro.qingkegongyu.BaseFragment;
import com.welvitro.qingkegongyu.R;
import com.welvitro.qingkegongyu.beans.ByElectBean;
import com.welvitro.qingkegongyu.beans.PayCompleteEvent;
import com.welvitro.qingkegongyu.beans.SecurityBean;
import com.welvitro.qingkegongyu.beans.UseingWash;
import com.welvitro.qingkegongyu.beans.WashesDetailBean;
import com.welvitro.qingkegongyu.beans.finishEvent;
import com.welvitro.qingkegongyu.beans.useingBean;
import com.welvitro.qingkegongyu.callbacks.ScrollListener;
import com.welvitro.qingkegongyu.contracts.WashContracts;
import com.welvitro.qingkegongyu.editViews.MyScrollView;
import com.welvitro.qingkegongyu.editViews.PasswordPopupWindow;
import com.welvitro.qingkegongyu.editViews.QuitDialog;
import com.welvitro.qingkegongyu.editViews.TitleLayout;
import com.welvitro.qingkegongyu.presenter.SettlementPresenterImpl;
import com.welvitro.qingkegongyu.tools.CommonTools;
import com.welvitro.qingkegongyu.tools.SpUtils;
import com.welvitro.qingkegongyu.tools.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;


/**
 * 结算页面
 */
public class SettlementActivity extends BaseActivity implements PopupWindow.OnDismissListener,
        BaseFragment.FragmentCallback, WashContracts.WashModel, PasswordPopupWindow.PasswordListener {


    @Bind(R.id.TitleLayout)
    TitleLayout mTitleLayout;
    @Bind(R.id.money)
    TextView mMoney;
    @Bind(R.id.items)
    TextView mItems;
    @Bind(R.id.price)
    TextView mPrice;
    @Bind(R.id.security_select)
    TextView mSecuritySelect;
    @Bind(R.id.security)
    RelativeLayout mSecurity;
    @Bind(R.id.yue_icon)
    ImageView mYueIcon;
    @Bind(R.id.yue_tv)
    TextView mYueTv;
    @Bind(R.id.yue_select)
    ImageView mYueSelect;
    @Bind(R.id.yue)
    RelativeLayout mYue;
    @Bind(R.id.wx_icon)
    ImageView mWxIcon;
    @Bind(R.id.wx_tv)
    TextView mWxTv;
    @Bind(R.id.wx_select)
    ImageView mWxSelect;
    @Bind(R.id.wx)
    RelativeLayout mWx;
    @Bind(R.id.security_money)
    TextView mSecurityMoney;
    @Bind(R.id.yue_money)
    TextView mYueMoney;
    @Bind(R.id.scrollView)
    MyScrollView mScrollView;
    @Bind(R.id.zhezhao)
    TextView mTextView;
    private PasswordPopupWindow paymentPopup;

    /**
     * Pre-discount total from the intent. It is also passed on rounded to an int: 12.4 becomes 12
     * and 12.5 becomes 13.
     */
    private double totalMoney;//点击结算 传入的钱数

    /**
     * Amount to charge after the coupon. Stays 0 for a wash covered by a coupon.
     */
    private double payMoney;//点击  选择服务券 钱数
    private int wxMethod = 1;//微信支付方式
    private int yueMethod = 0;//余额支付方式
    /**
     * Defaults to 0, which equals yueMethod, so balance payment is selected until something
     * changes it.
     */
    private int payMethod;//支付方式   0 余额支付   1微信支付
    private int securityId;//服务券ID 类比于 红包ID
    private int faceValue;//服务券扣减金额
    private WashContracts.WashView presenter;
    private String settlementType; //结算类型  0洗衣  1购电
    private String optionId;
    private String laundryType;//洗衣类型
    private int washNum;
    private String machineCode;//洗衣机编号
    private String roomId;//房间号
    private double balance;//余额
    /**
     * Set by onWashDone or a successful onPayResult. handlePayResult only acts while this is true.
     */
    private boolean paymentPending; //等待支付
    private boolean paySuccess;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settlement);
        // Views must be bound before initData, which writes to them. EventBus registration comes
        // first so the @Subscribe handlers are live for the screen's whole life.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initData();
        initPopup();
    }

    private void initData() {
        initRefreshView(R.id.PullToRefreshView);
        presenter = new SettlementPresenterImpl(this, this);
        Intent intent = getIntent();
        // The intent must carry "type". A null here makes every equals call below throw. A value
        // other than "0" or "1" leaves the order fields at their defaults.
        settlementType = intent.getStringExtra("type");
        /*
        * 购电页面跳转过来
        * */
        if (settlementType.equals("1")) {
            ByElectBean elect = (ByElectBean) intent.getSerializableExtra("bean");
            securityId = elect.getSecurityId();
            faceValue = elect.getFaceValue();
            roomId = elect.getRoomId();
            totalMoney = elect.getBeforemoney();
        } else if (settlementType.equals("0")) {
            // 洗衣页面跳转过来
            WashesDetailBean useingWash = intent.getParcelableExtra("bean");
            totalMoney = useingWash.getBeforemoney();
            securityId = useingWash.getSecurityId();
            washNum = useingWash.getNum();
            optionId = useingWash.getOptionId();
            washState = useingWash.getState();
            washesId = useingWash.getWashesId();
            machineCode=useingWash.getMachinecode();
            // Wash coupons are counted as one use rather than an amount, so no face value is
            // subtracted.
            faceValue = 0;
            laundryType = useingWash.getLaundryType();

        }
        initTitle();
        // A coupon preset by the caller is shown at once. Without one, the inherited refresh is
        // started instead.
        if (securityId != 0) {
            updateSecurityView();
        } else {
            startRefresh();
        }

        /*
        *监听滑动距离
        * */
        mScrollView.setScrollViewListener(new ScrollListener() {
            @Override
            public void onScrollChanged(MyScrollView scrollView, int x, int y, int oldx,
                                        int oldy) {
                // Reports false to the refresh view only when scrolled to the very top (scrollY
                // 0), and true otherwise.
                int moveY = mScrollView.getScrollY();
                if (refreshView != null) {
                    if (moveY == 0) {
                        refreshView.setIsRefresh(false);
                    } else {
                        refreshView.setIsRefresh(true);
                    }
                }

            }
        });

    }

    @Override
    public void onSubmitSuccess() {
        super.onSubmitSuccess();
        // Disables the popup's submit button so the password cannot be sent again while a request
        // is in flight.
        paymentPopup.setSubmitEnabled(false);
    }

    @Override
    public void onSubmitFailure() {
        super.onSubmitFailure();
        // Resets the password popup so the user can retry after a failed submit.
        showWashResult();

    }

    /**
     * The WashModel getters below hand this screen's order fields to the presenter, which was
     * built with this activity.
     */
    @Override
    public String close() {
        return optionId;
    }


    @Override
    public String showError2() {
        return washState;
    }


    @Override
    public int getWashTypeId() {
        return washNum;
    }

    @Override
    public String getWashCode() {
        return washesId;
    }

    @Override
    public String getWashRemark() {
        return machineCode;
    }

    @Override
    public void onWashDone() {
        paymentPending = true;
    }

    @Override
    public void onPayResult(boolean paySuccess) {
        this.paySuccess = paySuccess;
        paymentPending = paySuccess;
        handlePayResult();
        paymentPopup.dismiss();
    }

    @Override
    public String getMachineName() {
        return settlementType;
    }

    @Override
    public String getStartTime() {
        // The coupon id, sent as a string; 0 means no coupon.
        return securityId+"";
    }

    @Override
    public int getRemainingTime() {
        return payMethod;
    }

    @Override
    public int getWashDuration() {
        // Rounds the total to the nearest whole unit: 49.6 becomes 50.
        return (int) (totalMoney + 0.5);
    }

    @Override
    public String getMeterCode() {
        return roomId;
    }


    @Override
    public String getOrderNo() {
        // Hashes the entered password (bytes in the platform default charset) with md5, so the
        // presenter receives the hash and not the plain text.
        return CommonTools.md5(paymentPopup.getPassword().getBytes());
    }

    /**
     * Fired 1000 ms after a successful payment to call presenter.onWashStop. onDestroy clears
     * pending messages so it cannot run after the screen is gone.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            presenter.onWashStop();

        }
    };

    @Override
    public void onWashError() {

        if (paymentPopup != null) {
            paymentPopup.dismiss();
        }

        // For balance payments the stored balance is lowered locally: 100.0 minus a payMoney of
        // 40.0 stores 60.0 under "zhanghuyue".
        if (payMethod == yueMethod) {
            SpUtils.put(this, "zhanghuyue", balance - payMoney);
        }
        // Opens the electricity record screen for this room and closes checkout.
        Intent intent = new Intent(this, ElectRecordActivity.class);
        intent.putExtra("roomId", roomId);
        startActivity(intent);
        finish();


    }

    @Override
    public double getBalance() {
        // Returns the amount to charge, not the stored balance.
        return payMoney;
    }

    @Override
    public void showWashResult() {
        if (paymentPopup != null) {
            paymentPopup.resetState();

        }
    }

    @Override
    public void closeWash() {
        if (paymentPopup != null) {
            paymentPopup.dismiss();
        }

    }

    @Override
    public void onForgetPassword() {
        Intent intent = new Intent(this, PayPwdActivity.class);
        // The extra "setting" is 22 and is passed as is to PayPwdActivity.
        intent.putExtra("setting", 22);
        startActivity(intent);
    }


    @Override
    public void onSubmit() {
        // Called when the password popup submits. Submit is disabled first, and the presenter
        // starts only if CommonTools.isFastClick does not flag a rapid repeat.
        onSubmitSuccess();
        if (!CommonTools.isFastClick())
            presenter.onWashStart();
    }


    /**
     * Acts only while a payment is pending. Both flags are reset afterwards, so a second result
     * for the same payment does nothing.
     */
    private void handlePayResult() {
        if (paymentPending) {
            if (paySuccess) {
                onSubmitSuccess();
                handler.sendEmptyMessageDelayed(0, 1000);
            } else {
                ToastUtils.showFailToast(this,"支付失败");
            }
            paySuccess = false;
            paymentPending = false;
        }
    }

    private void updateSecurityView() {

        mSecurityMoney.setVisibility(View.VISIBLE);
        mSecuritySelect.setVisibility(View.GONE);

        String moneyStr;
        // A wash coupon covers the whole wash: it shows "1次", a total of 0.00, and masks the
        // payment rows. payMoney keeps its default of 0.
        if (settlementType.equals("0")) {
            moneyStr = "1次";
            mMoney.setText(CommonTools.formatAmount(0.0));
            setPayButtonsEnabled(false);

        } else {
            // For electricity the face value is subtracted: a total of 50.0 with faceValue 10
            // shows "-￥10" and charges 40.0.
            moneyStr = "-￥" + faceValue;//横排显示优惠金额    钱数是   总钱数减去优惠钱数
            payMoney = totalMoney - faceValue;
            mMoney.setText(CommonTools.formatAmount(payMoney));
            setPayButtonsEnabled(true);
        }
        mSecurityMoney.setText(moneyStr);
        refreshPayState();
    }

    private void setPayButtonsEnabled(boolean isEnabled) {
        // mTextView is an overlay over the payment rows. Showing it together with making the rows
        // unclickable locks the current choice.
        if (isEnabled) {
            //隐藏遮罩 余额和微信支付可以选择
            mTextView.setVisibility(View.GONE);
        } else {
            //显示遮罩 余额和微信支付不能切换
            mTextView.setVisibility(View.VISIBLE);
        }
        mWx.setClickable(isEnabled);
        mYue.setClickable(isEnabled);
    }

    private void initPopup() {
        paymentPopup = new PasswordPopupWindow(this);
        paymentPopup.setAnimationStyle(R.style.MyFragmentPopup);
        paymentPopup.setOnDismissListener(this);
        paymentPopup.setListener(this);
    }

    private void initTitle() {
        String title;//标题
        String orderName;
        String priceStr;//金额
        if (settlementType.equals("0")) {
            title = "洗衣结算";
            orderName = laundryType;
        } else {
            title = "购电结算";
            orderName = "购买电费";
        }
        // The price line always shows the pre-discount total. The discounted amount goes to
        // mMoney.
        priceStr = "￥" + CommonTools.formatAmount(totalMoney);

        mTitleLayout.setCenterContent(title);
        mItems.setText(orderName);
        mPrice.setText(priceStr);

    }


    @OnClick({R.id.security, R.id.wx, R.id.yue, R.id.pay})
    public void onClick(View view) {
        switch (view.getId()) {
            // 点击跳转到服务券界面
            case R.id.security:

                // Asks the coupon screen for a choice and sends the rounded total. The answer is
                // handled in onActivityResult under request code 111.
                Intent intent = new Intent(this, SelectSettlementActivity.class);

                intent.putExtra("type", settlementType);
                intent.putExtra("beforeMoney", (int) (totalMoney + 0.5));
                startActivityForResult(intent, 111);

                break;
            // 微信支付
            case R.id.wx:
                // Only the method and the check images change here; the choice is checked when pay
                // is pressed.
                payMethod = wxMethod;
                mWxSelect.setImageResource(R.drawable.m_selectimg);
                mYueSelect.setImageResource(R.drawable.m_unselet);

                break;
            // 余额支付
            case R.id.yue:
                payMethod = yueMethod;
                mYueSelect.setImageResource(R.drawable.m_selectimg);
                mWxSelect.setImageResource(R.drawable.m_unselet);
                break;
            case R.id.pay:

                // Without a coupon, balance payment needs enough balance and a password, while
                // other methods start payment directly. With a coupon the password popup is always
                // shown.
                if (securityId == 0) {
                    if (settlementType.equals("0")) {
                        if (payMethod != yueMethod) {
                            if (securityId != 0) {
                                payMethod = yueMethod;
                                mWxSelect.setImageResource(R.drawable.m_unselet);
                                mYueSelect.setImageResource(R.drawable.m_selectimg);
                                ToastUtils.showToast(this, "青稞劵仅可以使用余额支付");
                                return;
                            }
                        }
                    }
                    if (payMethod == yueMethod) {//余额支付
                        // With a balance of 30.0 and payMoney of 40.0, this switches to wx, shows
                        // a toast and stops. The user must press pay again.
                        if (balance < payMoney) {// 剩余的钱  小于  消费的钱
                            ToastUtils.showToast(this, "当前余额不足,请选择其他支付方式");
                            mWxSelect.setImageResource(R.drawable.m_selectimg);
                            mYueSelect.setImageResource(R.drawable.m_unselet);
                            payMethod = wxMethod;
                            return;
                        }
                        paymentPopup.showAtLocation(getAnchorView(this), Gravity.BOTTOM, 0, 0);
                    } else {
                        if (!CommonTools.isFastClick())
                            presenter.onWashStart();
                    }
                } else {
                    paymentPopup.showAtLocation(getAnchorView(this), Gravity.BOTTOM, 0, 0);

                }

                break;


        }
    }

    /**
     * The anchor is the first child of the content frame, which is the root of
     * activity_settlement. It is used to pin the popup to the bottom of the window.
     */
    public View getAnchorView(Activity activity) {
        ViewGroup rootView = (ViewGroup) activity.getWindow().getDecorView();
        FrameLayout content = (FrameLayout) rootView.findViewById(android.R.id.content);
        View rootViewChild = content.getChildAt(0);
        return rootViewChild;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only result code 222 for request 111 is applied; any other result leaves the screen as
        // it was. In that case data is read without a null check.
        if (requestCode == 111 && resultCode == 222) {
            securityId = data.getIntExtra("getId", 0);
            int package_money = data.getIntExtra("money", 0);
            String price;
            //如果是洗衣的 没有选择服务券  不显示减价钱数
            if (settlementType.equals("0")) {
                // A returned id of 0 means no coupon: the full total is charged and the payment
                // rows unlock.
                if (securityId == 0) {
                    //代表选择了不使用服务券
                    payMoney = totalMoney;
                    price = "";
                    setPayButtonsEnabled(true);
                } else {
                    //代表选择了使用服务券
                    payMoney = 0;
                    price = "1次";
                    setPayButtonsEnabled(false);
                }

            } else {
                // Electricity subtracts the returned money: a total of 50.0 with money 15 charges
                // 35.0 and shows "-￥15".
                payMoney = totalMoney - package_money;
                price = "-￥" + package_money;
            }
            //横排显示优惠金额
            mSecurityMoney.setText(price);
            //选择服务券，选择了使用服务券之后 才显示金额
            if (securityId == 0) {
                mSecurityMoney.setVisibility(View.GONE);
                mSecuritySelect.setVisibility(View.VISIBLE);
            } else {
                mSecurityMoney.setVisibility(View.VISIBLE);
                mSecuritySelect.setVisibility(View.GONE);
            }
            //点击结算金额  优惠后金额
            refreshPayState();
            mMoney.setText(CommonTools.formatAmount(payMoney));

        }

    }


    @Override
    public void onDismiss() {
    }

    @Override
    public void onLogin() {

    }


    @Override
    public void onResult(Object presenter1) {
        try {
            if (presenter1 == null) {
                return;
            }

            // The result is expected to be the coupon data bean. Any exception, including a failed
            // cast or an empty list, ends the update without a message and leaves the views as
            // they were.
            SecurityBean.DataBean data = (SecurityBean.DataBean) presenter1;
            int mnum = data.getMnum();
            mSecuritySelect.setText(mnum + "张可用");

            if (mnum <= 0) {
                mSecurityMoney.setVisibility(View.GONE);
                mSecuritySelect.setVisibility(View.VISIBLE);
                payMoney = totalMoney;
                setPayButtonsEnabled(true);
            } else {
                mSecurityMoney.setVisibility(View.VISIBLE);
                mSecuritySelect.setVisibility(View.GONE);

                /*
                *横排显示 优惠金额
                * */
                SecurityBean.DataBean.ListBean list = data.getList().get(0);
                securityId = list.getID();
                String package_money;

                if (settlementType.equals("0")) {
                    //如果是洗衣的  不显示减价钱数
                    package_money = "1次";
                    setPayButtonsEnabled(false);
                    payMoney = 0;
                } else {
                    setPayButtonsEnabled(true);
                    //如果不是洗衣 则显示减价钱数
                    int package_money1 = list.getArticleValue();
                    package_money = "-￥" + package_money1;
                    //点击结算金额 优惠后金额
                    payMoney = totalMoney - package_money1;
                }
                mSecurityMoney.setText(package_money);

            }
            refreshPayState();
            mMoney.setText(CommonTools.formatAmount(payMoney));

        } catch (Exception e) {

        }
    }

    private void refreshPayState() {

        // The balance is read from preferences under "zhanghuyue" with a default of 0.0. The
        // stored value must be a Double or this cast throws.
        balance = (Double) SpUtils.get(this, "zhanghuyue", 0.0);
        mYueMoney.setText("共" + CommonTools.formatAmount(balance) + "元");
        // For electricity, a payMoney of 40.0 with a balance of 50.0 selects balance payment; with
        // a balance of 35.0 it selects wx.
        if (settlementType.equals("1")) {//购电 余额足够时，默认余额支付，否则默认微信支付
            if (payMoney <= balance) {
                mYueSelect.setImageResource(R.drawable.m_selectimg);
                mWxSelect.setImageResource(R.drawable.m_unselet);
                payMethod = yueMethod;
            } else {
                payMethod = wxMethod;
                mWxSelect.setImageResource(R.drawable.m_selectimg);
                mYueSelect.setImageResource(R.drawable.m_unselet);
            }
        } else {//使用企业券时，默认余额支付
            // For washes the choice changes only when a coupon is set. Otherwise the earlier
            // payMethod stays.
            if (securityId != 0) {
                mYueSelect.setImageResource(R.drawable.m_selectimg);
                mWxSelect.setImageResource(R.drawable.m_unselet);
                payMethod = yueMethod;
            }
        }
    }


    @Override
    public void onRefresh() {
        presenter.hideProgress();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Drops the delayed onWashStop message so it cannot reach the presenter after destroy.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayCompleteEvent(PayCompleteEvent event) {
        // For a wash this marks success, but handlePayResult acts only if onWashDone already set
        // paymentPending. For electricity it goes through onWashError's navigation to the record
        // screen.
        if (settlementType.equals("0")){
            paySuccess = true;
            handlePayResult();

        }else {
            onWashError();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUseingEvent(useingBean event) {
        if (settlementType.equals("0")){
            finish();
        }

    }

    @Override
    public void showUsingWash(UseingWash washes) {
        UseingWash.DataBean data = washes.getData();
        // The "complete_yue" analytics event is logged on every call, whatever the order type.
        MobclickAgent.onEvent(this,"complete_yue");
        if (data!=null&&settlementType.equals("0")){
            // Only a wash with returned data opens the running-wash screen. Posting finishEvent
            // and finishing happen in every case.
            UseingWashActivity.launch(this,data.getId(),data.getMachineName(),data.getMachineOptioncodestr(),data.getMachinecode());//跳转洗衣机详情页
        }
        EventBus.getDefault().post(new finishEvent());
        finish();
    }

    @Override
    public void setTimeLeft(String values) {
        // Builds a new dialog on each call with the given message. Both buttons only dismiss it.
        passwordDialog = new QuitDialog(this);
        passwordDialog.setTitleText("提示");
        passwordDialog.setMessageText(values);
        passwordDialog.setYesButton("找回密码", new QuitDialog.YesListener() {
            @Override
            public void onYes() {
                passwordDialog.dismiss();
            }
        });
        passwordDialog.setNoButton("重新输入", new QuitDialog.NoListener() {
            @Override
            public void onNo() {
                passwordDialog.dismiss();

            }
        });
        passwordDialog.show();
    }

    private QuitDialog passwordDialog;
    private String washState;
    private String washesId;
}
