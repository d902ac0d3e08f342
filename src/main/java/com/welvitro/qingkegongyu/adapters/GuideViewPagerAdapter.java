/*
 * Backs a ViewPager with a fixed list of already-built views, one page per list entry.
 * instantiateItem attaches the view at the given position to the container and returns that same
 * view as the page key. isViewFromObject matches keys by identity, and destroyItem detaches the
 * view again.
 */
package com.welvitro.qingkegongyu.adapters;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Pages of the first-launch guide, one view each.
 */
public class GuideViewPagerAdapter extends PagerAdapter {

    /**
     * Holds the caller's list reference without copying it, so getCount and instantiateItem see
     * any later changes to that list.
     */
    private final List<View> views;

    public GuideViewPagerAdapter(Context context, List<View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = views.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
