/*
 * Builds a vertical screen frame with a title bar from R.layout.activity_title on top and a
 * RelativeLayout content area below it. Subclasses decide what the two side buttons of the title
 * bar do. Every constructor ends in initViews, which adds the title bar before the content
 * container, so the bar is always the first child. Callers then set the title texts or icons and
 * put their own views into the content area. They can also lay a lazily inflated load-result view
 * over that same area through showLoadResult and hideLoadResult.
 */
package com.welvitro.qingkegongyu.editViews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvitro.qingkegongyu.R;

public abstract class BaseLayout extends LinearLayout implements View.OnClickListener {

    /**
     * Kept so the title bar, content container and load-result view can be inflated or created
     * after construction.
     */
    private Context context;
    private TextView leftText, rightText, titleText;
    private ImageView leftImage, rightImage;
    private RelativeLayout leftContainer, rightContainer;
    private LinearLayout titleBar;
    private RelativeLayout contentContainer;
    /**
     * 加载结果视图
     */
    private RelativeLayout loadResultView;

    public BaseLayout(Context context) {
        this(context, null);
    }

    public BaseLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The one- and two-argument constructors end here, so each instance builds its views during
     * construction, before any setter can be called.
     */
    public BaseLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        setLayoutParams(layoutParams);
        setOrientation(VERTICAL);
        initTitleBar();
        initContentContainer();
    }

    /**
     * 初始化标题栏
     */
    private void initTitleBar() {
        // Inflated with attachToRoot false so the bar gets layout params built for this
        // LinearLayout, then added by hand at the end of this method.
        titleBar = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.activity_title,
                this, false);
        leftText = (TextView) titleBar.findViewById(R.id.bt_title_left);
        leftImage = (ImageView) titleBar.findViewById(R.id.im_title_left);
        leftContainer = (RelativeLayout) titleBar.findViewById(R.id.ll_title_left);
        titleText = (TextView) titleBar.findViewById(R.id.tv_title);
        rightText = (TextView) titleBar.findViewById(R.id.bt_title_right);
        rightImage = (ImageView) titleBar.findViewById(R.id.im_title_right);
        rightContainer = (RelativeLayout) titleBar.findViewById(R.id.ll_title_right);
        setRightClickable(false);
        leftContainer.setOnClickListener(this);
        rightContainer.setOnClickListener(this);
        addView(titleBar);
    }

    private void initContentContainer() {
        contentContainer = new RelativeLayout(context);
        RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        contentContainer.setLayoutParams(rlp);
        addView(contentContainer);
    }

    @Override
    public void onClick(View v) {
        // Both side containers share this listener, so the view id decides which abstract callback
        // runs; any other id is ignored.
        switch (v.getId()) {
            case R.id.ll_title_left:
                onLeftClick();
                break;
            case R.id.ll_title_right:
                onRightClick();
                break;

            default:
                break;
        }
    }

    /**
     * 点击左标题回调
     */
    protected abstract void onLeftClick();

    /**
     * 点击右标题回调
     */
    protected abstract void onRightClick();

    /**
     * 设置左标题是否可点击
     */
    public void setLeftClickable(boolean isClickable) {
        leftContainer.setClickable(isClickable);
    }

    /**
     * 设置右标题是否可点击
     */
    public void setRightClickable(boolean isClickable) {
        rightContainer.setClickable(isClickable);
    }

    /**
     * 设置右标题栏文字
     */
    public void setRightText(String text) {
        // Text and icon exclude each other: showing text clears the icon, and setRightIm does the
        // reverse by blanking the text. Either call also makes the container clickable.
        setRightClickable(true);
        rightImage.setImageDrawable(null);
        rightText.setText(text);
    }

    /**
     * 设置右标题图标
     */
    public void setRightIm(int resId) {
        setRightClickable(true);
        rightImage.setImageResource(resId);
        rightText.setText("");
    }

    public void setLeftText(String text) {
        setLeftClickable(true);
        leftImage.setImageDrawable(null);
        leftText.setText(text);
    }

    /**
     * 设置左标题图标
     */
    public void setLeftIm(int resId) {
        setLeftClickable(true);
        leftImage.setImageResource(resId);
        leftText.setText("");
    }

    /**
     * 设置标题栏中间文字
     *
     * @param content 标题文本内容
     */
    public void setTitleContent(String content) {
        titleText.setText(content);
    }

    /**
     * 设置内容视图
     */
    public void setContentView(View contentView) {
        // removeAllViews also detaches the load-result view if it is showing; a later
        // showLoadResult then finds its parent null and adds it back.
        if (contentContainer != null) {
            contentContainer.removeAllViews();
            contentContainer.addView(contentView);
        }
    }

    /**
     * 添加一个内容视图，不会清除其它布局
     */
    public void addContentView(View contentView) {
        // Children of the RelativeLayout that have no position rules stack at its top-left, so
        // views added here overlap earlier ones rather than lining up.
        if (contentContainer != null) {
            contentContainer.addView(contentView);
        }
    }

    /**
     * Inflates the load-result view at most once per layout and reuses it after that.
     * contentContainer is passed only to supply layout params, and the view is attached below.
     * Because it is added last, it is drawn above the content that was already there.
     */
    public void showLoadResult() {
        if (loadResultView == null) {
            synchronized (this) {
                if (loadResultView == null)
                    loadResultView = (RelativeLayout) LayoutInflater.from(context)
                            .inflate(R.layout.load_result, contentContainer,
                                    false);
            }
        }
        // 结果视图尚未挂载时加入内容容器
        if (loadResultView.getParent() == null) {
            contentContainer.addView(loadResultView);
        }
        loadResultView.setVisibility(View.VISIBLE);
    }

    public void hideLoadResult() {
        if (loadResultView != null) {
            // GONE keeps the view attached to the container, so showing it again only changes its
            // visibility.
            loadResultView.setVisibility(View.GONE);
        }
    }

    public void setNotResultText(String text) {
        // Does nothing until showLoadResult has inflated the view, so call that first for the text
        // to take effect.
        if (loadResultView != null) ((TextView) loadResultView.findViewById(R.id.load_text)).setText(text);
    }

    public void hideTitleBar() {
        titleBar.setVisibility(View.GONE);
    }
}
