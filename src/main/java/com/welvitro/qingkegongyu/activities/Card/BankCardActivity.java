/*
 * Shows the user's bound debit card and credit card and lets them add, change or unbind either
 * one. On each refresh the presenter loads the records, and showRecords sorts them by card type
 * into debitCard and creditCard. It then switches between filled card panels and empty
 * placeholders and fills in the name, colour, icon and last four digits. Clicks either open
 * CardManageActivity to add or change a card, or show a confirmation dialog whose yes button asks
 * the presenter to delete the card kind held in removeType. On destroy the activity reports,
 * through isBand, whether a debit card was present.
 */
package com.welvitro.qingkegongyu.activities.Card;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.welvitro.qingkegongyu.BaseActivity;
import com.welvitro.qingkegongyu.BaseFragment;
import com.welvitro.qingkegongyu.R;
import com.welvitro.qingkegongyu.contracts.BankCardContract;
import com.welvitro.qingkegongyu.beans.BankCardRecordBean;
import com.welvitro.qingkegongyu.editViews.TitleLayout;
import com.welvitro.qingkegongyu.editViews.QuitDialog;
import com.welvitro.qingkegongyu.presenter.BankCardPresenterImpl;
import com.welvitro.qingkegongyu.tools.CommonTools;

import java.util.List;

//银行卡
public class BankCardActivity extends BaseActivity implements
        BaseFragment.FragmentCallback, BankCardContract.View2 {

    @Bind(R.id.title_bank_card)
    TitleLayout mTitleBankCard;
    @Bind(R.id.iv_icon)
    ImageView mIvIcon;
    @Bind(R.id.tv_bank_name)
    TextView mTvBankName;
    @Bind(R.id.tv_change_bank)
    TextView mTvChangeBank;
    @Bind(R.id.tv_style)
    TextView mTvStyle;
    @Bind(R.id.tv_star)
    TextView mTvStar;
    @Bind(R.id.tv_card_number)
    TextView mTvCardNumber;
    @Bind(R.id.rl_bank)
    RelativeLayout mRlBank;
    @Bind(R.id.rl_bank_empty)
    RelativeLayout mRlBankEmpty;
    @Bind(R.id.credit_bank_empty)
    LinearLayout mCreditBankEmpty;
    @Bind(R.id.credit_icon)
    ImageView mCreditIcon;
    @Bind(R.id.credit_name)
    TextView mCreditName;
    @Bind(R.id.credit_change_bank)
    TextView mCreditChangeBank;
    @Bind(R.id.credit_style)
    TextView mCreditStyle;
    @Bind(R.id.credit_star)
    TextView mCreditStar;
    @Bind(R.id.credit_number)
    TextView mCreditNumber;
    @Bind(R.id.credit_bank)
    RelativeLayout mCreditBank;
    @Bind(R.id.zhezhao)
    TextView mTextView;
    @Bind(R.id.bt_remove)
    Button mBtRemove;
    @Bind(R.id.remove)
    LinearLayout mRemove;
    @Bind(R.id.bt_remove_credit)
    Button mBtRemoveCredit;
    @Bind(R.id.credit_remove)
    LinearLayout mCreditRemove;
    private BankCardPresenterImpl cardPresenter;
    private QuitDialog dialog;
    private String removeMessage;
    private int removeType;//1借记卡  2信用卡
    /**
     * Set by showRecords from the latest load and reset to null at the start of each non-empty
     * load, so a card gone since the last refresh does not linger.
     */
    private BankCardRecordBean.DataBean debitCard;
    private BankCardRecordBean.DataBean creditCard;
    private boolean unusedFlag;
    /**
     * True only when the last load held a debit card, and it is handed back as the result in
     * onDestroy.
     */
    private boolean isBand;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set and bound before initRefreshView and showError2 run, because they
        // reach views by id and through the bound fields.
        setContentView(R.layout.activity_bank_card);
        ButterKnife.bind(this);
        initRefreshView(R.id.PullToRefreshView);
        initPresenter();
        // Puts the screen in the no-debit-card state until the first load comes back.
        showError2();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes on every return to this screen, for example after CardManageActivity finishes,
        // and not only once in onCreate.
        startRefresh();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    private void showError2() {
        // mRlBank is made INVISIBLE rather than GONE, so it keeps its space in the layout while
        // the empty placeholder shows.
        mRlBank.setVisibility(View.INVISIBLE);
        mRlBankEmpty.setVisibility(View.VISIBLE);
        mTitleBankCard.setCenterContent("银行卡管理");
    }

    private void initPresenter() {
        cardPresenter = new BankCardPresenterImpl(this, this);
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, BankCardActivity.class);
        context.startActivity(starter);
    }

    @OnClick({R.id.bt_remove, R.id.credit_bank_empty, R.id.credit_change_bank, R.id.credit_remove, R.id.rl_bank_empty, R.id.tv_change_bank, R.id.credit_bank})
    public void onClick(View view) {
        // The two debit entries pass 2 to CardManageActivity and the two credit entries pass 4.
        // The boolean is true from the empty placeholders and false from the change links. For
        // removal, removeMessage and removeType are set before close(), which reads the message at
        // once, while removeType is read only when the user confirms.
        switch (view.getId()) {
            case R.id.rl_bank_empty:
                CardManageActivity.start(this, true, 2);
                break;
            case R.id.tv_change_bank:
                CardManageActivity.start(this, false, 2);
                break;
            case R.id.credit_bank_empty:
                CardManageActivity.start(this, true, 4);
                break;
            case R.id.credit_change_bank:
                CardManageActivity.start(this, false, 4);
                break;
            case R.id.bt_remove:
                removeMessage = "是否解除已绑定的银行卡？";
                removeType = 1;
                close();
                break;
            case R.id.credit_remove:
                removeMessage = "是否解除已绑定的信用卡？";
                removeType = 2;
                close();
                break;
            // credit_bank is listed in @OnClick but lands here and does nothing.
            default:
                break;
        }
    }

    @Override
    public void onLogin() {

    }

    @Override
    public void onRefresh() {
        // Loading is left to the presenter, and this screen changes only when showRecords is
        // called with the result.
        cardPresenter.loadBankCards();
    }

    /**
     * 弹出删除框
     */
    public void close() {
        // A new dialog is built on every call and replaces the earlier reference. Because
        // setCancelable(false) is set below, only the two buttons close it.
        dialog = new QuitDialog(this);
        dialog.setTitleText("提示");
        dialog.setMessageText(removeMessage);
        dialog.setYesButton("确认", new QuitDialog.YesListener() {
            @Override
            public void onYes() {
                dialog.dismiss();
                // The dialog is dismissed before the delete starts, and removeType holds the value
                // set by the remove click that opened this dialog.
                cardPresenter.onDelete(removeType);
            }
        });
        dialog.setNoButton("取消", new QuitDialog.NoListener() {
            @Override
            public void onNo() {
                dialog.dismiss();
            }
        });
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * 初始化数据  并刷新
     */
    @Override
    public void showRecords(BankCardRecordBean bankCardRecordBean) {
        try {
            // The zhezhao view is hidden on every result, whether or not any card is found.
            mTextView.setVisibility(View.GONE);
            // A null bean, a null list and an empty list all end in the same no-card state as the
            // final else branch.
            if (bankCardRecordBean != null && bankCardRecordBean.getData() != null
                    && bankCardRecordBean.getData().size() > 0) {
                List<BankCardRecordBean.DataBean> dataBeen = bankCardRecordBean.getData();
                debitCard = creditCard = null;
                for (int i = 0; i < dataBeen.size(); i++) {
                    // Type 1 counts as debit, and any other value, not only 2, is taken as credit.
                    BankCardRecordBean.DataBean dataBean = dataBeen.get(i);
                    // With several records of one type, the last one wins.
                    if (dataBean.getBankCardType() == 1) {
                        debitCard = dataBean;
                    } else {
                        creditCard = dataBean;
                    }
                }
                if (debitCard != null) {
                    // A flag of "1" hides the unbind row and any other value shows it. equals is
                    // called on the flag itself, so a null flag throws, the catch at the end
                    // swallows the exception, and the rest of this update is left undone.
                    if (debitCard.getIsUnbundling().equals("1")) {
                        mRemove.setVisibility(View.GONE);
                    } else {
                        mRemove.setVisibility(View.VISIBLE);
                    }
                    mRlBank.setVisibility(View.VISIBLE);
                    mRlBankEmpty.setVisibility(View.INVISIBLE);
                    String bankName = debitCard.getBankName();
                    mTvBankName.setText(bankName);
                    mTvStyle.setText("储蓄卡");
                    String bankCardNo = debitCard.getBankCardNo();
                    Drawable bankCardDrawable = CommonTools.getBankCardDrawable(this,
                            "#" + debitCard.getColour());
                    mRlBank.setBackground(bankCardDrawable);
                    // Only the last four digits are shown, so 6222021234567890 gives 7890. A
                    // number of four characters or fewer leaves the earlier text in place.
                    if (bankCardNo.length() > 4) {
                        String cardType = bankCardNo.substring(bankCardNo.length() - 4, bankCardNo.length());
                        mTvCardNumber.setText(cardType);
                    }
                    Glide.with(this).load(debitCard.getImgurl()).into(mIvIcon);
                    isBand = true;
                    //如果只有借记卡，并没有信用卡
                    if (creditCard == null) {
                        mCreditBankEmpty.setVisibility(View.VISIBLE);
                        mCreditBank.setVisibility(View.GONE);
                    } else {
                        mCreditBankEmpty.setVisibility(View.GONE);
                        mCreditBank.setVisibility(View.VISIBLE);
                        // showCreditCard runs only here, after its panel is made visible, so
                        // credit details are filled in only when a debit card is also present.
                        showCreditCard();
                    }
                } else {
                    // Without a debit card both credit views are hidden, even when a credit record
                    // was loaded.
                    isBand = false;
                    //借记卡为空  信用卡也为空
                    mRlBank.setVisibility(View.INVISIBLE);
                    mRlBankEmpty.setVisibility(View.VISIBLE);
                    mCreditBankEmpty.setVisibility(View.GONE);
                    mCreditBank.setVisibility(View.GONE);
                }
            } else {
                isBand = false;
                //借记卡为空  信用卡也为空
                mRlBank.setVisibility(View.INVISIBLE);
                mRlBankEmpty.setVisibility(View.VISIBLE);
                mCreditBankEmpty.setVisibility(View.GONE);
                mCreditBank.setVisibility(View.GONE);
            }

        } catch (Exception mE) {

        }
    }

    private void showCreditCard() {
        // creditCard must be non-null here, and the only caller checks that first.
        if (creditCard.getIsUnbundling().equals("1")) {
            mCreditRemove.setVisibility(View.GONE);
        } else {
            mCreditRemove.setVisibility(View.VISIBLE);
        }
        // Color.parseColor throws IllegalArgumentException on a malformed value. Since this method
        // runs inside the try block of showRecords, that exception is swallowed there and the
        // remaining credit fields stay as they were.
        int color = Color.parseColor("#" + creditCard.getColour());
        // Recolours a mutated copy of the drawable, so other users of it keep their colour.
        GradientDrawable gd = (GradientDrawable) ContextCompat.
                getDrawable(BankCardActivity.this, R.drawable.btn_green_background2).mutate();
        gd.setColor(color);
        mCreditBank.setBackground(gd);
        String bankName = creditCard.getBankName();
        mCreditName.setText(bankName);
        mCreditStyle.setText("信用卡");
        String bankCardNo = creditCard.getBankCardNo();
        // Uses the same last-four rule as the debit number.
        if (bankCardNo.length() > 4) {
            String cardType = bankCardNo.substring(bankCardNo.length() - 4, bankCardNo.length());
            mCreditNumber.setText(cardType);
        }
        Glide.with(this).load(creditCard.getImgurl()).into(mCreditIcon);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        cardPresenter.onRefresh();
        // Returns isBand under result code 456 to any caller that started this screen for a
        // result.
        Intent intent = new Intent();
        intent.putExtra("isBand", isBand);
        setResult(456, intent);
    }
}
