/*
 * Presenter for an invite-friends screen that shares an invite link to four social channels
 * through the Umeng share SDK. A script in the page calls postMessage with a base URL. Once the
 * login token is valid, a share board with four custom buttons goes to the view, and a click on it
 * comes back to onclick. There the button keyword picks a channel code and a SHARE_MEDIA, the
 * target app is checked for install and version support, and the link is shared, with the outcome
 * shown as a toast. mUrl and mPlat carry state between these calls, so postMessage must run before
 * onclick.
 */
package com.welvitro.qingkegongyu.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.welvitro.qingkegongyu.activities.LoginActivity;
import com.welvitro.qingkegongyu.activities.my.FriendActivity;
import com.welvitro.qingkegongyu.contract.FriendContract;
import com.welvitro.qingkegongyu.tools.CommonTools;
import com.welvitro.qingkegongyu.tools.SPutils;
import com.welvitro.qingkegongyu.tools.ToastUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.UmengTool;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

public  class  FriendPresenterImpl implements FriendContract.Presenter, UMShareListener, ShareBoardlistener {
    private  Context mContext;
    private  FriendContract.View mView;
    private  UMWeb mWeb;
    /**
     * Channel code set in onclick: "103" QQ, "104" QZONE, "101" WX, "102" WX_C; install, isSupport
     * and initShare all read it.
     */
    private  String mPlat;
    /**
     * Base page URL kept from the last postMessage until a board button is clicked.
     */
    private  String mUrl;
    private  FriendContract.Model mModel;

    public FriendPresenterImpl(Context context) {
        mContext = context;
        init();
    }

    @Override
    public  void init() {
        // The context is cast to the view, so it must be an activity implementing
        // FriendContract.View; the casts below also expect it to be a FriendActivity.
        mView = (FriendContract.View) mContext;
        boolean display = mView.isDisplay();
        boolean networkConnected = CommonTools.isNetworkAvailable(mContext);
        // Offline turns the display flag on and online turns it off; setDisplay is called only
        // when the flag has to change.
        if (!networkConnected) {
            if (!display) {
                mView.setDisplay(true);
            }
        } else {
            if (display) {
                mView.setDisplay(false);
            }
        }
    }

    private  void initShare(String url) {
        String phone = (String) SPutils.get(mContext, "phone", "");
        // The url must already carry a query, since every parameter starts with "&"; for url
        // "a?id=1", phone "p" and the WX button this yields
        // "a?id=1&inviteCode=p&qd=101&hd=101&sb=103&wd=102". With no stored phone, inviteCode is
        // left empty.
        final String mShareUrl = url + "&inviteCode=" + phone + "&qd=" + mPlat + "&hd=101&sb=103&wd=102";
        UMImage image = new UMImage(mContext, "https://mobile.umeng.com/images/pic/home/social/img-1.png");
        mWeb = new UMWeb(mShareUrl);
        mWeb.setTitle("轻松分期，乐享品质生活-青稞公寓");//标题
        mWeb.setThumb(image);  //缩略图
        mWeb.setDescription("无中介费、租金月付、一站式全包公寓（水费、网费、物业费等）赶快领取优惠吧");//描述
    }


    /**
     * Exposed to page JavaScript through the WebView bridge; only str[0] is used, so the array
     * needs at least one element.
     */
    @JavascriptInterface
    public  void postMessage(String[] str) {
        if (isLogin()) {
            mUrl = str[0];
            mView.ShareUm(getShareAction());
        }
    }

    /**
     * The keywords given here are the ones onclick compares against, so a new button needs a
     * matching branch there.
     */
    private  ShareAction getShareAction() {
        ShareAction qq = new ShareAction((FriendActivity) mContext)
                .addButton("QQ", "QQ", "umeng_socialize_qq", "umeng_socialize_qq")
                .addButton("QZONE", "QZONE", "umeng_socialize_qzone", "umeng_socialize_qzone")
                .addButton("WX", "WX", "umeng_socialize_wechat", "umeng_socialize_wechat")
                .addButton("WX_C", "WX_C", "umeng_socialize_wxcircle", "umeng_socialize_wxcircle")
                .setShareboardclickCallback(this);
        return qq;
    }

    /**
     * Returns true while the token is valid; otherwise it opens the login screen and returns
     * false, so the caller just stops.
     */
    public  boolean isLogin() {
        boolean tokenOver = CommonTools.isTokenExpired(mContext);
        if (!tokenOver) {
            return true;
        } else {
            LoginActivity.skipToActivity(mContext);
            return false;
        }
    }

    @Override
    public  void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public  void onResult(SHARE_MEDIA share_media) {
        ToastUtils.showTextLongToast(mContext, "分享成功");
    }

    @Override
    public  void onError(SHARE_MEDIA share_media, Throwable throwable) {
        ToastUtils.showTextLongToast(mContext, "分享失败:" + throwable.getMessage());
        UmengTool.getSignature(mContext);
    }

    @Override
    public  void onCancel(SHARE_MEDIA share_media) {
        ToastUtils.showTextLongToast(mContext, "取消分享");
    }

    @Override
    public  void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
        // Only clicks that carry no SHARE_MEDIA are handled; the custom buttons from
        // getShareAction are told apart by their keyword.
        if (share_media == null) {
            SHARE_MEDIA mCurrentShareMedia = null;
            if (snsPlatform.mKeyword.equals("QQ")) {
                mPlat = "103";
                mCurrentShareMedia = SHARE_MEDIA.QQ;
            } else if (snsPlatform.mKeyword.equals("QZONE")) {
                mPlat = "104";
                mCurrentShareMedia = SHARE_MEDIA.QZONE;
            } else if (snsPlatform.mKeyword.equals("WX")) {
                mPlat = "101";
                mCurrentShareMedia = SHARE_MEDIA.WEIXIN;
            } else if (snsPlatform.mKeyword.equals("WX_C")) {
                mPlat = "102";
                mCurrentShareMedia = SHARE_MEDIA.WEIXIN_CIRCLE;
            }
                // Install is checked before version support, so a missing app is reported first;
                // sharing happens only when both checks return an empty name.
                String install = install();
            if (!TextUtils.isEmpty(install)) {
                ToastUtils.showTextLongToast(mContext, "请先安装" + install);
            } else {
                String support = isSupport();
                if (!TextUtils.isEmpty(support)) {
                    ToastUtils.showTextLongToast(mContext, "当前" + support + "版本过低,请先升级为最新版本");
                }else {
                    // The link is built here, after mPlat was set above, so its qd parameter
                    // matches the clicked channel.
                    initShare(mUrl);
                    new ShareAction((FriendActivity) mContext).setPlatform(mCurrentShareMedia).setCallback(this).withMedia(mWeb).share();
                }

            }
        }
    }

    /**
     * Both WeChat codes check SHARE_MEDIA.WEIXIN and both QQ codes check SHARE_MEDIA.QQ; returns
     * the app's display name when it is not installed, or "" otherwise.
     */
    private  String install() {
        String meg = "";
        UMShareAPI shareAPI = UMShareAPI.get(mContext);
        switch (mPlat) {
            case "102":
            case "101":
                boolean wx = shareAPI.isInstall((FriendActivity) mContext, SHARE_MEDIA.WEIXIN);
                if (!wx) {
                    meg = "微信";
                }
                break;
            case "104":
            case "103":
                boolean qq = shareAPI.isInstall((FriendActivity) mContext, SHARE_MEDIA.QQ);
                if (!qq) {
                   meg = "QQ";
                }
                break;
        }
        return meg;
    }

    /**
     * Same mapping as install, but asks whether the installed app version supports sharing; ""
     * means supported.
     */
    public  String isSupport() {
        UMShareAPI shareAPI = UMShareAPI.get(mContext);
        String meg = "";
        switch (mPlat) {
            case "102":
            case "101":
                boolean wx = shareAPI.isSupport((FriendActivity) mContext, SHARE_MEDIA.WEIXIN);
                if (!wx) {
                    meg = "微信";
                }
                break;
            case "104":
            case "103":
                boolean qq = shareAPI.isSupport((FriendActivity) mContext, SHARE_MEDIA.QQ);
                if (!qq) {
                    meg = "QQ";
                }
                break;
        }
       return meg;
    }

    @Override
    public  void getData() {

    }
}
