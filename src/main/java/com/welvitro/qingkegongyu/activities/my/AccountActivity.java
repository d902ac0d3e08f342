/*
 * Shows the account balance screen. onCreate binds the views and calls close(), which sets up the
 * title bar so its right-side "明细" item opens AccountDetailActivity. Each onResume reads the
 * balance from AccountInfo, rounds it to two decimals, shows it with a yen sign and keeps the
 * rounded value. A tap on the withdrawal row opens BankCardActivity, and a tap on the cash row
 * opens CashActivity with that stored balance.
 */
package com.welvitro.qingkegongyu.activities.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welvitro.qingkegongyu.BaseActivity;
import com.welvitro.qingkegongyu.R;
import com.welvitro.qingkegongyu.activities.Card.BankCardActivity;
import com.welvitro.qingkegongyu.callback.PlayerControl;
import com.welvitro.qingkegongyu.contracts.SharedContracts;
import com.welvitro.qingkegongyu.editViews.TitleLayout;
import com.welvitro.qingkegongyu.tools.AccountInfo;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * 账户
 */
public class AccountActivity extends BaseActivity implements SharedContracts.SharedModel, PlayerControl {

    @Bind(R.id.account_title)
    TitleLayout mAccountTitle;
    @Bind(R.id.account_money)
    TextView mAccountMoney;
    @Bind(R.id.account_cash)
    TextView mAccountCash;
    @Bind(R.id.rl_tixian)
    RelativeLayout mRlTixian;
    @Bind(R.id.cash)
    LinearLayout mCash;
    /**
     * Holds the rounded balance from the last onResume, which Android runs before any tap can
     * reach onClick.
     */
    private double balance;
    private int hasCard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account);
        ButterKnife.bind(this);
        initData();
        // close() configures mAccountTitle, so it must come after ButterKnife.bind has filled that
        // field.
        close();
    }

    private void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        double money = AccountInfo.getBalance();
        // US symbols keep the decimal separator a dot, so the formatted text can be parsed back by
        // Double.valueOf under any device locale.
        DecimalFormat decimalFormat = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
        // Reparsing the formatted text makes the stored value match what is shown, e.g. a balance
        // of 7.5 is shown as "￥7.50" and stored as 7.5.
        double balance = Double.valueOf(decimalFormat.format(money));
        mAccountMoney.setText("￥" + decimalFormat.format(money));
        this.balance = balance;
    }

    /**
     * The annotation and the generated binder both route taps on these two ids here.
     */
    @OnClick({R.id.cash, R.id.rl_tixian})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_tixian: {
                BankCardActivity.start(this);
            }
            break;
            case R.id.cash: {
                // Passes the balance as rounded at the last onResume, not a fresh read of
                // AccountInfo.
                startActivity(CashActivity.newIntent(AccountActivity.this, balance));
            }
            break;
        }
    }


    @Override
    public void onResult(Object object) {
    }

    @Override
    public void close() {
        // Sets the center title, makes the right item visible with "明细" aligned right, and opens
        // the detail list when it is tapped.
        mAccountTitle.setCenterContent("账户");
        mAccountTitle.setRightVisable(View.VISIBLE);
        mAccountTitle.setRightContent("明细");
        mAccountTitle.alignRightText();
        mAccountTitle.setRightOnClick(new TitleLayout.OnRightClickListener() {
            @Override
            public void onRightClick() {
                Intent intent = new Intent(AccountActivity.this, AccountDetailActivity.class);
                startActivity(intent);
            }
        });
    }


    @Override
    public void showError2() {
    }

    /**
     * Puts account as a double extra and hasCard as an int extra before starting the screen.
     */
    public static void start(Context context, double account, int hasCard) {
        Intent intent = new Intent(context, AccountActivity.class);
        intent.putExtra("account", account);
        intent.putExtra("hasCard", hasCard);
        context.startActivity(intent);
    }
}
