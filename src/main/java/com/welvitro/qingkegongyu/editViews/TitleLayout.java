/*
 * Builds a title bar by inflating a layout into itself, with a left area, a centre title and a
 * right area, styled from XML attributes read in the constructor. Views are looked up first, then
 * attributes are applied and click handlers bound. Left taps go to a left listener or otherwise
 * finish the host Activity; right taps go to a right listener if one is set. Public setters switch
 * each side between text, an image or a supplied view, and adjust divider, padding and alpha.
 */
package com.welvitro.qingkegongyu.editViews;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvitro.qingkegongyu.R;
import com.welvitro.qingkegongyu.tools.CommonTools;

/**
 * 导航栏
 */
public class TitleLayout extends LinearLayout implements View.OnClickListener{

    private TextView leftText;
    private TextView titleText;
    private TextView rightText;
    private View rootView;
    private String title;
    private LinearLayout contentContainer;
    private RelativeLayout leftContainer;
    private LinearLayout centerContainer;
    private RelativeLayout rightContainer;
    private ImageView leftImage;
    private ImageView rightImage;
    private boolean showBack;
    private TextView divider;
    private OnRightClickListener rightClickListener;
    private OnLeftClickListener leftClickListener;
    private int backgroundRes;
    private int dividerRes;
    private int titleColorRes;

    public TitleLayout(Context context) {
        this(context, null);
    }

    public TitleLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Inflating with this as the root attaches the layout's views directly, so findViews can
        // find them through rootView.
        rootView = LayoutInflater.from(context).inflate(R.layout.activity_title, this);
        TypedArray attr = context.obtainStyledAttributes(attrs, R.styleable.TitleLayout);
        // Attributes are read by index in the TitleLayout styleable: 3 is the title, 1 the
        // show-back flag (default true), 4 the background, 0 the divider and 5 the title colour.
        // The last three fall back to the given colour resources.
        title = attr.getString(3);
        showBack = attr.getBoolean(1, true);
        backgroundRes = attr.getResourceId(4, R.color.white);
        dividerRes = attr.getResourceId(0, R.color.white);
        titleColorRes = attr.getResourceId(5, R.color.title_text_color);
        attr.recycle();
        // findViews must run first, because applyAttributes dereferences the title view, the left
        // container and the divider.
        findViews();
        applyAttributes();
        bindListeners();
    }

    /**
     * 自定义属性
     */
    private void applyAttributes() {

        if (!TextUtils.isEmpty(title)) {
            titleText.setText(title);
        }
        // INVISIBLE rather than GONE keeps the left area's space, so the title does not shift.
        if (!showBack) {
            leftContainer.setVisibility(INVISIBLE);
        }
        if (contentContainer != null) {
            if(Build.VERSION.SDK_INT >= 23){
                contentContainer.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.cf9f9f9));
            }else {
                contentContainer.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.cf9f9f9));
            }
        }
        if (divider != null) {
            divider.setBackgroundResource(dividerRes);
        }
        // titleColorRes holds a colour resource id, resolved here to a colour int.
        int color = ContextCompat.getColor(getContext(), titleColorRes);
        titleText.setTextColor(color);
    }
    /**
     * 设置左右边距
     * @param marginValuefloat 单位dp
     */
    public void setRightMargin(float marginValuefloat){
        // Converts one dp value to pixels and applies it as both left and right padding of the
        // content row; top and bottom padding become 0.
        contentContainer.setPadding(CommonTools.dp2px(getContext(),marginValuefloat),0,CommonTools.dp2px(getContext(),marginValuefloat),0);
    }
    /**
     * 获取布局中的控件
     */
    private void findViews() {
        leftText = (TextView) rootView.findViewById(R.id.bt_title_left);
        titleText = (TextView) rootView.findViewById(R.id.tv_title);
        rightText = (TextView) rootView.findViewById(R.id.bt_title_right);
        divider = (TextView) rootView.findViewById(R.id.div_1);
        leftImage = (ImageView) rootView.findViewById(R.id.im_title_left);
        rightImage = (ImageView) rootView.findViewById(R.id.im_title_right);
        contentContainer = (LinearLayout) rootView.findViewById(R.id.ll_content);
        leftContainer = (RelativeLayout) rootView.findViewById(R.id.ll_title_left);
        centerContainer = (LinearLayout) rootView.findViewById(R.id.ll_title_center);
        rightContainer = (RelativeLayout) rootView.findViewById(R.id.ll_title_right);
        // The containers and rightText forward taps to onClick, which treats each text and its
        // container alike; the image views get no listener of their own.
        leftContainer.setOnClickListener(this);
        rightContainer.setOnClickListener(this);
        rightText.setOnClickListener(this);
    }

    /**
     * 调节标题和背景的颜色透明度
     * @param alpha 颜色透明度int值
     */
    public void setTitleColorAlpha(float alpha) {
        // alpha, expected from 0 to 255, is cast to int and used as the alpha channel of a white
        // background and a black title. 255 is fully opaque, 0 hides both, and 127.6 becomes 127.
        rootView.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
        contentContainer.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
        titleText.setTextColor(Color.argb((int) alpha, 0, 0, 0));
    }

    /**
     * Title over content (the home list scrolled to its top): no divider under it.
     */
    public void setTranslucentStyle() {
        divider.setVisibility(INVISIBLE);
    }

    /**
     * Title as a bar of its own, with its divider.
     */
    public void setOpaqueStyle() {
        divider.setVisibility(VISIBLE);
    }

    /**
     * 添加监听
     */
    private void bindListeners() {
        leftText.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_title_left:
            case R.id.ll_title_left:
                if (leftClickListener != null) {
                    leftClickListener.onLeftClick();
                } else {
                    ((Activity) getContext()).finish();
                }
                break;
            case R.id.bt_title_right:
            case R.id.ll_title_right:
                if(rightClickListener != null){
                    rightClickListener.onRightClick();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 设置左侧TextView的显示内容
     */
    public void setLeftContent(String content) {
        if (!TextUtils.isEmpty(content)) {
            leftText.setText(content);
        }
    }

    /**
     * 设置中间TextView的显示内容
     */
    public void setCenterContent(String content) {
        if (!TextUtils.isEmpty(content)) {
            titleText.setText(content);
        }
    }

    /**
     * 设置右侧具体显示样式(文本/图片)
     */
    public void setRight(boolean isText) {
        if (isText) {
            rightText.setVisibility(View.VISIBLE);
            rightImage.setVisibility(View.GONE);
        } else {
            rightText.setVisibility(View.GONE);
            rightImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 标题栏右侧文本右对齐
     */
    public void alignRightText(){
        rightText.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        RelativeLayout.LayoutParams rl = (RelativeLayout.LayoutParams) rightText.getLayoutParams();
        rl.rightMargin = CommonTools.dp2px(getContext(),25);
        rightText.setLayoutParams(rl);
    }
    /**
     * 设置左侧背景图片
     */
    public void setLeftDrawable(Drawable drawable){
        // Above API 16 setBackground is used; older versions take setBackgroundDrawable.
        if (android.os.Build.VERSION.SDK_INT > 16) {
            leftText.setBackground(drawable);
        } else {
            leftText.setBackgroundDrawable(drawable);
        }
    }
    /**
     * 设置左侧的ImageView
     */
    public void setLeftImage(int res){
        // INVISIBLE keeps the text's space while the image takes its place.
        leftText.setVisibility(INVISIBLE);
        leftImage.setVisibility(VISIBLE);
        leftImage.setImageResource(res);
    }
    /**
     * 设置左侧布局
     */
    public void setLeftView(View view){
        // The supplied view sits inside the left container, so taps on it reach the left branch of
        // onClick unless the view handles them itself.
        leftContainer.removeView(leftText);
        leftContainer.addView(view);
    }
    /**
     * 设置右侧TextView的显示内容
     */
    public void setRightContent(String content){
        rightImage.setVisibility(GONE);
        rightText.setVisibility(VISIBLE);
        // The text and image visibility switch even when content is empty; in that case the
        // previous text stays.
        if (!TextUtils.isEmpty(content)) {
            rightText.setText(content);
        }
    }

    /**
     * 设置右侧ImageView
     */
    public void setRightImage(int res) {
        // rightText is removed from the container here, not only hidden.
        rightContainer.removeView(rightText);
        rightImage.setVisibility(VISIBLE);
        rightText.setVisibility(GONE);
        rightImage.setImageResource(res);
    }

    /**
     * 设置右侧点击回调
     */
    public void setRightOnClick(OnRightClickListener onRightClickListener){
        this.rightClickListener = onRightClickListener;
    }

    /**
     * 设置左侧点击回调
     */
    public void setLeftClicklistener(OnLeftClickListener onLeftClickListener){
        this.leftClickListener = onLeftClickListener;
    }

    /**
     * 设置右侧是否可见
     */
    public void setRightVisable(int visibility){
        // Takes a View visibility constant such as VISIBLE, INVISIBLE or GONE.
        rightContainer.setVisibility(visibility);
    }

    /**
     * 设置左侧是否可见
     */
    public void setLeftVisable(int visibility){
        leftContainer.setVisibility(visibility);
    }
    /**
     * 显示分割线
     */
    public void showDivider(){
        divider.setVisibility(VISIBLE);
    }

    /**
     * 隐藏分割线
     */
    public void hideDivider(){
        // GONE frees the divider's space, unlike setTranslucentStyle, which keeps the space by
        // using INVISIBLE.
        divider.setVisibility(GONE);
    }

    /**
     * 自定义标题栏右侧布局
     */
    public void setRightLayout(View view){
        if (view != null){
            // The custom view fills the right container over the text and image, which are hidden.
            RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
            rightContainer.addView(view, rl);
            rightText.setVisibility(GONE);
            rightImage.setVisibility(GONE);
        }
    }
    /**
     * Turns the right container's own click handling on or off.
     */
    public void setRlghtClickable(boolean clickable){
        rightContainer.setClickable(clickable);
    }
    /**
     * A right tap with no listener set does nothing; a left tap with no listener finishes the
     * Activity.
     */
    public interface OnRightClickListener{
        public void onRightClick();
    }
    public interface OnLeftClickListener{
        public void onLeftClick();
    }
}
