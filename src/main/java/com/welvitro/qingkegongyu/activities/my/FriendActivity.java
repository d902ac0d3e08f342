package com.welvitro.qingkegongyu.activities.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welvitro.qingkegongyu.BaseActivity;
import com.welvitro.qingkegongyu.R;
import com.welvitro.qingkegongyu.beans.ActivityFramgentBean;
import com.welvitro.qingkegongyu.contracts.ShareContract;
import com.welvitro.qingkegongyu.editViews.LoginResultView;
import com.welvitro.qingkegongyu.editViews.TitleLayout;
import com.welvitro.qingkegongyu.presenter.SharePresenterImpl;
import com.umeng.socialize.ShareAction;

/**
 * 活动 / 经纪人 H5 页面。页面通过 JS 接口 postMessage([邀请链接]) 打开分享面板
 */
public class FriendActivity extends BaseActivity implements ShareContract.View2 {

    /**
     * The name under which the page reaches SharePresenterImpl.postMessage.
     */
    public static final String JS_BRIDGE = "android";

    @Bind(R.id.TitleLayout)
    TitleLayout mTitleLayout;
    @Bind(R.id.friend_web)
    WebView mWebView;
    @Bind(R.id.LoginResultView)
    LoginResultView mResultView;
    private String url;
    private String title;
    private String picture;

    /**
     * bean is null for a page that is not an activity of the list (the broker page); the activity's
     * name and picture then come from nowhere.
     */
    public static void start(Context context, String url, ActivityFramgentBean.DataListBean bean) {
        Intent intent = new Intent(context, FriendActivity.class);
        intent.putExtra("url", url);
        // Without a bean no title or picture is passed, so the title bar is blank, getShareTitle
        // falls back to the page title, and getContent returns null.
        if (bean != null) {
            intent.putExtra("title", bean.getActivityName());
            intent.putExtra("picture", bean.getSmallPicUrl());
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friend);
        ButterKnife.bind(this);
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        picture = getIntent().getStringExtra("picture");
        mTitleLayout.setCenterContent(title);
        // The presenter reads the network state into the result view as it is built.
        SharePresenterImpl presenter = new SharePresenterImpl(this);
        mWebView.getSettings().setJavaScriptEnabled(true);
        // The bridge is added before loadUrl, so the first page load already sees it under
        // JS_BRIDGE.
        mWebView.addJavascriptInterface(presenter, JS_BRIDGE);
        // Followed links stay inside this WebView.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.loadUrl(url);
    }

    /**
     * Activity.getTitle() is final, so the share title has a name of its own.
     */
    @Override
    public String getShareTitle() {
        // With no activity name passed, the share title is the loaded page's own title.
        return TextUtils.isEmpty(title) ? mWebView.getTitle() : title;
    }

    @Override
    public String getContent() {
        // This is the activity's picture URL, or null for the broker page.
        return picture;
    }

    @Override
    public String getUrl() {
        return url;
    }

    /**
     * The page's bridge calls in on a thread of its own; the share board opens on the main one.
     */
    @Override
    public void share(final ShareAction shareAction) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                shareAction.open();
            }
        });
    }

    @Override
    public boolean isOn() {
        return mResultView.isResultDisplay();
    }

    @Override
    public void onSwitch(boolean is) {
        mResultView.setResultDisplay(is);
    }

    @Override
    public void onResult(Object data) {
    }
}
