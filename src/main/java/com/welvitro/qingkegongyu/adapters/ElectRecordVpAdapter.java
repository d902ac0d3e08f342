/*
 * Supplies a ViewPager with fragments taken in order from the list given at construction. Page i
 * is fragments.get(i).
 */
package com.welvitro.qingkegongyu.adapters;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class ElectRecordVpAdapter extends FragmentPagerAdapter {
    private Context context;
    private List<Fragment> fragments;

    public ElectRecordVpAdapter(FragmentManager fm, Context context, List<Fragment> fragments) {
        super(fm);
        this.context = context;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list gives zero pages, so getItem is never asked for a position.
        return fragments == null ? 0 : fragments.size();
    }
}
