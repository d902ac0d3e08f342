/*
 * Shows the user's page: name, avatar, balance, a bind-card reward hint and a set of entries that
 * open other screens. onCreateView inflates the layout, hooks up pull-to-refresh, binds views, and
 * builds the presenter and the avatar popup. onRefresh hands reloading to the presenter, and
 * onSuccess fills the views from the returned PeopleCenterBean and writes several values to
 * SpUtils. Every tap goes through onClick, which sends a user with an expired token to
 * LoginActivity and otherwise opens the chosen screen. Avatar changes run as a chain of activity
 * results that onActivityResult passes to the presenter, and showAvatar draws the resulting
 * bitmap.
 */
package com.welvitro.qingkegongyu.fragments;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.welvitro.qingkegongyu.BaseFragment;
import com.welvitro.qingkegongyu.R;
import com.welvitro.qingkegongyu.activities.Card.BankCardActivity;
import com.welvitro.qingkegongyu.activities.LoginActivity;
import com.welvitro.qingkegongyu.activities.my.AccountActivity;
import com.welvitro.qingkegongyu.activities.my.FriendActivity;
import com.welvitro.qingkegongyu.activities.my.SecurityActivity;
import com.welvitro.qingkegongyu.activities.my.ServeActivity;
import com.welvitro.qingkegongyu.activities.my.SettingActivity;
import com.welvitro.qingkegongyu.activities.my.StewardActivity;
import com.welvitro.qingkegongyu.activities.my.TenementActivity;
import com.welvitro.qingkegongyu.contracts.UserInfoContract;
import com.welvitro.qingkegongyu.beans.PeopleCenterBean;
import com.welvitro.qingkegongyu.callbacks.ScrollListener;
import com.welvitro.qingkegongyu.editViews.CircleImageView;
import com.welvitro.qingkegongyu.editViews.MyScrollView;
import com.welvitro.qingkegongyu.editViews.LayoutPopupWindow;
import com.welvitro.qingkegongyu.presenter.MyFragmentPresenter;
import com.welvitro.qingkegongyu.tools.AccountInfo;
import com.welvitro.qingkegongyu.tools.CommonTools;
import com.welvitro.qingkegongyu.tools.SpUtils;
import com.umeng.analytics.MobclickAgent;

import java.text.DecimalFormat;

/**
 * 我的
 */
public class MyFragment extends BaseFragment implements View.OnClickListener, BaseFragment.FragmentCallback,UserInfoContract.View2{

    /**
     * Request code for the login screen started from onClick. onActivityResult handles this code
     * even when the result is not RESULT_OK.
     */
    public static final int REQUEST_CODE_LOGIN = 222;
    @Bind(R.id.my_portrait)
    CircleImageView mImageView;

    @Bind(R.id.my_money)
    TextView mMyMoney;
    @Bind(R.id.ScrollView)
    MyScrollView mScrollView;

    @Bind(R.id.my_name)
    TextView mName;
    /**
     * True means the next onResume with a valid token starts a refresh. onResume clears it after
     * that one refresh. onDetach and the service-centre entry set it again. The gallery and camera
     * options clear it, so returning from them does not start a reload.
     */
    private boolean needRefresh = true;
    /**
     * Copied from the last PeopleCenterBean in onSuccess and passed to AccountActivity. onResume
     * shows the AccountInfo value instead of this field.
     */
    private double balance; // 余额
    /**
     * Set on the first onSuccess callback, even when the payload is not a
     * PeopleCenterBean. From then on onResume redraws the balance.
     */
    private boolean moneyLoaded = false;
    /**
     * Null until onSuccess receives a PeopleCenterBean; until then a tap on the account entry does
     * nothing.
     */
    private PeopleCenterBean.DataBean userData;
    private LayoutPopupWindow photoPopupWindow;
    private TextView albumButton, photographButton, cancelButton;
    private MyFragmentPresenter presenter;
    @Bind(R.id.tv_bank_jiangli)
    TextView mTvBankJiangLi;
    /**
     * Password flag from the last profile load, handed to SettingActivity. It is 0 until onSuccess
     * sets it.
     */
    int havePassword;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup view, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_my, view, false);
        //初始化下拉刷新
        initRefreshView(rootView,R.id.PullToRefreshView,this);

        // Status bar colouring is only available from Lollipop (API 21), hence the version check.
        // onDestroy puts a different colour back.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int color = ContextCompat.getColor(getActivity(), R.color.c_00b277);
            getActivity().getWindow().setStatusBarColor(color);
        }
        // Binding has to come before initViews, which uses mTvBankJiangLi and mScrollView.
        ButterKnife.bind(this, rootView);
        initViews();
        return rootView;
    }

    /**
     * 初始化presenter和头像弹窗
     */
    private void initViews() {
        presenter = new MyFragmentPresenter(getActivity(), this);
        photoPopupWindow = new LayoutPopupWindow(getActivity());
        photoPopupWindow.setLayout(R.layout.popup_photo);
        photoPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        photoPopupWindow.setAnimationStyle(R.style.MyFragmentPopup);
        photoPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // showPhotoPopup dims the window to alpha 0.6. This listener restores alpha 1
                // whenever the popup is dismissed.
                WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                lp.alpha = 1f;
                getActivity().getWindow().setAttributes(lp);
            }
        });
        View contentView = photoPopupWindow.getContentView();
        albumButton = (TextView) contentView.findViewById(R.id.Album_myPopupWindow);
        photographButton = (TextView) contentView.findViewById(R.id.photograph_myPopupWindow);
        cancelButton = (TextView) contentView.findViewById(R.id.cancel_myPopupWindow);
        // The three popup buttons share onClick with the page entries, so their taps also pass
        // through its token check first.
        albumButton.setOnClickListener(this);
        photographButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        // The bind-card reward hint starts hidden. onSuccess shows it only when a
        // reward amount is set and no card is tied.
        mTvBankJiangLi.setVisibility(View.GONE);
        mScrollView.setScrollViewListener(new ScrollListener() {
            @Override
            public void onScrollChanged(MyScrollView scrollView, int x, int y, int oldx, int oldy) {
                // refreshView is not declared in this class and may be null, hence the check. At
                // the very top of the scroll view (scrollY 0) setIsRefresh gets false; at any
                // other offset it gets true.
                int scrollY = mScrollView.getScrollY();
                if (refreshView!=null) {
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
    public void onDestroy() {
        // API 23 and up get one colour resource, API 21–22 get black, and below 21 the status bar
        // is left as it is.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int color = ContextCompat.getColor(getActivity(), R.color.cf9f9f9);
            getActivity().getWindow().setStatusBarColor(color);
        } else if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int color = ContextCompat.getColor(getActivity(), R.color.black);
            getActivity().getWindow().setStatusBarColor(color);
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // With an expired token, the page falls back to the default avatar and the placeholder
        // name, and any running refresh is stopped.
        if (!CommonTools.isTokenExpired(getActivity())){
            if (needRefresh) {
                startRefresh();
                needRefresh = false;
            }
            // The balance shown here comes from AccountInfo, not from the last onSuccess, and is 0
            // when AccountInfo is empty. For example, 12.5 is shown as 余额:12.50元.
            if (moneyLoaded){
                double balance = AccountInfo.isEmpty()?0:AccountInfo.getBalance();
                DecimalFormat format = new DecimalFormat("0.00");
                mMyMoney.setText("余额:" + format.format(balance) + "元");
            }
        }else {
            if (mImageView != null) {
                mImageView.setImageResource(R.drawable.touxiang_img);
            }
            if (mName!=null){
                mName.setText("用户昵称");
            }
            stopRefresh();
        }

    }

    @OnClick({R.id.my_portrait, R.id.my_name, R.id.my_account, R.id.my_room, R.id.my_steward, R.id.my_friend, R.id.my_serve, R.id.my_customized,
         R.id.my_bill, R.id.rl_setting, R.id.security, R.id.my_agent})
    @Override
    public void onClick(View v) {
        // The token check comes first for every id, so while the token is expired any tap, popup
        // buttons included, opens login. A successful login is picked up in onActivityResult.
        if (presenter.isTokenExpired()) {
            startActivityForResult(new Intent(getActivity(), LoginActivity.class), REQUEST_CODE_LOGIN);
        } else {
            switch (v.getId()) {
                case R.id.my_portrait:
                    showPhotoPopup();
                    break;
                case R.id.security:
                    MobclickAgent.onEvent(getActivity(), "myF_coupon");
                    startActivity(new Intent(getContext(), SecurityActivity.class));
                    break;
                case R.id.rl_setting://设置
                    SettingActivity.start(getActivity(), havePassword);
                    break;

                case R.id.my_agent:
                    // The token is appended as a query parameter. The logged copy of the URL has
                    // it replaced with ***.
                    String url = "https://wap.rental.example/activity/broker/broker.aspx";
                    String token=(String)SpUtils.get(getActivity(),"token","");

                    url=url+"?platform=2&token="+token;
                    Log.e("经纪人",url.replace("token=" + token, "token=***"));
                    FriendActivity.start(getActivity(), url,null);
                    break;
                case R.id.my_account://账户
                    // The account screen needs the loaded balance and card flag, so the tap is
                    // ignored until onSuccess has stored userData.
                    if (userData!=null){
                        AccountActivity.start(getActivity(), balance,userData.getIsTiedCard());//获取是否绑定记银行卡标识
                    }
                    break;

                case R.id.my_room://我的房间
                    TenementActivity.launch(getActivity());
                    break;
                case R.id.my_steward://管家
                    StewardActivity.launch(getActivity());
                    break;

                case R.id.my_serve://服务中心
                    // Marks the page for a reload on the next resume, which follows the return
                    // from the service screen.
                    needRefresh = true;
                    ServeActivity.start(getActivity());
                    break;
                case R.id.my_customized://银行卡绑定
                    BankCardActivity.start(getActivity());
                    break;
                case R.id.Album_myPopupWindow:
                    needRefresh = false;
                    presenter.pickAvatar();
                    photoPopupWindow.dismiss();
                    break;
                case R.id.photograph_myPopupWindow:
                    needRefresh = false;
                    presenter.launchCamera();
                    photoPopupWindow.dismiss();
                    break;
                case R.id.cancel_myPopupWindow:
                    photoPopupWindow.dismiss();
                    break;
            }
        }
    }

    @Override
    public void onDestroyView(){
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Dims the host window to alpha 0.6 and shows the popup at the bottom of the fragment's view.
     * The dismiss listener set in initViews undoes the dimming.
     */
    private void showPhotoPopup() {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = 0.6f;
        getActivity().getWindow().setAttributes(lp);
        photoPopupWindow.showAtLocation(getView(), Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onDetach(){
        // Set so that a fragment attached again reloads on its first resume.
        needRefresh=true;
        super.onDetach();
    }

    @Override
    public void onSuccess(Object returnData) {
        try {
            moneyLoaded = true;
            //不为空，且，是PeopleCenterBean类型
            if (returnData != null && returnData instanceof PeopleCenterBean) {
                userData = ((PeopleCenterBean) returnData).getData(); // 用户数据
                String userName = userData.getUserName();

                havePassword = userData.getIsHavePW();
                if (!TextUtils.isEmpty(userName)) {
                    if (mName != null)
                        mName.setText(userName);
                } else {
                    if (!TextUtils.isEmpty(userName)) {
                        if (mName != null) {
                            String user = (String) SpUtils.get(getActivity(), "phone", "");
                            mName.setText(user);
                        }
                    }
                }
                String photo = userData.getPhoto();
                // Glide loads the photo URL into the avatar only when one is given; otherwise the
                // current image stays.
                if (mImageView != null && !TextUtils.isEmpty(photo)) {
                    Glide.with(this).load(photo).into(mImageView);
                }
                // 余额
                if (mMyMoney != null) {
                    DecimalFormat format = new DecimalFormat("0.00");
                    mMyMoney.setText("账户余额: " + format.format(userData.getAvailable()));
                    // The balance is also stored under zhanghuyue in SpUtils, and the balance
                    // field keeps it for the account entry.
                    SpUtils.put(getActivity(), "zhanghuyue", userData.getAvailable());
                }
                balance = userData.getAvailable();
                int isTiedCard = userData.getIsTiedCard();
                String firstTiedAmountmsg = userData.getFirstTiedAmountmsg();
                int firstTiedAmount = userData.getFirstTiedAmount(); // 绑卡奖励
                // The card flag is stored as a boolean, true only when isTiedCard is 1, together
                // with the user name and ID number.
                SpUtils.put(getActivity(), "bank_card_bunding", (isTiedCard == 1));
                SpUtils.put(getActivity(), "name", userData.getUserName());
                SpUtils.put(getActivity(), "bankcard",userData.getIdCard());
                // A reward of 0 leaves the hint as it was, which is hidden after initViews.
                // Otherwise the hint is shown only while no card is tied.
                if (firstTiedAmount != 0) {
                    if (mTvBankJiangLi != null) {
                        if (isTiedCard == 1) {
                            mTvBankJiangLi.setVisibility(View.GONE);
                        } else {
                            mTvBankJiangLi.setVisibility(View.VISIBLE);
                        }
                    }
                    // The span colours from character 10 to the end. For example, with a
                    // 10-character message and an amount of 20, the text is the message followed
                    // by 20元, and only 20元 is drawn in rgb(255,73,26).
                    SpannableStringBuilder styledText = new SpannableStringBuilder(firstTiedAmountmsg + firstTiedAmount + "元");
                    styledText.setSpan(new ForegroundColorSpan(Color.rgb(255, 73, 26)), 10, styledText.toString().length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTvBankJiangLi.setText(styledText);
                }

            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The condition lets login results through whatever their resultCode, while the avatar
        // steps need RESULT_OK.
        if (resultCode == Activity.RESULT_OK || requestCode == REQUEST_CODE_LOGIN) {
            switch (requestCode) {
                // Request codes 1, 201 and 3 go to the presenter: 1 calls cropImage, 201 hands
                // over the gallery result, and 3 passes the crop data only when it is present.
                case 1:
                    presenter.cropImage();
                    break;
                case 201:
                    presenter.onGalleryResult(data);
                    break;
                case 3:
                    if (data != null) {
                        presenter.onCropResult(data);
                    }
                    break;
                case REQUEST_CODE_LOGIN:
                    // Only LoginActivity.RESULT_CODE_LOGIN counts as a completed login, and only
                    // then does the page reload.
                    if (resultCode == LoginActivity.RESULT_CODE_LOGIN) {
                        startRefresh();
                    }
                    break;
            }
        }


    }

    @Override
    public void onLogin() {
    }

    @Override
    public void showAvatar(Bitmap bitmap) {

        // A null bitmap leaves the current avatar unchanged.
        if (bitmap != null) {
            mImageView.setImageBitmap(bitmap);
        }
    }

    @Override
    public void onRefresh() {
        // Reloading is left entirely to the presenter, which was created with this fragment as its
        // view.
        presenter.onRefresh();
    }
}
