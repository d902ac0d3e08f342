/*
 * Supplies a ViewPager with a caller-owned list of fragments and labels each page by position with
 * one of three fixed titles: unused, used and expired.
 */
package com.welvitro.qingkegongyu.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class SecurityViewpagerAdapter extends FragmentPagerAdapter {
    /**
     * getPageTitle indexes this array by the same position getItem uses, so fragments are expected
     * in this order.
     */
    private String[] titles = {"未使用", "已使用", "已过期"};
    private List<Fragment> fragments;

    public SecurityViewpagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }


    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }


}
