/*
 * Two-page screen for one room, with an electricity record page and a balance record page,
 * switched by swiping or by the left and right handlers. onCreate reads "roomId" from the intent
 * before binding. close builds both fragments with that id, sets the pager adapter and keeps tab
 * colours in step with the selected page. Swipes and taps both end in updateTabs, which moves the
 * indicator and highlights the active label.
 */
package com.welvitro.qingkegongyu.activities.my;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welvitro.qingkegongyu.BaseActivity;
import com.welvitro.qingkegongyu.R;
import com.welvitro.qingkegongyu.adapters.ElectRecordVpAdapter;
import com.welvitro.qingkegongyu.callback.PlayerControl;
import com.welvitro.qingkegongyu.editViews.TabLayoutView;
import com.welvitro.qingkegongyu.fragments.BalanceRecordFragment;
import com.welvitro.qingkegongyu.fragments.ElectRecordFragment;

import java.util.ArrayList;
import java.util.List;

public class ElectRecordActivity extends BaseActivity implements PlayerControl {

    @Bind(R.id.viewPager)
    ViewPager mViewPager;
    @Bind(R.id.TabLayoutView)
    TabLayoutView mTabLayout;
    @Bind(R.id.left)
    TextView mLeft;
    @Bind(R.id.right)
    TextView mRight;
    private ElectRecordVpAdapter pagerAdapter;
    private List<Fragment> fragments;
    private BalanceRecordFragment balanceFragment;
    private ElectRecordFragment electFragment;
    /**
     * Null when the intent carries no "roomId" extra; both fragments then receive a null argument.
     */
    private String roomId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = this.getIntent();
        if (intent != null) {
            roomId = intent.getStringExtra("roomId");
        }

        setContentView(R.layout.activity_elect_record);
        ButterKnife.bind(this);
        close();
    }


    @Override
    public void close() {
        fragments = new ArrayList<>();
        electFragment = new ElectRecordFragment();
        balanceFragment = new BalanceRecordFragment();
        // One Bundle is shared by both fragments, so both read the same roomId.
        Bundle bundle = new Bundle();
        bundle.putString("roomId", roomId);
        balanceFragment.setArguments(bundle);
        electFragment.setArguments(bundle);
        // List order fixes the pages: electricity at 0 and balance at 1, matching the position
        // checks below and in onLeft and onRight.
        fragments.add(electFragment);
        fragments.add(balanceFragment);
        pagerAdapter = new ElectRecordVpAdapter(getSupportFragmentManager(), this, fragments);
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 highlights the left label; every other page highlights the right.
                if (position == 0) {
                    updateTabs(true);
                } else {
                    updateTabs(false);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    public void showError2() {

    }

    public void onLeft(View view) {
        // Changing the page also fires onPageSelected, so updateTabs can run twice with the same
        // flag; a repeat call sets the same state again.
        mViewPager.setCurrentItem(0);
        updateTabs(true);
    }

    public void onRight(View view) {
        mViewPager.setCurrentItem(1);
        updateTabs(false);
    }

    /**
     * true moves the indicator back and greens the left label; false moves it to the center and
     * greens the right. Nothing happens while the indicator is unbound.
     */
    private void updateTabs(boolean flag) {
        if (mTabLayout != null) {
            if (flag) {
                mTabLayout.moveBack();
                mLeft.setTextColor(ContextCompat.getColor(this, R.color.qingkeGreen));
                mRight.setTextColor(ContextCompat.getColor(this, R.color.c999));
            } else {
                mTabLayout.moveToCenter();
                mLeft.setTextColor(ContextCompat.getColor(this, R.color.c999));
                mRight.setTextColor(ContextCompat.getColor(this, R.color.qingkeGreen));
            }
        }
    }

}
