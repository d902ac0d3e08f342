/*
 * Lets the user pick a bank from two pages, each an instance of BankCardFragment, with two text
 * tabs above a sliding indicator. The pages differ only in their DataType argument. The type extra
 * picks the starting page and is passed on to both fragments. Swipes and tab clicks both go
 * through updateTabs, which keeps the colours and the indicator in step with the page.
 * onBankSelected hands the chosen bank back as the activity result and closes the screen.
 */
package com.welvitro.qingkegongyu.activities.Card;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welvitro.qingkegongyu.BaseActivity;
import com.welvitro.qingkegongyu.R;
import com.welvitro.qingkegongyu.adapters.ElectRecordVpAdapter;
import com.welvitro.qingkegongyu.beans.BanksBean;
import com.welvitro.qingkegongyu.editViews.TabLayoutView;
import com.welvitro.qingkegongyu.editViews.TitleLayout;
import com.welvitro.qingkegongyu.fragments.BankCardFragment;

import java.util.ArrayList;
import java.util.List;

public class BankChooseActivity extends BaseActivity {
    /**
     * Read from the type extra and 1 when that extra is absent; a value of 2 opens the screen on
     * the second page.
     */
    private int chooseType;
    private BankCardFragment firstFragment;
    private BankCardFragment secondFragment;
    private ElectRecordVpAdapter pagerAdapter;

    @Bind(R.id.title_choose_cards)
    TitleLayout mTitleChooseCards;
    @Bind(R.id.viewPager)
    ViewPager mViewPager;
    @Bind(R.id.left)
    TextView mLeft;
    @Bind(R.id.right)
    TextView mRight;
    @Bind(R.id.TabLayoutView)
    TabLayoutView mTabLayoutView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_choose);
        ButterKnife.bind(this);
        showError2();
        close();
    }

    private void showError2() {
        Intent intent = getIntent();
        if (intent != null) {
            // createIntent adds no type extra, so a screen started through it uses chooseType 1
            // and opens on the first page.
            chooseType = intent.getIntExtra("type", 1);
        }
        mTitleChooseCards.setCenterContent("选择银行卡");

        firstFragment = new BankCardFragment();
        Bundle bundle = new Bundle();
        // Both fragments get the same type, and only DataType, 1 or 2, tells them apart. The order
        // of the list puts them at pager positions 0 and 1.
        bundle.putInt("DataType", 1);
        bundle.putInt("type", chooseType);
        firstFragment.setArguments(bundle);

        secondFragment = new BankCardFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putInt("DataType", 2);
        bundle1.putInt("type", chooseType);
        secondFragment.setArguments(bundle1);

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(firstFragment);
        fragments.add(secondFragment);

        pagerAdapter = new ElectRecordVpAdapter(getSupportFragmentManager(), BankChooseActivity.this, fragments);
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {
            }

            @Override
            public void onPageSelected(int i) {
                // Page 0 highlights the left tab, and any other position highlights the right one.
                if (i == 0) {
                    updateTabs(true);
                } else {
                    updateTabs(false);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        if (chooseType == 2) {
            // updateTabs is also called directly, so the tabs match page 1 from the start.
            mViewPager.setCurrentItem(1);
            updateTabs(false);
        }
    }

    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, BankChooseActivity.class);
        return intent;
    }

    private void close() {
    }

    /**
     * putExtra compiles here only if BanksBean is Serializable or Parcelable. The caller reads the
     * bank back under data_key along with RESULT_OK.
     */
    public void onBankSelected(BanksBean bank) {
        Intent intent = new Intent();
        intent.putExtra("data_key", bank);
        setResult(RESULT_OK, intent);
        finish();
    }

    @OnClick({R.id.left, R.id.right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left:
                // setCurrentItem also fires onPageSelected when the page changes, and that calls
                // updateTabs with the same flag, so the tabs end in the same state either way.
                mViewPager.setCurrentItem(0);
                updateTabs(true);
                break;
            case R.id.right:
                mViewPager.setCurrentItem(1);
                updateTabs(false);
                break;
            default:
                break;
        }
    }

    private void updateTabs(boolean flag) {
        // When the indicator view is null, this check skips the label colour changes as well as
        // the indicator move.
        if (mTabLayoutView != null) {
            if (flag) {
                mTabLayoutView.moveBack();
                mLeft.setTextColor(ContextCompat.getColor(this, R.color.qingkeGreen));
                mRight.setTextColor(ContextCompat.getColor(this, R.color.c999));
            } else {
                mTabLayoutView.moveToCenter();
                mLeft.setTextColor(ContextCompat.getColor(this, R.color.c999));
                mRight.setTextColor(ContextCompat.getColor(this, R.color.qingkeGreen));
            }
        }
    }
}
