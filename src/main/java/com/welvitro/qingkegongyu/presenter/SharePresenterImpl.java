/*
 * Carries a web page's share request to the QQ and WeChat apps through the Umeng share SDK.
 * JavaScript calls postMessage with the link, and after a login check the view shows a custom
 * share board. Picking a button records a platform code, builds the tracked link and web media,
 * checks that the target app is installed and supported, and then shares. The presenter also
 * receives the share result callbacks and shows a toast for each one. The context must be both a
 * ShareContract.View2 and a FriendActivity, because the code casts it to each.
 */
package com.welvitro.qingkegongyu.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.welvitro.qingkegongyu.activities.LoginActivity;
import com.welvitro.qingkegongyu.activities.my.FriendActivity;
import com.welvitro.qingkegongyu.contracts.ShareContract;
import com.welvitro.qingkegongyu.tools.CommonTools;
import com.welvitro.qingkegongyu.tools.SpUtils;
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

public class SharePresenterImpl implements ShareContract.SharePresenter, UMShareListener, ShareBoardlistener {
    private Context context;
    /**
     * Channel code of the picked platform: 101 for WX, 102 for WX_C, 103 for QQ and 104 for QZONE.
     * It goes into the link as qd and selects which app checks run.
     */
    private String platformCode;
    private UMWeb webMedia;
    /**
     * Link received from the page in postMessage; prepareShare completes it once a platform is
     * picked.
     */
    private String shareLink;
    private ShareContract.View2 view;
    private ShareContract.ContractModel shareModel;

    public SharePresenterImpl(Context context) {
        this.context = context;
        init();
    }


    @Override
    public void init() {
        // The constructor calls init, so the context must already implement ShareContract.View2
        // when the presenter is created.
        view = (ShareContract.View2) context;
        boolean result = view.isOn();
        // Offline with the switch off turns it on, and online with it on turns it off; in the
        // other cases the view is left as it is.
        if (!CommonTools.isNetworkAvailable(context)) {
            if (!result)
                view.onSwitch(true);
        } else {
            if (result)
                view.onSwitch(false);
        }
    }

    private void prepareShare(String url) {
        // The stored phone becomes inviteCode and platformCode becomes qd; for example, picking QQ
        // appends "&qd=103" followed by the fixed hd, sb and wd values. The page's url needs an
        // existing query, since every parameter is appended with &.
        String unionLink = url + "&inviteCode=" + (String) SpUtils.get(context, "phone", "") + "&qd=" + platformCode + "&hd=101&sb=103&wd=102&frompage=android";
        UMImage image_config;
        // The view's content is used as the share image when it is not empty; otherwise a fixed
        // image address is used.
        if (!TextUtils.isEmpty(view.getContent())) {
            image_config = new UMImage(context, view.getContent());
        } else {
            image_config = new UMImage(context, "http://teststatic.example/uploads/ActiveImage//2017-08/201708281030189834617626318591.jpg");
        }

        webMedia = new UMWeb(unionLink);
        webMedia.b(view.getShareTitle());
        webMedia.a(image_config);
        webMedia.a(view.getUrl());

    }

    @Override
    public void onAttach() {

    }


    /**
     * Called from the page's JavaScript, with data[0] as the link to share; a logged-out user is
     * sent to LoginActivity instead.
     */
    @JavascriptInterface
    public void postMessage(String[] data) {

        if (ensureLoggedIn()) {
            shareLink = data[0];
            view.share(buildShareAction());
        }
    }

    /**
     * Each button uses the same string as key and label and sends clicks back to this presenter's
     * onclick.
     */
    private ShareAction buildShareAction() {
        ShareAction action = new ShareAction((FriendActivity) context);
        action.addButton("QQ", "QQ",
                "umeng_socialize_qq", "umeng_socialize_qq")
                .addButton("QZONE", "QZONE",
                        "umeng_socialize_qzone", "umeng_socialize_qzone")
                .addButton("WX", "WX",
                        "umeng_socialize_wechat", "umeng_socialize_wechat")
                .addButton("WX_C", "WX_C",
                        "umeng_socialize_wxcircle", "umeng_socialize_wxcircle")
                .setShareboardclickCallback(this);
        return action;
    }

    /**
     * An expired token opens LoginActivity and returns false, which tells the caller to stop.
     */
    public boolean ensureLoggedIn() {
        boolean result = true;
        if (CommonTools.isTokenExpired(context)) {
            LoginActivity.start(context);
            result = false;
        }
        return result;
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {
    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        ToastUtils.showToast(context, "分享成功");
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        ToastUtils.showToast(context, "分享失败:" + throwable.getMessage());
        UmengTool.getSignature(context);
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        ToastUtils.showToast(context, "取消分享");
    }

    @Override
    public void onclick(SnsPlatform snsItem, SHARE_MEDIA share_media) {
        // Only clicks that arrive with a null share_media are handled; the key in snsItem.a then
        // selects the platform and its code.
        if (share_media == null) {
            SHARE_MEDIA media = null;
            if (snsItem.a.equals("QQ")) {
                platformCode = "103";
                media = SHARE_MEDIA.QQ;
            } else if (snsItem.a.equals("QZONE")) {
                platformCode = "104";
                media = SHARE_MEDIA.QZONE;
            } else if (snsItem.a.equals("WX")) {
                platformCode = "101";
                media = SHARE_MEDIA.WEIXIN;
            } else if (snsItem.a.equals("WX_C")) {
                platformCode = "102";
                media = SHARE_MEDIA.WEIXIN_CIRCLE;
            }
            // the link carries the picked platform's code (qd), so it is made after the pick
            prepareShare(shareLink);
            // An empty name means the app is installed. The support check runs only then, and the
            // share starts only when both checks pass.
            String name = checkPlatformInstalled();
            if (!TextUtils.isEmpty(name)) {
                ToastUtils.showToast(context, "请先安装" + name);
            } else {
                String name2 = checkPlatformSupport();
                if (!TextUtils.isEmpty(name2)) {
                    ToastUtils.showToast(context, "当前" + name2 + "版本过低,请先升级为最新版本");
                } else {
                    // This second ShareAction shares straight to the picked platform with webMedia
                    // and reports back to onResult, onError or onCancel here.
                    new ShareAction((FriendActivity) context).setPlatform(media).setCallback(this).withMedia(webMedia).share();
                }
            }
        }
    }

    private String checkPlatformInstalled() {
        String name = "";
        UMShareAPI umShareAPI = UMShareAPI.get(context);
        // Both WeChat codes are checked against WEIXIN and both QQ codes against QQ; any other
        // code returns "" and counts as installed.
        switch (platformCode) {
            case "101":
            case "102":
                boolean installed = umShareAPI.isInstall((FriendActivity) context, SHARE_MEDIA.WEIXIN);
                if (!installed) {
                    name = "微信";
                }
                break;
            case "103":
            case "104":
                installed = umShareAPI.isInstall((FriendActivity) context, SHARE_MEDIA.QQ);
                if (!installed) {
                    name = "QQ";
                }
                break;
        }
        return name;
    }

    /**
     * Uses the same code mapping as checkPlatformInstalled; "" means supported, and otherwise the
     * app's display name is returned for the upgrade toast.
     */
    public String checkPlatformSupport() {
        String name2 = "";
        UMShareAPI umShareAPI = UMShareAPI.get(context);
        boolean support;
        switch (platformCode) {
            case "101":
            case "102":
                support = umShareAPI.isSupport((FriendActivity) context, SHARE_MEDIA.WEIXIN);
                if (!support) {
                    name2 = "微信";
                }
                break;
            case "103":
            case "104":
                support = umShareAPI.isSupport((FriendActivity) context, SHARE_MEDIA.QQ);
                if (!support) {
                    name2 = "QQ";
                }
                break;
        }
        return name2;
    }

}
