/*
 * A layout that shows a result image and message from the load_result layout, and is visible only
 * while resultDisplay is true, otherwise GONE. The constructor inflates the layout into itself,
 * applies the text and display attributes, sets the visibility, then binds the annotated fields.
 */
package com.welvitro.qingkegongyu.editViews;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welvitro.qingkegongyu.R;

/**
 * 功    能：登录加载的结果符，含有成功和失败
 *
 */
public class LoginResultView extends RelativeLayout {

    private Context context;
    private TextView loadTextView;
    private View rootView;
    private boolean resultDisplay;
    private String text;

    @Bind(R.id.load_img)
    ImageView mLoadImg;
    @Bind(R.id.load_text)
    TextView mLoadText;
    @Bind(R.id.main_load)
    LinearLayout mMainLoad;

    public LoginResultView(Context context) {
        this(context, null);
    }

    public LoginResultView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoginResultView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Inflating with this as root attaches the layout's views as children and returns this, so
        // rootView is the view itself.
        rootView = LayoutInflater.from(this.context).inflate(R.layout.load_result, this);
        loadTextView = (TextView) rootView.findViewById(R.id.load_text);
        TypedArray typedArray = this.context.obtainStyledAttributes(attrs, R.styleable.LoginResultView);
        // Attribute 1 is the display flag with default false, so the view starts GONE unless the
        // layout sets it; attribute 0 is the message text.
        resultDisplay = typedArray.getBoolean(1, false);
        text = typedArray.getString(0);
        // An empty or missing text keeps whatever text the layout file defines.
        if (!TextUtils.isEmpty(text))
            loadTextView.setText(text);
        typedArray.recycle();
        updateVisibility();

        // Since rootView is this, ButterKnife fills this view's fields; it runs after inflation,
        // which created the views it looks up.
        ButterKnife.bind(rootView);
    }

    private void updateVisibility() {
        if (resultDisplay) {
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }
    }

    /**
     * 设置加载是否成功的显示
     *
     * @param resultDisplay
     */
    public void setResultDisplay(boolean resultDisplay) {
        this.resultDisplay = resultDisplay;
        if (resultDisplay) {
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }
    }

    public boolean isResultDisplay() {
        return resultDisplay;
    }


}
