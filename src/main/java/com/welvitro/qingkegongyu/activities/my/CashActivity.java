/*
 * Withdrawal screen: the user enters an amount, sees what arrives after a 1.00 fee, and confirms
 * with a trade password or is sent to set one first. onCreate binds views, close() builds the
 * presenter and reads the balance extra, and showError2() installs the amount watcher. onResume
 * then replaces the balance with AccountInfo's stored balance. Presenter results reach onResult to
 * fill the bank row, and getAccount/getPassword return the field text. needReload, set before
 * leaving for another page, makes the next onResume call the presenter and refresh the password
 * rows.
 */
package com.welvitro.qingkegongyu.activities.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.welvitro.qingkegongyu.BaseActivity;
import com.welvitro.qingkegongyu.R;
import com.welvitro.qingkegongyu.activities.Card.CardManageActivity;
import com.welvitro.qingkegongyu.beans.CashInitBean;
import com.welvitro.qingkegongyu.callback.PlayerControl;
import com.welvitro.qingkegongyu.contracts.AccountContract;
import com.welvitro.qingkegongyu.editViews.TitleLayout;
import com.welvitro.qingkegongyu.presenter.CashPresenterImpl;
import com.welvitro.qingkegongyu.tools.AccountInfo;
import com.welvitro.qingkegongyu.tools.CommonTools;
import com.welvitro.qingkegongyu.tools.ToastUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * 账户提现页面
 */

public class CashActivity extends BaseActivity implements AccountContract.View2, PlayerControl {
    @Bind(R.id.TitleLayout)
    TitleLayout mTitleLayout;
    //银行
    @Bind(R.id.bank_iv)
    ImageView mBankIv;
    /**
     * Shows the bank name with the card's last four characters, or a prompt when no card is bound.
     */
    @Bind(R.id.bank_text)
    TextView mBankText;
    @Bind(R.id.bank_more)
    ImageView mBankMore;
    @Bind(R.id.bank)
    LinearLayout mBank;
    //提现金额
    @Bind(R.id.cash_money)
    EditText mCashMoney;
    //实际到账金额
    @Bind(R.id.money)
    TextView mMoney;
    //设置交易密码
    @Bind(R.id.setting_pwd)
    LinearLayout mSettingPwd;
    //交易密码
    @Bind(R.id.cash_pwd)
    LinearLayout mCashPwd;
    //提现按钮
    @Bind(R.id.confirm)
    Button mConfirm;
    /**
     * Trade password entry, capped at 6 characters in close(); its text is returned by
     * getPassword.
     */
    @Bind(R.id.pwd)
    EditText mPwd;
    //更换银行卡
    @Bind(R.id.replace)
    TextView mReplace;
    //剩余金额
    @Bind(R.id.remaining_money)
    TextView mRemainingMoney;
    /**
     * Fee label; it is only set when the computed received amount is not negative.
     */
    @Bind(R.id.poundage)
    TextView mPoundage;
    /**
     * 启动该页面需要传进来一个余额
     */
    public static final String EXTRA_MONEY = "money";
    /**
     * 剩余账户金额
     */
    private double balance;

    /**
     * Set before leaving for another page or submitting; onResume consumes and clears it, so the
     * reload runs once per return.
     */
    private boolean needReload;

    /**
     * Order matters: views must be bound before close() and showError2() touch them, and close()
     * creates the presenter that hideProgress is then called on.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash);
        ButterKnife.bind(this);
        close();
        showError2();
        presenter.hideProgress();
    }

    /**
     * ButterKnife reads this annotation; the generated binder wires these six ids to this method,
     * which branches on view id.
     */
    @OnClick({R.id.setting_pwd, R.id.confirm, R.id.replace, R.id.cash_all, R.id.bank, R.id.back_pwd})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bank:
                //添加银行卡
                CardManageActivity.start(this, true, 2);
                // Flagged so onResume refreshes once card management returns.
                needReload = true;
                break;
            case R.id.cash_all:
                //一键输入剩余金额
                mCashMoney.setText(balance + "");
                mCashMoney.setSelection((balance + "").length());
                break;
            case R.id.confirm:
                String money = getAccount();
                //對金額進行過濾
                if (!TextUtils.isEmpty(money) && money.length() != 0) {
                    // When isAmountEnough(amount, balance) returns true, the amount is treated as
                    // too large: the field is reset to the balance and a toast is shown. Otherwise
                    // the withdrawal goes ahead.
                    Double aDouble = Double.valueOf(money);
                    //比较输入的金额与剩余金额
                    if (presenter.isAmountEnough(aDouble, balance)) {
                        mCashMoney.setText(balance + "");
                        mCashMoney.setSelection((balance + "").length());
                        ToastUtils.showToast(CashActivity.this, "您输入的金额大于当前剩余金额");
                    } else {
                        // Set before submitting, so the next onResume refreshes presenter state
                        // and the password rows.
                        needReload = true;
                        // presenter.onLoginClick() only runs when CommonTools.isFastClick returns
                        // false, which blocks repeated submits.
                        if (!CommonTools.isFastClick()) {
                            presenter.onLoginClick();
                        }
                    }
                } else {
                    ToastUtils.showToast(CashActivity.this, "请输入正确金额");
                }
                break;
            case R.id.replace:
                //重新绑定银行卡
                needReload = true;
                CardManageActivity.start(this, false, 2);
                break;
            case R.id.setting_pwd:
                //设置密码
                needReload = true;
                // PayPwdActivity receives "setting" = 11 here and 22 from back_pwd, the same 22
                // that ChangePayPwdActivity sends from its dialog.
                Intent intent = new Intent(this, PayPwdActivity.class);
                intent.putExtra("setting", 11);
                startActivity(intent);
                break;
            // Unlike setting_pwd, this path leaves needReload unchanged, so returning does not
            // refresh the password rows.
            case R.id.back_pwd:
                Intent intent2 = new Intent(this, PayPwdActivity.class);
                intent2.putExtra("setting", 22);
                startActivity(intent2);
                break;
        }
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
     * Created in close(); onCreate and onResume both call into it, so close() must run first.
     */
    private CashPresenterImpl presenter;

    /**
     * Builds the presenter with this activity and reads the balance from EXTRA_MONEY, 0 when
     * absent. It also resets the received label to 0.00, limits the password length and sets up
     * the title action.
     */
    @Override
    public void close() {
        presenter = new CashPresenterImpl(this, this);
        Intent intent = getIntent();
        if (intent != null) {
            //得到上一个页面传来的余额
            balance = intent.getDoubleExtra(EXTRA_MONEY, 0);
        }
        // Html.fromHtml renders the font tag, so only the amount is coloured.
        mMoney.setText(Html.fromHtml("实际到账金额:<font color='#ff7326'>￥0.00</font>"));

        //输入交易密码长度为6
        mPwd.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        mTitleLayout.setRightContent("提现记录");
        // The title's right action opens the withdrawal history.
        mTitleLayout.setRightOnClick(new TitleLayout.OnRightClickListener() {
            @Override
            public void onRightClick() {
                CashHistoryActivity.start(CashActivity.this);
            }
        });
        updatePwdVisibility();

    }

    /**
     * 根据是否已设置交易密码
     * 切换显示设置密码界面或输入交易密码界面
     */
    private void updatePwdVisibility() {
        // State 0 shows the set-password row and makes it clickable. State 1 shows the password
        // entry and disables the set row. Any other value leaves both rows as they were. INVISIBLE
        // keeps the hidden row's space in the layout.
        int needToSetTransactionPassword = AccountInfo.getPayPwdState();
        if (needToSetTransactionPassword == 0) {
            //显示设置密码界面
            mSettingPwd.setVisibility(View.VISIBLE);
            mSettingPwd.setClickable(true);
            mCashPwd.setVisibility(View.INVISIBLE);
        } else if (needToSetTransactionPassword == 1) {
            //显示输入密码界面
            mCashPwd.setVisibility(View.VISIBLE);
            mSettingPwd.setVisibility(View.INVISIBLE);
            mSettingPwd.setClickable(false);
        }
    }

    /**
     * Runs after onCreate and on every return, so the balance passed in the intent is replaced by
     * AccountInfo's balance each time.
     */
    @Override
    protected void onResume() {
        super.onResume();
        double account = AccountInfo.getBalance();
        // Locale.US fixes '.' as the decimal separator, so the formatted text parses back with
        // Double.valueOf; for example 100.5 becomes "100.50" and balance becomes 100.5.
        DecimalFormat format = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));
        double account1 = Double.valueOf(format.format(account));
        String haveMoney = "账户余额<font color='#ff7326'>  ￥" + format.format(account) + "</font>";
        mRemainingMoney.setText(Html.fromHtml(haveMoney));
        this.balance = account1;
        // The reload runs once per return from a page that set the flag, then the flag is cleared.
        if (needReload) {
            presenter.hideProgress();
            updatePwdVisibility();
            needReload = false;
        }
    }

    /**
     * Adds the amount watcher; every edit recomputes the received amount as the amount minus 1.
     */
    @Override
    public void showError2() {
        mCashMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // setText calls below re-enter this method with the new text, so each correction
                // is followed by a normal pass.
                String string = s.toString();
                double total = 0;
                double discount = 0;
                // A lone "." is cleared; the re-entered pass sees empty text and shows 0.00.
                if (string.equals(".")) {
                    mCashMoney.setText("");
                } else {
                    // Empty text sets discount to -1, which forces the 0.00 display.
                    if (TextUtils.isEmpty(s)) {
                        total = 0;
                        discount = -1;
                    } else {
                        int index = string.indexOf(".");
                        if (index != -1) {
                            // 最多只能输入两位小数
                            if (string.length() - 1 - index > 2) {
                                // Example: "12.345" has index 2 and 6-1-2 = 3 decimals, so it is
                                // cut to substring(0, 5) = "12.34" and the cursor goes to the end.
                                string = string.substring(0, index + 3);
                                mCashMoney.setText(string);
                                //将光标移动到最后
                                mCashMoney.setSelection(string.length());
                            }
                        }
                        // Parses the possibly shortened text. With the fee fixed at 1, an amount
                        // of 12.34 gives 11.34 received before formatAmount.
                        total = Double.valueOf(string);
                        discount = total - 1;
                    }
                    // Amounts up to 5000000 update the labels. An amount of 0.5 gives discount
                    // -0.5 and shows 0.00, while the fee label keeps its previous text.
                    if (total <= 5000000) {
                        String money;
                        if (discount < 0) {
                            money = "实际到账金额:<font color='#ff7326'>￥0.00</font>";
                        } else {
                            money = "实际到账金额:<font color='#ff7326'>￥" + CommonTools.formatAmount(discount) + "</font>";
                            mPoundage.setText("提现手续费:￥1.00");
                        }
                        mMoney.setText(Html.fromHtml(money));
                    } else {
                        // Over the cap, the field becomes "5000000" with the cursor at 7, its
                        // length; the re-entered pass then takes the normal path.
                        mCashMoney.setText("5000000");
                        mCashMoney.setSelection(7);
                        ToastUtils.showToast(CashActivity.this, "提现金额最高为500w");
                    }
                }
            }
        });
    }

    /**
     * Null means no card is bound; any other value must be a CashInitBean.DataBean, or the cast
     * fails.
     */
    @Override
    public void onResult(Object object) {
        if (object == null) {
            showNoBankCard();
        } else {
            showBankCard((CashInitBean.DataBean) object);
        }

    }

    /**
     * Makes the whole bank row clickable so a tap opens card management with true, and hides the
     * replace link.
     */
    private void showNoBankCard() {
        mBankIv.setVisibility(View.GONE);
        mBankText.setText("提现到银行卡");
        mBank.setClickable(true);
        mBankMore.setVisibility(View.VISIBLE);
        //隐藏更换银行卡
        mReplace.setVisibility(View.GONE);
    }

    /**
     * With a card bound, the bank row stops being clickable and changing the card moves to the
     * replace link.
     */
    private void showBankCard(CashInitBean.DataBean bean) {
        try {
            mBankIv.setVisibility(View.VISIBLE);
            mBankMore.setVisibility(View.GONE);
            mBank.setClickable(false);
            mReplace.setVisibility(View.VISIBLE);
            String bankCardNo = bean.getBankCardNo();
            // Keeps the last four characters: a card ending in 1234 at a bank named X shows as
            // X(1234).
            String bankLast = bankCardNo.substring(bankCardNo.length() - 4, bankCardNo.length());
            String bankName = bean.getBankName();
            mBankText.setText(bankName + "(" + bankLast + ")");
            //显示图片
            String imgurl = bean.getImgurl();
            // Glide loads the logo only when a URL is given.
            if (!TextUtils.isEmpty(imgurl)) {
                Glide.with(this).load(imgurl).into(mBankIv);
            }

        } catch (Exception e) {

        }

    }

    /**
     * Builds a start intent carrying the balance that close() reads back, with 0 as the default.
     */
    public static Intent newIntent(Context context, Double money) {
        Intent intent = new Intent(context, CashActivity.class);
        intent.putExtra(EXTRA_MONEY, money);
        return intent;
    }

    /**
     * Returns the raw amount text, possibly empty; onClick checks it before parsing.
     */
    @Override
    public String getAccount() {
        return mCashMoney.getText().toString();
    }

    @Override
    public String getPassword() {
        return mPwd.getText().toString();
    }


}
