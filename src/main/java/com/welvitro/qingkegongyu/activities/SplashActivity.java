/*
 * Decides between showing the first-launch guide and going straight to the main screen. After
 * binding views it builds four guide pages into the ViewPager and reads a first-launch flag
 * through SpUtils. A background thread then waits 300 ms. On the first launch it clears the flag
 * and hides the splash image so the guide shows; otherwise it opens MainActivity and finishes. The
 * thread posts messages to a main-thread Handler because views may only be touched there, and the
 * last guide page's button also opens MainActivity.
 */
package com.welvitro.qingkegongyu.activities;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welvitro.qingkegongyu.BaseActivity;
import com.welvitro.qingkegongyu.BaseApplication;
import com.welvitro.qingkegongyu.R;
import com.welvitro.qingkegongyu.adapters.GuideViewPagerAdapter;
import com.welvitro.qingkegongyu.contracts.VersionContracts;
import com.welvitro.qingkegongyu.tools.SpUtils;

import java.util.ArrayList;
import java.util.List;

public class SplashActivity extends BaseActivity implements View.OnClickListener, VersionContracts.VersionModel {
    /**
     * Message codes read by handler. MSG_EXTRA has no case there, so a message with it does
     * nothing.
     */
    private static final int MSG_HIDE_SPLASH = 0;
    private static final int MSG_GO_MAIN = 1;
    private static final int MSG_EXTRA = 2;

    @Bind(R.id.splash)
    ImageView mSplash;
    @Bind(R.id.vp_guide_guide)
    ViewPager mVpGuideGuide;
    private List<View> guideViews;
    private Button startButton;
    /**
     * Created during construction on the main thread, so it handles messages on the main looper.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_HIDE_SPLASH:
                    if (mSplash != null) {
                        mSplash.setVisibility(View.GONE);
                    }
                    break;
                case MSG_GO_MAIN:
                    MainActivity.start(SplashActivity.this);
                    finish();
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        BaseApplication.enabled = false;
        initGuidePages();
        checkFirstLaunch();
    }

    private void initGuidePages() {
        guideViews = new ArrayList<View>();
        LayoutInflater inflater = LayoutInflater.from(this);
        guideViews.add(inflater.inflate(R.layout.guide1_layout, null));
        guideViews.add(inflater.inflate(R.layout.guide2_layout, null));
        guideViews.add(inflater.inflate(R.layout.guide3_layout, null));
        // Only the fourth page is kept in a variable, because the start button is looked up in it.
        View v = inflater.inflate(R.layout.guide4_layout, null);
        guideViews.add(v);
        startButton = (Button) v.findViewById(R.id.id_ib);
        startButton.setOnClickListener(this);
        mVpGuideGuide.setAdapter(new GuideViewPagerAdapter(this, guideViews));

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        // Starts MainActivity without finishing, so this activity stays below it.
        MainActivity.start(this);
    }

    public void checkFirstLaunch() {
        // Defaults to true, so a launch with no stored value counts as a first launch.
        final boolean firstLogin = (boolean) SpUtils.get(this, "first_login_app", true);
        Thread thread = new Thread() {
            @Override
            public void run() {
                try {
                    sleep(300);
                    if (firstLogin) {
                        // The flag is written to false from the background thread, so the guide
                        // shows only once and later launches take the MSG_GO_MAIN branch.
                        SpUtils.put(SplashActivity.this, "first_login_app", false);
                        Message msg = new Message();
                        msg.what = MSG_HIDE_SPLASH;
                        SplashActivity.this.handler.sendMessage(msg);
                    } else {
                        Message msg = new Message();
                        msg.what = MSG_GO_MAIN;
                        SplashActivity.this.handler.sendMessage(msg);
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        };
        thread.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes messages still queued, so one posted before destroy does not hide views or start
        // MainActivity afterwards.
        handler.removeCallbacksAndMessages(null);
    }
}
