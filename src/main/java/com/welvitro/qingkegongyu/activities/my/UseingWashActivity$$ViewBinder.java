/*
 * ButterKnife binder for UseingWashActivity: bind finds eight views in the source by resource ID
 * (the title bar, two images, a layout, two text views, the stop control and the wave view), casts
 * each to its field type and assigns it to the activity; unbind resets the same eight fields to
 * null.
 */
package com.welvitro.qingkegongyu.activities.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welvitro.qingkegongyu.R;
import com.welvitro.qingkegongyu.editViews.TitleLayout;
import com.welvitro.qingkegongyu.editViews.WaveView;

public class UseingWashActivity$$ViewBinder<T extends UseingWashActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each findRequiredView call fails with the quoted description if its ID is missing, so
        // the layout must hold all eight views.
        view = finder.findRequiredView(source, R.id.title_useing, "field 'mTitleUseing'");
        target.mTitleUseing = finder.castView(view, R.id.title_useing, "field 'mTitleUseing'");
        view = finder.findRequiredView(source, R.id.imageView, "field 'mImageView'");
        target.mImageView = finder.castView(view, R.id.imageView, "field 'mImageView'");
        view = finder.findRequiredView(source, R.id.iv_rotate, "field 'mIvRotate'");
        target.mIvRotate = finder.castView(view, R.id.iv_rotate, "field 'mIvRotate'");
        view = finder.findRequiredView(source, R.id.rl_1, "field 'mRl1'");
        target.mRl1 = finder.castView(view, R.id.rl_1, "field 'mRl1'");
        view = finder.findRequiredView(source, R.id.tv_type, "field 'mTvType'");
        target.mTvType = finder.castView(view, R.id.tv_type, "field 'mTvType'");
        view = finder.findRequiredView(source, R.id.tv_state, "field 'mTvState'");
        target.mTvState = finder.castView(view, R.id.tv_state, "field 'mTvState'");
        // btn_stop is bound as a field only; its click handler is set in the activity, not here.
        view = finder.findRequiredView(source, R.id.btn_stop, "field 'mBtnStop'");
        target.mBtnStop = finder.castView(view, R.id.btn_stop, "field 'mBtnStop'");
        // The activity's initViews and onDestroy call start and stop on mWaveView, so this binding
        // must succeed before either of them runs.
        view = finder.findRequiredView(source, R.id.wave_view, "field 'mWaveView'");
        target.mWaveView = finder.castView(view, R.id.wave_view, "field 'mWaveView'");
    }

    @Override
    public void unbind(T target) {
        target.mTitleUseing = null;
        target.mImageView = null;
        target.mIvRotate = null;
        target.mRl1 = null;
        target.mTvType = null;
        target.mTvState = null;
        target.mBtnStop = null;
        target.mWaveView = null;
    }
}
