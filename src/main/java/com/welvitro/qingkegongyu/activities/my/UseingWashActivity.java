/*
 * Shows a running wash session. It reads name, type, code and an order id from the launch intent,
 * titles the screen with the name, and starts an endless rotation along with the wave animation.
 * The stop button opens a confirm dialog; confirming cancels both animations and, when an order id
 * was supplied, asks the presenter to stop the wash. onDestroy stops both animations again, and
 * close finishes the activity.
 */
package com.welvitro.qingkegongyu.activities.my;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welvitro.qingkegongyu.BaseActivity;
import com.welvitro.qingkegongyu.R;
import com.welvitro.qingkegongyu.contract.UseingWashContract;
import com.welvitro.qingkegongyu.editViews.DrawableUtils;
import com.welvitro.qingkegongyu.editViews.QuitDialog;
import com.welvitro.qingkegongyu.editViews.TitleLayout;
import com.welvitro.qingkegongyu.editViews.WaveView;
import com.welvitro.qingkegongyu.presenter.UseingWashPresenterImpl;
import com.welvitro.qingkegongyu.tools.ToastUtils;

public class UseingWashActivity extends BaseActivity implements UseingWashContract.UseingWashView {

    @Bind(R.id.title_useing)
    TitleLayout mTitleUseing;
    @Bind(R.id.imageView)
    ImageView mImageView;
    @Bind(R.id.iv_rotate)
    ImageView mIvRotate;
    @Bind(R.id.rl_1)
    RelativeLayout mRl1;
    @Bind(R.id.tv_type)
    TextView mTvType;
    @Bind(R.id.tv_state)
    TextView mTvState;
    @Bind(R.id.btn_stop)
    TextView mBtnStop;
    @Bind(R.id.wave_view)
    WaveView mWaveView;
    private String name;
    private String type;
    private String code;
    private ObjectAnimator rotateAnimator;
    private UseingWashPresenterImpl presenter;
    /**
     * -1 means no order id came with the intent; stopWash is only called for other values.
     */
    private int orderId = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_useing_wash);
        ButterKnife.bind(this);

        // initData must come first: it fills name and type and builds the presenter that initViews
        // and the stop dialog use.
        initData();
        initViews();
    }

    private void initData() {
        Intent intent = getIntent();
        name = intent.getStringExtra("name");
        type = intent.getStringExtra("type");
        code = intent.getStringExtra("code");
        // Read under the empty key because launch writes the id under that same key; the two keys
        // must stay in step.
        orderId = intent.getIntExtra("", -1);
    presenter = new UseingWashPresenterImpl(getApplicationContext(), this);
    }

    private void initViews() {
        if (!TextUtils.isEmpty(name)) {
            mTitleUseing.setCenterContent(name);
        }
        //停止按钮的点击效果
        Drawable drawable = DrawableUtils.createAlphaSelector(this, R.drawable.stop, 0.7f);
        mBtnStop.setBackground(drawable);
        //启动动画
        startRotation();

        mWaveView.startAnimation();

        mTvType.setText(name + "  " + type);

    }

    /**
     * 启动旋转动画
     */
    private void startRotation() {
        // Spins iv_rotate from 0 to 360 degrees in 1000 ms with a linear interpolator and infinite
        // repeats, giving one steady turn per second until it is cancelled.
        rotateAnimator = ObjectAnimator.ofFloat(mIvRotate, "rotation", 0f, 360f).setDuration(1000);
        rotateAnimator.setInterpolator(new LinearInterpolator());
        rotateAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        rotateAnimator.start();
        mBtnStop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showStopDialog();
            }
        });
    }

    /**
     * 停止按钮的点击事件，弹出确认对话框
     */
    private void showStopDialog() {
        final QuitDialog dialog = new QuitDialog(this);
        dialog.setMessageText("");
        dialog.setYesButton("", new QuitDialog.YesListener() {
            @Override
            public void onYes() {
                // The single & evaluates all three null checks; if any of them is null, nothing
                // happens and the dialog stays open. Otherwise both animations stop before the
                // order id is checked, so they stop even when no id exists.
                if (rotateAnimator != null & mWaveView != null & presenter != null) {
                    rotateAnimator.cancel();
                    mWaveView.stopAnimation();
                    if (orderId!=-1){
                    presenter.stopWash(orderId);
                }else {
                        ToastUtils.showToast(UseingWashActivity.this,"");
                    }
                    dialog.dismiss();
                }
            }
        });

        dialog.setNoButton("", new QuitDialog.NoListener() {
            @Override
            public void onNo() {
                dialog.dismiss();
            }
        });

        dialog.show();


    }

    public static void launch(Context context, int id, String name, String type, String code) {
        Intent intent = new Intent(context, UseingWashActivity.class);
        intent.putExtra("", id);
        intent.putExtra("name", name);
        intent.putExtra("type", type);
        intent.putExtra("code", code);
        context.startActivity(intent);
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // rotateAnimator is set through initViews during onCreate, so it is non-null here once
        // onCreate has completed; cancel and stopAnimation run before super.onDestroy.
        rotateAnimator.cancel();
        mWaveView.stopAnimation();
        super.onDestroy();
    }

}
