/*
 * Shows a four-page introduction in a ViewPager, with a button on the last page that opens the
 * main screen. onCreateView binds the pager. initPages then inflates the pages into a list, hooks
 * up the button, and hands the list to the pager adapter.
 */
package com.welvitro.qingkegongyu.fragments;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welvitro.qingkegongyu.BaseFragment;
import com.welvitro.qingkegongyu.R;
import com.welvitro.qingkegongyu.activities.MainActivity;
import com.welvitro.qingkegongyu.adapters.GuideViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * @fileName: GuideFragment.java
 */
public class GuideFragment extends BaseFragment implements View.OnClickListener{

    @Bind(R.id.vp_guide_guide)
    ViewPager mVpGuideGuide;

    private List<View> pages;
    private Button skipButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle b) {
        View view = inflater.inflate(R.layout.fragment_guide, container,false);
        ButterKnife.bind(this, view);
        // initPages sets the adapter on mVpGuideGuide, so it must run after ButterKnife.bind has
        // filled that field.
        initPages();
        initListeners();
        return view;
    }

    private void initPages() {
        pages = new ArrayList<>();
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        pages.add(inflater.inflate(R.layout.guide1_layout, null));
        pages.add(inflater.inflate(R.layout.guide2_layout, null));
        pages.add(inflater.inflate(R.layout.guide3_layout, null));

        View lastPage = inflater.inflate(R.layout.guide4_layout, null);
        pages.add(lastPage);

        // The button is looked up on the last page's own view because it lives in that page's
        // layout, not the fragment's.
        skipButton = (Button) lastPage.findViewById(R.id.id_ib);

        skipButton.setOnClickListener(this);

        mVpGuideGuide.setAdapter(new GuideViewPagerAdapter(getActivity(), pages));

    }

    private void initListeners() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View view) {
        // Only the last-page button is registered with this listener, so every click handled here
        // comes from it.
        MainActivity.start(getActivity());
    }
}
