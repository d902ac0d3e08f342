package com.welvitro.qingkegongyu.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welvitro.qingkegongyu.BaseActivity;
import com.welvitro.qingkegongyu.R;
import com.welvitro.qingkegongyu.fragments.ActivityFragment;

/**
 * The main screen: four tabs (home, repayment, activities, my) over their fragments.
 */
public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    public static final int TAB_RECOMMEND = 0;
    public static final int TAB_REPAYMENT = 1;
    public static final int TAB_ACTIVITY = 2;
    public static final int TAB_MY = 3;
    private static final String EXTRA_TAB = "tab";

    @Bind(R.id.main_tabs)
    RadioGroup mTabs;
    private final Fragment[] tabs = new Fragment[4];
    private int currentTab = -1;

    public static void start(Context context) {
        start(context, TAB_RECOMMEND);
    }

    public static void start(Context context, int tab) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra(EXTRA_TAB, tab);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        mTabs.setOnCheckedChangeListener(this);
        showTab(tabOf(getIntent()));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        showTab(tabOf(intent));
    }

    /**
     * A rent coupon being used ("name" = "juan") opens the repayment tab.
     */
    private static int tabOf(Intent intent) {
        if ("juan".equals(intent.getStringExtra("name"))) {
            return TAB_REPAYMENT;
        }
        return intent.getIntExtra(EXTRA_TAB, TAB_RECOMMEND);
    }

    public int getCurrentTab() {
        return currentTab;
    }

    private void showTab(int tab) {
        ((RadioButton) mTabs.getChildAt(tab)).setChecked(true);
        select(tab);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        select(group.indexOfChild(group.findViewById(checkedId)));
    }

    private void select(int tab) {
        if (tab == currentTab) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentTab >= 0 && tabs[currentTab] != null) {
            transaction.hide(tabs[currentTab]);
        }
        if (tabs[tab] == null) {
            tabs[tab] = createTab(tab);
            if (tabs[tab] != null) {
                transaction.add(R.id.main_container, tabs[tab]);
            }
        } else {
            transaction.show(tabs[tab]);
        }
        transaction.commitAllowingStateLoss();
        currentTab = tab;
    }

    private Fragment createTab(int tab) {
        switch (tab) {
            case TAB_ACTIVITY:
                return new ActivityFragment();
            default:
                return null;
        }
    }
}
