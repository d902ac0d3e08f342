/*
 * Looks up tv_services in the item view and stores it as the holder's mTvServices, throwing if the
 * id is absent. unbind clears the field again so the holder drops the view.
 */
package com.welvitro.qingkegongyu.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welvitro.qingkegongyu.R;

public class ServicesAdapter$ServicesHolder$$ViewBinder<T extends ServicesAdapter.ServicesHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        target.mTvServices = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_services, "field 'mTvServices'"), R.id.tv_services, "field 'mTvServices'");
    }

    @Override
    public void unbind(T target) {
        target.mTvServices = null;
    }
}
