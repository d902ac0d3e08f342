/*
 * Runs the repayment checkout screen as the view side of a presenter. It shows the items to pay,
 * the total, the coupon deduction and the payable balance, and lets the user pick a payment type.
 * RepaymentPayPresenterImpl receives this activity and calls back through the PaymentModel methods
 * to set totals, coupon state, order number and pay types. The activity in turn forwards clicks,
 * list selections and activity results to the presenter. A RepaymentCodePopup is shown from the
 * bottom with the window dimmed until it is dismissed. The screen finishes after a WeChat payment
 * flagged in AppManager2, a card payment, or confirmation of the processing dialog.
 */
package com.welvitro.qingkegongyu.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welvitro.qingkegongyu.BaseActivity;
import com.welvitro.qingkegongyu.R;
import com.welvitro.qingkegongyu.activities.my.SelectSettlementActivity;
import com.welvitro.qingkegongyu.adapters.PayMoneyItemAdapter;
import com.welvitro.qingkegongyu.adapters.PayTypeAdapter;
import com.welvitro.qingkegongyu.beans.PayMoneyItemBean;
import com.welvitro.qingkegongyu.beans.PayTypeBean;
import com.welvitro.qingkegongyu.contracts.PaymentContracts;
import com.welvitro.qingkegongyu.editViews.MyScrollView;
import com.welvitro.qingkegongyu.editViews.QuitDialog;
import com.welvitro.qingkegongyu.editViews.RepaymentCodePopup;
import com.welvitro.qingkegongyu.editViews.TitleLayout;
import com.welvitro.qingkegongyu.presenter.RepaymentPayPresenterImpl;
import com.welvitro.qingkegongyu.tools.AppManager2;
import com.welvitro.qingkegongyu.tools.CommonTools;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class RepaymentPayActivity extends BaseActivity implements
        PopupWindow.OnDismissListener, PaymentContracts.PaymentModel, RepaymentCodePopup.PopupActionListener {
    @Bind(R.id.scrollView)
    MyScrollView mScrollView;
    @Bind(R.id.pay_type)
    ListView mPayTypes;
    @Bind(R.id.repayment)
    Button mBtRepayment;
    @Bind(R.id.lv_money_item)
    ListView mMoneyItems;
    private PayMoneyItemAdapter moneyItemAdapter;
    /**
     * Created in initViews with this activity as its callback target; every checkout action goes
     * through it.
     */
    private PaymentContracts.PaymentView repaymentPresenter;
    private RepaymentCodePopup payPopup;
    private PayTypeAdapter payTypeAdapter;
    @Bind(R.id.TitleLayout)
    TitleLayout mTitleLayout;
    @Bind(R.id.install_details_text)
    TextView mInstallDetailsText;
    @Bind(R.id.all_money)
    TextView mAllMoney;
    @Bind(R.id.security_select)
    TextView mSecuritySelect;
    @Bind(R.id.security_money)
    TextView mSecurityMoney;
    @Bind(R.id.security)
    RelativeLayout mSecurity;
    @Bind(R.id.pay_money)
    TextView mPayMoney;
    /**
     * allMoney is the total last passed to setTotal. securityMoneyValue is the coupon deduction in
     * whole units; it is set from getPayMode or setCount and returned by getPayId.
     */
    private double allMoney;
    private int securityMoneyValue;
    private QuitDialog loadingDialog2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repayment_pay);
        ButterKnife.bind(this);

        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When the WeChat-paid flag is set, it is reset first so the next resume does not finish
        // again. The completion event is then logged and the screen closes.
        if(AppManager2.getInstance().isWxPaid()){
            AppManager2.getInstance().setWxPaid(false);
            MobclickAgent.onEvent(this,"complete_wx");
            finish();
        }
    }

    private void initViews() {
        // The presenter and popup are created before the adapters and the coupon step, since those
        // read from the presenter and later callbacks such as setRepayEnabled use the popup.
        repaymentPresenter = new RepaymentPayPresenterImpl(this);
        initPayPopup();
        List<PayMoneyItemBean> translations = repaymentPresenter.getPayItems();
        moneyItemAdapter = new PayMoneyItemAdapter(this, translations);
        mMoneyItems.setAdapter(moneyItemAdapter);
        payTypeAdapter = new PayTypeAdapter(this);
        mPayTypes.setAdapter(payTypeAdapter);
        mPayTypes.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                repaymentPresenter.setPayType(position);

            }
        });
        //判断优惠劵
        int couponId = repaymentPresenter.getCouponCount();
        // With no coupons the presenter is told to clear. Otherwise the deduction is shown and the
        // payable amount is allMoney minus securityMoneyValue, e.g. total 120.0 and deduction 20
        // gives 100.0 before formatting.
        if (couponId == 0) {
            repaymentPresenter.clear();
        } else {
            securityMoneyValue = repaymentPresenter.getPayMode();
            mSecurityMoney.setText("-￥ " + securityMoneyValue);
            mSecurityMoney.setVisibility(View.VISIBLE);
            mPayMoney.setText(CommonTools.formatAmount(allMoney - securityMoneyValue));
        }
        // onPayStart runs after payTypeAdapter exists, because showPayTypes does nothing while the
        // adapter is null.
        repaymentPresenter.onPayStart();
        payTypeAdapter.setOnItemClickListener(new PayTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                repaymentPresenter.setMoney(position);
            }
        });
    }

    @Override
    public void onSubmitSuccess() {
        super.onSubmitSuccess();
        setRepayEnabled(false);
    }

    @Override
    public void onSubmitFailure() {
        super.onSubmitFailure();
        setRepayEnabled(true);
    }

    /**
     * Locks the page button and the popup's pay action together, so a submission in flight cannot
     * be sent again from either one.
     */
    private void setRepayEnabled(boolean enabled) {
        mBtRepayment.setClickable(enabled);
        payPopup.setPayEnabled(enabled);
    }

    @OnClick({R.id.security, R.id.repayment})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.security:
                Intent intent = new Intent(this, SelectSettlementActivity.class);
                intent.putExtra("type", "2");
                // Rounds the total to the nearest whole unit for the coupon screen: 99.5 becomes
                // 100 and 99.4 becomes 99.
                intent.putExtra("beforeMoney", (int) (allMoney + 0.5));
                // Request code 111 is matched in onActivityResult, where only result code 222
                // passes the chosen coupon data to the presenter.
                startActivityForResult(intent, 111);
                break;
            case R.id.repayment:
                MobclickAgent.onEvent(this, "settlement_pay");
                // Only a click that CommonTools does not judge too fast reaches the presenter.
                if (!CommonTools.isFastClick()) {
                    repaymentPresenter.hideKeyboard();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 111 && resultCode == 222) {
            repaymentPresenter.handleIntent(data);
        }
        // Request code 123 with result 222 runs the payment setup again through onPayStart.
        if (requestCode == 123 && resultCode == 222) {
            repaymentPresenter.onPayStart();
        }
    }

    @Override
    public Intent close() {
        return getIntent();
    }

    @Override
    public void setTotal(double total) {
        allMoney = total;
        mAllMoney.setText(CommonTools.formatAmount(total));
    }

    @Override
    public void showError2() {
        payTypeAdapter.notifyDataSetChanged();
    }

    @Override
    public void setOrderNo(String orderNo) {
        mInstallDetailsText.setText(orderNo);
    }

    @Override
    public double getAmount() {
        return allMoney;
    }

    @Override
    public void setBalance(double balance) {
        // Skips the update while the view field is unset.
        if (mPayMoney != null) {
            mPayMoney.setText(CommonTools.formatAmount(balance));
        }
    }

    @Override
    public void setStatus(int status) {
        if (mSecuritySelect != null) {
            // Shows the available coupon count, e.g. 3 gives 3张可用.
            mSecuritySelect.setText(status + "张可用");
        }
    }

    @Override
    public void setCount(int count) {
        // Stores the deduction that getPayId later returns and shows it as a negative amount, e.g.
        // 15 shows -￥ 15.
        securityMoneyValue = count;
        if (mSecurityMoney != null) {
            mSecurityMoney.setText("-￥ " + count);
        }
    }

    @Override
    public int getPayId() {
        return securityMoneyValue;
    }

    @Override
    public void setDiscount(int discount) {
        if (mSecuritySelect != null && mSecurityMoney != null) {
            // A zero discount shows the coupon count text and hides the deduction; any other value
            // does the reverse, so exactly one of the two is visible.
            if(discount==0){
                mSecuritySelect.setVisibility(View.VISIBLE);
                mSecurityMoney.setVisibility(View.GONE);
            }else{
                mSecuritySelect.setVisibility(View.GONE);
                mSecurityMoney.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showPayTypes(List<PayTypeBean> items) {
        if (payTypeAdapter != null) {
            payTypeAdapter.setPayTypes(items);
        }
    }

    private void initPayPopup() {
        payPopup = new RepaymentCodePopup(this);
        payPopup.setOnDismissListener(this);
        payPopup.setActionListener(this);
    }

    @Override
    public void showError() {
        if (payPopup != null) {
            // Dims the window to 60% and starts the countdown before the popup appears. onDismiss
            // later restores full opacity through dimBackground(false).
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.alpha = 0.6f;
            getWindow().setAttributes(lp);
            showSuccess();
            payPopup.showAtLocation(mScrollView, Gravity.BOTTOM, 0, 0);
        }
    }

    @Override
    public void showSuccess() {
        if (payPopup != null) {
            payPopup.startCountdown();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onResult(Object result) {
    }

    private void dimBackground(boolean backUp) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        if (backUp) {
            lp.alpha = 0.6f;
        } else {
            lp.alpha = 1.0f;
        }
        getWindow().setAttributes(lp);
    }

    @Override
    public void onDismiss() {
        dimBackground(false);
    }

    @Override
    public void obtainCode() {
        // Both popup actions first lock the pay controls and then hand off to the presenter. The
        // controls are unlocked again only through onSubmitFailure.
        onSubmitSuccess();
        repaymentPresenter.onPayFinish();
    }

    @Override
    public void pay() {
        onSubmitSuccess();
        repaymentPresenter.onPayCancel();
    }

    @Override
    public String getOrderNumber() {
        // Reads the code from the popup. payPopup is set in initViews, so this returns a value any
        // time after onCreate.
        return payPopup.getCode();
    }

    @Override
    public void openPayPage() {
        if (payPopup != null) {
            payPopup.dismiss();

        }
    }

    @Override
    public void openCouponPage() {
        // The dialog shows only a confirm button and cannot be cancelled, so the user must
        // confirm, and confirming also closes this screen.
        loadingDialog2 = new QuitDialog(this);
        loadingDialog2.setTitleText("通知");
        loadingDialog2.setMessageText("支付申请处理中……请勿重复提交");
        loadingDialog2.setYesButton("确定", new QuitDialog.YesListener() {
            @Override
            public void onYes() {
                loadingDialog2.dismiss();
                RepaymentPayActivity.this.finish();
            }
        });
        loadingDialog2.setCancelable(false);
        loadingDialog2.show();
        loadingDialog2.hideNoButton();
    }

    @Override
    public void openHistory() {
        // Notifies AppManager2 of the card payment and logs the completion event before closing
        // the checkout.
        AppManager2.getInstance().onCardPayComplete();
        MobclickAgent.onEvent(this,"complete_card");
        finish();
    }
}
