/*
 * Shows a rating form for one item whose id comes from the launching intent's "id" extra. onCreate
 * binds the views, reads the id and then builds the presenter, handing it that id through
 * deleteItem. The presenter reaches back through verify, which fills the name and icon, and
 * through close, which finishes the screen. Submit passes the id, the typed text and the last star
 * count to updateItem.
 */
package com.welvitro.qingkegongyu.activities.my;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.MultiAutoCompleteTextView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.welvitro.qingkegongyu.BaseActivity;
import com.welvitro.qingkegongyu.R;
import com.welvitro.qingkegongyu.contracts.DeviceContracts;
import com.welvitro.qingkegongyu.editViews.DrawableUtils;
import com.welvitro.qingkegongyu.editViews.MyRatingBar;
import com.welvitro.qingkegongyu.presenter.PingJiaPresenterImpl;
import com.welvitro.qingkegongyu.tools.ToastUtils;

/**
 * The presenter calls back into this activity through the DeviceModel methods verify and close.
 */
public class PingJiaAcitvity extends BaseActivity implements DeviceContracts.DeviceModel {

    @Bind(R.id.iv_icon)
    ImageView mIvIcon;
    @Bind(R.id.tv_code)
    TextView mTvName;
    @Bind(R.id.rb_star)
    MyRatingBar mRbStar;
    @Bind(R.id.tv_pingjia)
    MultiAutoCompleteTextView mTvPingjia;
    @Bind(R.id.btn_submit)
    Button mBtnSubmit;

    /**
     * Holds -1 when the activity was started without an "id" extra.
     */
    private int itemId;
    //评论等级
    private int rating;

    private DeviceContracts.DeviceView presenter14;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ping_jia_acitvity);
        ButterKnife.bind(this);
        // This must run before initViews, because initViews passes itemId to the presenter.
        showError2();
        initViews();
    }

    private void showError2() {
        itemId = getIntent().getIntExtra("id", -1);
    }

    private void initViews() {
        mRbStar.setOnRatingChangeListener(new MyRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChanged(float ratingCount) {
                // The cast truncates a fractional rating, so 3.5 stars becomes 3; rating stays 0
                // until the bar reports a change.
                rating = (int) ratingCount;
            }
        });
        presenter14 = new PingJiaPresenterImpl(this, this);
        // The id read from the intent goes to the presenter right after the presenter is built.
        presenter14.deleteItem(itemId);

        Drawable buttonBg = DrawableUtils.createAlphaSelector(this, R.drawable.btn_green_background2, 0.7f);
        mBtnSubmit.setBackground(buttonBg);
    }

    /**
     * The "id" extra set here is read back in showError2.
     */
    public static void launch(int id, Context context) {
        Intent intent = new Intent(context, PingJiaAcitvity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @OnClick(R.id.btn_submit)
    public void onClick() {
        String pingjia = mTvPingjia.getText().toString();
        // isEmpty catches only a zero-length text, so a remark made of spaces passes and is
        // submitted.
        if (TextUtils.isEmpty(pingjia)) {
            ToastUtils.showToast(this, "评价不能为空");
        } else {
            // rating is 0 if the user never touched the stars.
            presenter14.updateItem(itemId, pingjia, rating);
        }
    }

    @Override
    public void verify(String name, String iconUrl) {
        mTvName.setText(name);
        // Glide shows default_img while the image loads, then cross-fades into mIvIcon.
        Glide.with(this).load(iconUrl).placeholder(R.drawable.default_img).crossFade().into(mIvIcon);
    }

    @Override
    public void close() {
        finish();
    }
}
