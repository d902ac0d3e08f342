/*
 * Shows three SecurityFragment pages in tabs, each given the same "type" string and a distinct
 * "state". onCreate binds the views and calls showError2, which starts the meter info load, builds
 * the fragments and the pager adapter, and hooks the title bar's right image to close. close shows
 * the explain dialog. The back key also pops the activity from AppManager2 before the default
 * handling.
 */
package com.welvitro.qingkegongyu.activities.my;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welvitro.qingkegongyu.BaseActivity;
import com.welvitro.qingkegongyu.R;
import com.welvitro.qingkegongyu.adapters.SecurityViewpagerAdapter;
import com.welvitro.qingkegongyu.editViews.ExplainDialogFragment;
import com.welvitro.qingkegongyu.editViews.TitleLayout;
import com.welvitro.qingkegongyu.fragments.SecurityFragment;
import com.welvitro.qingkegongyu.presenter.MeterInfoLoader;
import com.welvitro.qingkegongyu.tools.AppManager2;

import java.util.ArrayList;
import java.util.List;

public class SecurityActivity extends BaseActivity {


    @Bind(R.id.TitleLayout)
    TitleLayout mTitleLayout;
    @Bind(R.id.TabLayout)
    TabLayout mTabLayout;
    @Bind(R.id.viewPager)
    ViewPager mViewPager;
    private MeterInfoLoader presenter;
    private List<Fragment> fragments;
    private Fragment approvedFragment;
    private Fragment pendingFragment;
    private Fragment rejectedFragment;
    private ExplainDialogFragment explainDialog;
    private final String explainTag = "explain";
    private SecurityViewpagerAdapter pagerAdapter;


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The activity is popped from AppManager2's stack, and the key event still goes on to
            // super.
            AppManager2.getInstance().popActivity();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_security);
        ButterKnife.bind(this);
        showError2();
    }

    private void showError2() {
        presenter = new MeterInfoLoader(this);
        presenter.loadMeterInfo();

        Intent intent = getIntent();
        // type stays "-1" when there is no intent or the "type" extra is null or empty.
        String type = "-1";
        if (intent != null) {
            String value = intent.getStringExtra("type");
            if (!TextUtils.isEmpty(value))
                type = value;
        }

        fragments = new ArrayList<>();
        approvedFragment = new SecurityFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("state", 1);
        bundle.putString("type", type);
        approvedFragment.setArguments(bundle);

        pendingFragment = new SecurityFragment();
        Bundle bundle0 = new Bundle();
        bundle0.putString("type", type);
        bundle0.putInt("state", 0);
        pendingFragment.setArguments(bundle0);

        rejectedFragment = new SecurityFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putString("type", type);
        bundle2.putInt("state", 2);
        rejectedFragment.setArguments(bundle2);
        // List order sets tab order: tab 0 gets state 0, tab 1 state 1 and tab 2 state 2, even
        // though the fragments are created in a different order.
        fragments.add(pendingFragment);
        fragments.add(approvedFragment);
        fragments.add(rejectedFragment);
        FragmentManager manager = getSupportFragmentManager();
        pagerAdapter = new SecurityViewpagerAdapter(manager, fragments);
        mViewPager.setAdapter(pagerAdapter);
        // The tabs are built from the pager's adapter, so the pager must have its adapter before
        // this call.
        mTabLayout.setupWithViewPager(mViewPager);

        explainDialog = new ExplainDialogFragment();
        // The dialog is created once and shown again on each tap of the right image.
        explainDialog.setStyle(R.style.MyDialog, R.style.MyDialog);
        mTitleLayout.setRightImage(R.drawable.explain);
        mTitleLayout.setRightOnClick(new TitleLayout.OnRightClickListener() {
            @Override
            public void onRightClick() {
                close();
            }
        });
    }

    public void close() {
        // showError2 assigns explainDialog during onCreate, and the null check covers any call
        // made before that.
        if (explainDialog != null)
            explainDialog.show(getSupportFragmentManager(), explainTag);
    }
}
