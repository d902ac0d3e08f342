/*
 * Folds a long text to a set number of lines with a toggle label below it, and animates the
 * container height between the folded and full sizes when the label is tapped. onMeasure does the
 * sizing once per text change. It measures the text without a line cap, and only when the line
 * count exceeds maxLines does it record the full height, cap the lines and show the toggle. A
 * posted task then reads the laid-out heights to fill foldOffset and expandedHeight, which the
 * click handler and ExpandAnimation use as targets. The layout must contain views with ids
 * tv_source and tv_expand.
 */
package com.welvitro.qingkegongyu.editViews;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvitro.qingkegongyu.R;

/**
 * 可展开文本框实现，展开时会显示收起 没有折叠时会隐藏
 */

public class ExpandableTextView extends RelativeLayout {
    /**
     * 需要展开的原文本控件
     */
    TextView sourceText;
    /**
     * 展开文本控件
     */
    TextView expandText;
    /**
     * 文本默认最大行数
     */
    int maxLines = 0;
    /**
     * 动画时间
     */
    int animDuration = 0;
    /**
     * 每次设置文本之后是否需要重新测量大小
     */
    boolean needMeasure = true;
    /**
     * 全部文本的高度
     */
    int collapsedHeight = 0;
    /**
     * 为 true 时只显示默认行数
     */
    boolean expanded = true;
    /**
     * 收起时控件的高度
     */
    int expandedHeight = 0;
    /**
     * 收起时Source 文本高度与实际高度的差值
     */
    int foldOffset = 0;
    /**
     * 是否正处于动画状态
     */
    boolean animating = false;

    private ExpandListener listener;

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
    }

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ExpandableTextViewAttr);
        // Read by position in the styleable array: index 1 is the line limit, with default 3, and
        // index 0 is the duration in milliseconds, with default 500.
        maxLines = typedArray.getInteger(1, 3);
        animDuration = typedArray.getInteger(0, 500);
        typedArray.recycle();

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        sourceText = (TextView) findViewById(R.id.tv_source);
        expandText = (TextView) findViewById(R.id.tv_expand);
        expandText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Here expanded true means the folded state. After the toggle, true animates down
                // to expandedHeight, and false animates up to collapsedHeight + foldOffset, which
                // is the full text plus the space the toggle and padding take.
                expanded = !expanded;
                ExpandAnimation expandAnimation;
                if (expanded) {
                    expandText.setText("点击查看全部");
                    expandText.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.m_close), null, null, null);
                    expandAnimation = new ExpandAnimation(getHeight(), expandedHeight);
                } else {
                    expandText.setText("收起");
                    expandText.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.m_open), null, null, null);
                    expandAnimation = new ExpandAnimation(getHeight(), collapsedHeight + foldOffset);
                }
                expandAnimation.setFillAfter(true);
                expandAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        animating = true;
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        clearAnimation();
                        animating = false;
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                clearAnimation();
                startAnimation(expandAnimation);

            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While animating is true the container takes every touch, so taps on its children,
        // including a second tap on the toggle, are held back until the animation ends.
        return animating;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (getVisibility() == View.GONE) {
            return;
        }
        // Only setText sets needMeasure, so after the first pass later measures keep the heights
        // already recorded.
        if (!needMeasure) return;
        needMeasure = false;
        expandText.setVisibility(View.GONE);
        sourceText.setMaxLines(Integer.MAX_VALUE);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // With maxLines 3 and a five-line text, the toggle is shown and the text is capped. With
        // three lines or fewer, the toggle stays GONE and the text shows in full.
        if (sourceText.getLineCount() > maxLines) {
            collapsedHeight = measureTextHeight(sourceText);
            if (expanded) {
                sourceText.setLines(maxLines);
            }
            expandText.setVisibility(View.VISIBLE);

            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            // Posted because getHeight values are only valid after layout; foldOffset becomes the
            // height of everything in the container other than the text.
            sourceText.post(new Runnable() {
                @Override
                public void run() {
                    foldOffset = getHeight() - sourceText.getHeight();
                    if (expanded) {
                        expandedHeight = getHeight();
                    } else {
                        // In the unfolded state the folded height is worked out rather than read:
                        // the top of line maxLines, which is the height of the first maxLines
                        // lines, plus the paddings and foldOffset.
                        expandedHeight = foldOffset + sourceText.getLayout().getLineTop(maxLines)
                                + sourceText.getCompoundPaddingTop() + sourceText.getCompoundPaddingBottom();
                    }
                }
            });
        }
    }

    /**
     * getLineTop(lineCount) is the bottom of the last line, so this gives the full text height
     * plus the top and bottom compound padding. It needs a non-null layout, so call it only after
     * a measure.
     */
    private int measureTextHeight(TextView textView) {
        int totalPaddingTop = textView.getCompoundPaddingTop();
        int totalPaddingBottom = textView.getCompoundPaddingBottom();
        int textHeight = textView.getLayout().getLineTop(textView.getLineCount());
        return textHeight + totalPaddingBottom + totalPaddingTop;
    }


    /**
     * 设置文本
     */
    public void setText(String text) {
        needMeasure = true;
        sourceText.setText(text);
    }

    /**
     * 设置文本同时设置状态
     */
    public void setTextExpanded(String text, boolean expanded) {
        this.expanded = expanded;
        if (expanded) {
            expandText.setText("点击查看全部");
            expandText.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.m_close), null, null, null);
        } else {
            expandText.setText("收起");
            expandText.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.m_open), null, null, null);
        }
        clearAnimation();
        setText(text);
        // Drops the fixed pixel height that the last animation left in the layout params, so the
        // new text is measured at its natural size.
        getLayoutParams().height = LayoutParams.WRAP_CONTENT;
    }

    /**
     * 展开收起的动画
     */
    private class ExpandAnimation extends Animation {
        int startHeight = 0;
        int endHeight = 0;

        public ExpandAnimation(int startHeight, int endHeight) {
            this.setDuration(animDuration);
            this.startHeight = startHeight;
            this.endHeight = endHeight;
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            super.applyTransformation(interpolatedTime, t);
            // Linear interpolation: going from 200 to 400 px, interpolatedTime 0.5 gives 300 px,
            // and the text is capped at 300 minus foldOffset so the toggle stays visible.
            int actHeight = (int) ((endHeight - startHeight) * interpolatedTime + startHeight);
            sourceText.setMaxHeight(actHeight - foldOffset);
            getLayoutParams().height = actHeight;
            requestLayout();
        }

        @Override
        public boolean willChangeBounds() {
            return true;
        }
    }

    public interface ExpandListener {
        void onStateChanged(boolean isExpanded);
    }

    public void setListener(ExpandListener listener) {
        this.listener = listener;
    }
}
