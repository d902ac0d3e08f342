/*
 * Runs the phone-number login screen. Typing an 11-digit number loads an image captcha. The user
 * then enters that captcha to request an SMS code and submits the SMS code with an optional
 * inviter number. Input checks happen here, while requests go through LoginPresenterImpl, which is
 * handed this activity as its TransferContract.View2 with callbacks such as showToast, getName,
 * onDone, onCancel2 and close. A Handler drives a one-second countdown that locks the get-code
 * button. The agreed flag stops repeat login submissions until onCancel2 is called again. The
 * WeChat and QQ buttons only request platform info through UMShareAPI and toast each callback.
 */
package com.welvitro.qingkegongyu.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.welvitro.qingkegongyu.BaseActivity;
import com.welvitro.qingkegongyu.BaseApplication;
import com.welvitro.qingkegongyu.R;
import com.welvitro.qingkegongyu.contracts.TransferContract;
import com.welvitro.qingkegongyu.editViews.DrawableUtils;
import com.welvitro.qingkegongyu.presenter.LoginPresenterImpl;
import com.welvitro.qingkegongyu.tools.CommonTools;
import com.welvitro.qingkegongyu.tools.PhoneUtils;
import com.welvitro.qingkegongyu.tools.ToastUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class LoginActivity extends BaseActivity implements TextWatcher, View.OnClickListener, TransferContract.View2 {
    @Bind(R.id.qqdenglu)
    Button qq;
    @Bind(R.id.weixindenglu)
    Button weixin;
    @Bind(R.id.et_phone)
    EditText  mEtPhone;
    @Bind(R.id.tv_check_code)
    TextView  mTvCheckCode;
    @Bind(R.id.et_code)
    EditText  mEtCode;
    @Bind(R.id.iv_login)
    TextView    mIvLogin;
    @Bind(R.id.et_invite)
    EditText  mEtInvite;
    @Bind(R.id.icon_code)
    EditText  mIconCode;
    @Bind(R.id.icon_code_key)
    ImageView mIconCodeKey;
    @Bind(R.id.progress)
    ProgressBar mProgressBar;
    /**
     * Created in initData with this activity as both context and view; receives SMS-code requests
     * through onFieldChange and login submissions through onValidate.
     */
    private LoginPresenterImpl presenter5;
    /**
     * Created lazily on the first WeChat tap and reused afterwards; the QQ path does not use it.
     */
    private UMShareAPI shareApi;
    private boolean   agreed   = true;// 为true时允许提交登录
    private int       colorRed;
    private int       colorGray;
    /**
     * Result code passed to setResult in close, so a caller that started this screen for a result
     * can tell the login finished.
     */
    public static int RESULT_CODE_LOGIN = 321;
    /**
     * Last number that reached 11 characters, used as the mobile query parameter of the captcha
     * URL; reset to empty when the text drops from 11 to 10 characters. onClick reads its own
     * local copy of the field instead.
     */
    private String phone;
    /**
     * Set whenever the phone text reaches 11 characters, even if the format check then fails, so
     * only a drop from 11 to 10 clears the captcha, not every edit below 11.
     */
    private boolean phoneWasValid;
    /**
     * Read from the code extra; -1 when that extra is absent.
     */
    private int intentCode;

    public static final int REQUEST_CODE_LOGIN    = 1001;
    public static final int REQUEST_CODE_REGISTER = 1002;
    /**
     * Remaining seconds of the get-code lock; the first tick shows 59s, and on reaching 0 it is
     * reset to 60 for the next request.
     */
    int countdownSeconds = 60;
    /**
     * Clearing queued messages and then nulling the handler stops the countdown. handleMessage
     * checks handler for null before re-posting, so a tick already running cannot schedule another
     * after destruction.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        handler = null;
    }

    /**
     * Only message 0 is used. Each tick decrements countdownSeconds. While the count stays above
     * 0, the button shows the seconds in red, cannot be clicked, and a new tick is posted one
     * second later. Example: a successful request sends the first tick at once, showing 59s. After
     * 59 more seconds the count hits 0, and the original label, the gray colour and clickability
     * return.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Drops the tick once the bound views have been cleared.
            if (mTvCheckCode == null) {
                return;
            }

            switch (msg.what) {
                case 0:
                    if (mTvCheckCode != null && handler != null) {
                        countdownSeconds--;
                        if (countdownSeconds == 0) {
                            mTvCheckCode.setText(getResources().getString(R.string.get_check_code));
                            mTvCheckCode.setTextColor(colorGray);
                            mTvCheckCode.setClickable(true);
                            countdownSeconds = 60;
                        } else {
                            mTvCheckCode.setTextColor(colorRed);
                            mTvCheckCode.setText(countdownSeconds + "s");
                            mTvCheckCode.setClickable(false);
                            handler.sendEmptyMessageDelayed(0, 1000);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binding must come before initData and initListeners, which both use the bound views. The
        // two colours are read here because the countdown and the button state use them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        colorGray = ContextCompat.getColor(this, R.color.c333);
        colorRed = ContextCompat.getColor(this, R.color.c_ff5353);
        initData();
        initListeners();
    }
    /**
     * FLAG_ACTIVITY_NEW_TASK lets this be started from a non-activity context such as the
     * application.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Same behaviour as start.
     */
    public static void skipToActivity(Context context) {
        start(context);
    }

    /**
     * The phone watcher reacts only at the 11-character boundary. Reaching 11 stores the number
     * and, if PhoneUtils accepts it, reloads the captcha for that number; otherwise it shows a
     * format toast. Dropping from 11 to 10 clears the stored number and reloads the captcha
     * without it. The final loadCaptcha shows a captcha as soon as the screen opens.
     */
    private void initListeners() {
        weixin.setOnClickListener(this);
        qq.setOnClickListener(this);
        mTvCheckCode.setOnClickListener(this);
        mIvLogin.setOnClickListener(this);
        mIconCodeKey.setOnClickListener(this);
        mEtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String value = s.toString();
                if (value.length() == 11) {
                    phoneWasValid = true;
                    // 手机号长度为11，进行格式校验
                    phone = mEtPhone.getText().toString();
                    if (!PhoneUtils.isValidPhone(phone)) {
                        ToastUtils.showMessage(LoginActivity.this, "手机号码格式不对,请重新输入");
                    } else {
                        loadCaptcha();
                    }
                } else if (value.length() == 10 && phoneWasValid) {
                    phoneWasValid = false;
                    phone = "";
                    loadCaptcha();
                }
            }
        });
        // The activity itself watches the SMS-code field, so its own afterTextChanged toggles the
        // login button.
        mEtCode.addTextChangedListener(this);
        loadCaptcha();
    }

    /**
     * Length filters cap input at 11 characters for the phone and inviter numbers, 6 for the SMS
     * code and 4 for the image captcha. Because of this, the phone watcher never sees more than 11
     * characters.
     */
    private void initData() {
        Intent intent = getIntent();
        intentCode = intent.getIntExtra("code", -1);
        presenter5 = new LoginPresenterImpl(this, this);
        mEtPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        mEtInvite.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        mEtCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        mIconCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});



    }


    @Override
    public void showToast(int method, String toastValue) {
        switch (method) {
            case -1:
                ToastUtils.showMessage(this, toastValue);
                break;
            case 1:
                ToastUtils.showMessage(this, toastValue);
                // 获取验证码后开启倒计时
                sendCountdownTick();
                break;
            case 108:
                ToastUtils.showMessage(this, toastValue);
                break;
            case 110:

                ToastUtils.showMessage(this, toastValue);
                break;
            default:
                ToastUtils.showMessage(this, toastValue);
                break;


        }
        setLoading(false);
    }

    /**
     * While loading, the get-code button is made INVISIBLE, which keeps its layout space, so it
     * cannot be tapped again until showToast ends the loading state.
     */
    private void setLoading(boolean isLoading) {
        if (isLoading) {
            mProgressBar.setVisibility(View.VISIBLE);
            mTvCheckCode.setVisibility(View.INVISIBLE);
        } else {
            mTvCheckCode.setVisibility(View.VISIBLE);
            mProgressBar.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void close() {
        BaseApplication application = (BaseApplication) getApplication();
        application.refreshToken();
        setResult(RESULT_CODE_LOGIN);
        finish();
    }

    @Override
    public String getName() {
        return mEtPhone.getText().toString();
    }

    @Override
    public void onDone() {
        mEtInvite.setText("");
        mEtCode.setText("");
    }

    @Override
    public void onCancel2() {
        agreed = !agreed;
    }

    /**
     * Sends the first tick immediately; later ticks are posted by the handler itself. Skipped once
     * the activity is destroyed.
     */
    private void sendCountdownTick() {
        Message message = Message.obtain();
        message.what = 0;
        if (handler != null) {
            handler.sendMessage(message);
        }
    }

    @Override
    public void onClick(View v) {
        String phone = mEtPhone.getText().toString();
        switch (v.getId()) {
            case R.id.weixindenglu:
            {
                ToastUtils.showToast(this, "weixin");
                // The UMShareAPI instance is cached on first use; the callbacks only show toasts.
                if (shareApi == null) {
                    shareApi = UMShareAPI.get(this);
                }
                shareApi.getPlatformInfo(LoginActivity.this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                        ToastUtils.showToast(LoginActivity.this, "onStart");

                    }

                    @Override
                    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                        ToastUtils.showToast(LoginActivity.this, "onComplete");

                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                        ToastUtils.showToast(LoginActivity.this, "onError");

                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media, int i) {
                        ToastUtils.showToast(LoginActivity.this, "onCancel");

                    }
                });
                break;
            }
            case R.id.qqdenglu:
            {
                ToastUtils.showToast(this, "qq");
                // Unlike the WeChat path, this fetches UMShareAPI on every tap; the callbacks
                // likewise only toast.
                UMShareAPI.get(this).getPlatformInfo(LoginActivity.this, SHARE_MEDIA.QQ, new UMAuthListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                        ToastUtils.showToast(LoginActivity.this, "onStart");


                    }

                    @Override
                    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                        ToastUtils.showToast(LoginActivity.this, "onComplete");



                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                        ToastUtils.showToast(LoginActivity.this, "onError");



                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media, int i) {
                        ToastUtils.showToast(LoginActivity.this, "onCancel");


                    }
                });
                break;
            }
            case R.id.tv_check_code:
                //获取验证码
            {
                // Requesting an SMS code needs a non-empty phone and a non-empty image captcha;
                // the phone format is not rechecked here.
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showMessage(this, "请输入手机号码");
                    mEtPhone.requestFocus();
                    return;
                }
                String code = mIconCode.getText().toString();
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.showMessage(this, "图片验证码格式不正确");
                    return;
                }

                // Clearing the old SMS code disables the login button. The spinner stays up until
                // the presenter answers through showToast.
                mEtCode.setText("");
                presenter5.onFieldChange(phone, mIconCode.getText().toString());
                setLoading(true);

                mEtCode.requestFocus();
            }
                break;
            case R.id.iv_login:
                //登录
            {
                // Checks run in order: phone present, phone format, SMS code present, then the
                // optional inviter format. The first failure focuses its field and returns, and
                // only the inviter failure shows a message.
                if (TextUtils.isEmpty(phone)) {

                    mEtPhone.requestFocus();
                    return;
                }
                if (!PhoneUtils.isValidPhone(phone)) {

                    mEtPhone.requestFocus();
                    return;
                }
                // 验证码
                String code = mEtCode.getText().toString();
                if (TextUtils.isEmpty(code)) {

                    mEtCode.requestFocus();
                    return;
                }

                String invite = mEtInvite.getText().toString();
                if (!TextUtils.isEmpty(invite) && !PhoneUtils.isValidPhone(invite)) {
                    ToastUtils.showMessage(this, "邀请人手机号码格式不对,请重新输入");
                    mEtInvite.requestFocus();
                    return;
                }

                // Setting agreed to false before sending means further taps do nothing while
                // agreed stays false.
                if (agreed) {
                    onCancel2();

                    presenter5.onValidate(code, phone, invite);
                }
            }
                break;

            case R.id.icon_code_key:
                //图片验证码
            {
                // Reloads the captcha only for an 11-character number that PhoneUtils accepts;
                // loadCaptcha itself uses the stored phone field, not this local value.
                if (PhoneUtils.isValidPhone(phone) && phone.length() == 11) {
                    loadCaptcha();
                } else {
                    ToastUtils.showMessage(this, "手机号码格式不对,请重新输入");
                    return;
                }

            }
                break;


            default:
                break;
        }

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (mIvLogin.isClickable()) {
            setLoginButtonEnabled(false);
        }
        if (mEtCode.getText().length() >= 4) {
            setLoginButtonEnabled(true);
        }
    }

    /**
     * Colour, background and clickability change together, so a greyed button also ignores taps.
     * Both backgrounds come from DrawableUtils.createAlphaSelector with 0.7.
     */
    private void setLoginButtonEnabled(boolean enabled) {
        int textColor;
        Drawable background;
        if (enabled) {
            textColor = ContextCompat.getColor(this, R.color.qingkeGreen);
            background = DrawableUtils.createAlphaSelector(this, R.drawable.login_bt_bg_true,
                    0.7f);

        } else {
            textColor = ContextCompat.getColor(this, R.color.c333);
            background = DrawableUtils.createAlphaSelector(this, R.drawable.login_bt_bg,
                    0.7f);

        }
        mIvLogin.setBackground(background);
        mIvLogin.setClickable(enabled);
        mIvLogin.setTextColor(textColor);
    }

    /**
     * Builds the captcha URL from the qingkegongyu.base_url system property, falling back to a
     * default base, and adds the stored phone as the mobile parameter. Memory and disk caches are
     * skipped so each call fetches a new image instead of the previous one. The network check only
     * shows a toast; the load is still attempted.
     */
    private void loadCaptcha() {

        if (!CommonTools.isNetworkAvailable(this)) {
            ToastUtils.showToast(this, "网络出错");
        }

        Glide.with(this)
                .load(System.getProperty("qingkegongyu.base_url", "http://api.apartment.example/") + "verify/verifycode.aspx?mobile=" + phone)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(mIconCodeKey);
    }


}
