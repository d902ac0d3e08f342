/*
 * Shows a contract page in a WebView under the title "合同浏览"; start() carries the page address in
 * the "url" extra, which onCreate loads.
 */
package com.welvitro.qingkegongyu.activities.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welvitro.qingkegongyu.BaseActivity;
import com.welvitro.qingkegongyu.R;
import com.welvitro.qingkegongyu.editViews.TitleLayout;

/**
 * Shows one contract page: the address given to start(), opened in a WebView.
 */
public class ContractShowActivity extends BaseActivity {
    @Bind(R.id.title)
    TitleLayout mTitle;
    @Bind(R.id.wv_contract)
    WebView mWvContract;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contract_show);
        ButterKnife.bind(this);
        mTitle.setCenterContent("合同浏览");
        mWvContract.getSettings().setJavaScriptEnabled(true);
        // Without a WebViewClient, links followed in the page would leave the app for a browser;
        // setting one keeps them in this WebView.
        mWvContract.setWebViewClient(new WebViewClient());
        // Reads the extra that start() wrote, so both sides must use the same "url" key.
        mWvContract.loadUrl(getIntent().getStringExtra("url"));
    }

    public static void start(Context context, String url) {
        Intent intent = new Intent(context, ContractShowActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }
}
