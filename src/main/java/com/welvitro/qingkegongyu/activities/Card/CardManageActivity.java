/*
 * Collects a cardholder's name, ID number, bank, bank card number and phone, plus expiry date and
 * CVV2 for a credit card, and hands them to a bank presenter. Once the presenter reports back
 * through showMessage, it opens the verification-code screen. onCreate calls showError2 to read
 * the launch extras and create the presenter before close() uses bankType to show or hide the
 * credit-card rows and attaches a card-number watcher that calls the presenter, so that order must
 * stay. The bank comes either from BankChooseActivity or from the presenter's lookup via
 * showBankInfo, and both write selectedBank. When the code screen returns RESULT_OK, the binding
 * is saved to preferences and this screen finishes with result 222.
 */
package com.welvitro.qingkegongyu.activities.Card;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welvitro.qingkegongyu.BaseActivity;
import com.welvitro.qingkegongyu.R;
import com.welvitro.qingkegongyu.contracts.BankContract;
import com.welvitro.qingkegongyu.beans.BankBean1;
import com.welvitro.qingkegongyu.beans.BanksBean;
import com.welvitro.qingkegongyu.editViews.TitleLayout;
import com.welvitro.qingkegongyu.presenter.BankPresenterImpl;
import com.welvitro.qingkegongyu.tools.CommonTools;
import com.welvitro.qingkegongyu.tools.SpUtils;
import com.welvitro.qingkegongyu.tools.ToastUtils;

import java.io.Serializable;

import org.feezu.liuli.timeselector.TimeSelector;

/**
 *
 * 此界面是绑定和更换银行卡的主界面
 *
 */

public class CardManageActivity extends BaseActivity implements BankContract.View2, TimeSelector.ResultHandler {

    @Bind(R.id.title_card_manage)
    TitleLayout mTitleCardManage;
    @Bind(R.id.tv_code)
    EditText mTvName;
    @Bind(R.id.tv_card)
    EditText mTvCard;
    @Bind(R.id.rl_card_choose)
    RelativeLayout mRlCardChoose;
    @Bind(R.id.tv_bank)
    EditText mTvBank;
    @Bind(R.id.tv_phone)
    EditText mTvPhone;
    @Bind(R.id.btn_submit)
    Button mBtnSubmit;
    @Bind(R.id.rl_card)
    RelativeLayout mRlCard;
    @Bind(R.id.tv_card_choose_tip)
    TextView mTvCardChooseTip;
    @Bind(R.id.effective_rl)
    RelativeLayout mEffectiveRl;
    @Bind(R.id.cvv2_rl)
    RelativeLayout mCvv2Rl;
    @Bind(R.id.effective_et)
    TextView mEffectiveEt;

    /**
     * Request codes let onActivityResult tell the bank chooser's reply (1001) from the
     * verification screen's reply (1002).
     */
    private int bankChooseRequestCode = 1001;
    private BanksBean selectedBank;
    private int getCodeRequestCode = 1002;
    String cardHolderName = null;
    String cardNumber = null;
    String bankId = null;
    String bankCardNumber = null;
    String phone = null;
    @Bind(R.id.cvv2_et)
    EditText mCvv2Et;

    private BankContract.Presenter presenter2;

    /**
     * isNewCard is forwarded to GetCodeActivity, which picks its success message from it. bankType
     * is 1 for debit and 2 for credit once showError2 has remapped the extra.
     */
    private boolean isNewCard = true;
    private int bankType = 1;
    /**
     * For a debit card these stay empty strings and are still passed to saveBankInfo.
     */
    private String cvv2="";
    private String expiryDate="";
    private TimeSelector datePicker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_manage);
        ButterKnife.bind(this);
        showError2();
        close();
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A chooser reply replaces selectedBank only if it holds a BanksBean under "data_key".
        // Anything else leaves the previous choice and the tip text as they were.
        if (requestCode == bankChooseRequestCode && resultCode == RESULT_OK) {
            Serializable result = data.getSerializableExtra("data_key");
            if (result != null && result instanceof BanksBean) {
                selectedBank = (BanksBean) result;
                mTvCardChooseTip.setText(selectedBank.getBankName());
            }
        } else if (requestCode == getCodeRequestCode && resultCode == RESULT_OK) {
            // Saves the bound flag, the bank object and the card number as it stood at the last
            // submit, then finishes with result code 222.
            SpUtils.put(this,"bank_card_bunding",true);
            SpUtils.put(this,"bank_card_selected",selectedBank);
            SpUtils.put(this,"bank_card_number",bankCardNumber);
            setResult(222);
            finish();
        }
    }

    private void close() {

        // Row visibility here reads bankType, so showError2 must have run first.
        if(bankType==1) {//储蓄卡
            mEffectiveRl.setVisibility(View.GONE);
            mCvv2Rl.setVisibility(View.GONE);
            mTitleCardManage.setCenterContent("储蓄卡");
        }else if(bankType==2){//信用卡 需要选择日期 和输入cvv2
            mEffectiveRl.setVisibility(View.VISIBLE);
            mCvv2Rl.setVisibility(View.VISIBLE);
            mTitleCardManage.setCenterContent("信用卡");
        }

        // The picker spans 2017-01-01 to 2050-01-01 and in YMD mode offers only year, month and
        // day; the selection arrives in handle.
        datePicker=new TimeSelector(this,this,"2017-01-01 17:34","2050-01-01 17:34");
        datePicker.setMode(TimeSelector.MODE.YMD);

        mTvBank.requestFocus();
        mTvBank.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The lookup fires on the 16th character and again on every later edit while the
                // length stays at 16 or more, so typing 19 digits calls it four times. Each reply
                // goes to showBankInfo and can replace a bank picked in the chooser.
                if (s.length() >= 16 ) {//输入满16位后才处理
                    presenter2.onBankSelected(s.toString());
                }
            }
        });
    }

    private void showError2() {

        Intent intent = getIntent();
        // Missing extras default to true for isNewCard and 2 for bank_type.
        isNewCard =intent.getBooleanExtra("data_key",true);
        bankType=intent.getIntExtra("bank_type",2);
        // Swaps the launch value: 2 becomes 1 (debit layout) and any other value, including 1,
        // becomes 2 (credit layout). With no extra, the default 2 gives the debit layout.
        bankType = bankType!=2?2:1;
        presenter2 = new BankPresenterImpl(this, getApplicationContext());



        /**
         * 先预填自己的信息,
         */
        String name = (String)SpUtils.get(this,"name","");
        // Prefills from preferences; with nothing stored, both fields start empty.
        String bankcardNumber = (String)SpUtils.get(this,"bankcard","");

        mTvName.setText(name);
        mTvCard.setText(bankcardNumber);

    }

    /**
     * The bank_type passed here is remapped by showError2, so start(ctx, true, 2) opens the debit
     * layout.
     */
    public static void start(Context context, boolean isNewCard,int bankType) {
        Intent intent = new Intent(context, CardManageActivity.class);
        intent.putExtra("data_key", isNewCard);
        intent.putExtra("bank_type",bankType);
        context.startActivity(intent);
    }

    @OnClick({R.id.rl_card_choose, R.id.btn_submit,R.id.effective_et})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_card_choose:
                Intent intent = BankChooseActivity.createIntent(this);
                // The chooser receives the remapped bankType under "type".
                intent.putExtra("type",bankType);
                startActivityForResult(intent, bankChooseRequestCode);
                break;
            case R.id.btn_submit:
                // isFastClick guards against double submission on top of the binder's debouncing.
                if (!CommonTools.isFastClick()) {
                    checkAndSubmit();
                }
                break;
            case R.id.effective_et:
                datePicker.show();
                break;
        }


    }

    /**
     * Checks fields in screen order and stops at the first failure with a warning, moving focus to
     * the field when it is a text input. Text values are trimmed and only their emptiness and
     * maximum length are checked: name 8, ID 18, bank card 22 and phone 11 characters, so a
     * 12-digit phone is rejected. The values are kept in fields, which is why onActivityResult can
     * later save bankCardNumber.
     */
    private void checkAndSubmit() {
        if (mTvName != null) {
            cardHolderName = mTvName.getText().toString().trim();
            if (TextUtils.isEmpty(cardHolderName)) {
                ToastUtils.showToast(this, getString(R.string.war_order_room));
                mTvName.requestFocus();
                return;
            }else if(cardHolderName.length()>8){
                ToastUtils.showWarning(this,getString(R.string.war_order_room_name));
                mTvName.requestFocus();
                return;
            }

        }

        if (mTvCard != null) {
            cardNumber = mTvCard.getText().toString().trim();
            if (TextUtils.isEmpty(cardNumber)) {
                ToastUtils.showWarning(this, getString(R.string.war_order_room_card));
                mTvCard.requestFocus();
                return;
            }else if(cardNumber.length()>18){
                ToastUtils.showWarning(this,"身份证号不能超过18个数字");
                mTvCard.requestFocus();
                return;
            }
        }

        if (selectedBank == null) {
            ToastUtils.showWarning(this, getString(R.string.war_order_bank_choose));
            return;
        } else {
            bankId = selectedBank.getId();
        }

        if (mTvBank != null) {
            bankCardNumber = mTvBank.getText().toString().trim();
            if (TextUtils.isEmpty(bankCardNumber)) {
                ToastUtils.showWarning(this, getString(R.string.war_order_bank_card));
                mTvBank.requestFocus();
                return;
            }else if(bankCardNumber.length()>22){
                ToastUtils.showWarning(this,"银行卡号不能超过22个数字");
                mTvBank.requestFocus();
                return;
            }
        }

        if (mTvPhone != null) {
            phone = mTvPhone.getText().toString().trim();
            if (TextUtils.isEmpty(phone)) {
                ToastUtils.showWarning(this, getString(R.string.war_order_room_phone));
                mTvPhone.requestFocus();
                return;
            }else if(phone.length()>11){
                ToastUtils.showWarning(this,"手机号不能超过11个数字");
                mTvPhone.requestFocus();
                return;
            }
        }
        // A credit card also needs an expiry picked through handle and a CVV2. The CVV2 is read
        // untrimmed and only checked for emptiness.
        if(bankType==2) {//表示信用卡;
            if(TextUtils.isEmpty(expiryDate)){
                ToastUtils.showWarning(this,"请选择信用卡有效期");
                return;
            }
            cvv2=mCvv2Et.getText().toString();
            if(TextUtils.isEmpty(cvv2)){
                ToastUtils.showWarning(this,"请填写信用卡背后3位cvv2码");
                return;
            }
        }
        // Disables the submit button before the request; it stays disabled until onSubmitFailure
        // re-enables it.
        onSubmitSuccess();
        presenter2.saveBankInfo(cardHolderName, cardNumber, bankId, bankCardNumber, phone,bankType,cvv2,expiryDate);
    }

    @Override
    public void onSubmitSuccess() {
        super.onSubmitSuccess();
        mBtnSubmit.setClickable(false);
    }

    @Override
    public void onSubmitFailure() {
        super.onSubmitFailure();
        mBtnSubmit.setClickable(true);
    }

    /**
     * The presenter's message becomes the extra that GetCodeActivity masks and shows as a phone
     * number, and isNewCard goes with it.
     */
    @Override
    public void showMessage(String message) {
        startActivityForResult(GetCodeActivity.newIntent(this, message, isNewCard), getCodeRequestCode);
    }

    @Override
    public void showBankInfo(BankBean1.DataBean item) {
        // Builds a bank entry from the lookup result, turning the code into a string id so that
        // checkAndSubmit sends it as bankId.
        selectedBank = new BanksBean();
        selectedBank.setId("" + item.getCode());
        selectedBank.setBankName(item.getName());
        mTvCardChooseTip.setText(selectedBank.getBankName());
    }

    @Override
    public void handle(String time) {
        // For a selection shaped like the picker's bounds, "2023-07-01 17:34" displays
        // "2023-07-01" and stores "23/07". Characters 2 to 6 give the two-digit year and the
        // month, with the dash replaced by a slash.
        String timeStr=time.substring(0,10);
        mEffectiveEt.setText(timeStr);
        expiryDate=time.substring(2,7).replace("-","/");
    }
}
