/*
 * Draws a thin indicator bar a quarter of the screen wide and animates it over 200 ms between two
 * spots. By default it sits centred under the left half of the screen; shifted by half the screen
 * width, it sits centred under the right half.
 */
package com.welvitro.qingkegongyu.editViews;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvitro.qingkegongyu.R;

/**
 * 自定义view
 **/

public class TabLayoutView extends RelativeLayout {

    private TextView indicator;
    private float originalX;
    private int screenWidth;

    public TabLayoutView(Context context) {
        this(context, null);
    }

    public TabLayoutView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabLayoutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    private void init() {
        indicator = new TextView(getContext());
        screenWidth = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
        indicator.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.qingkeGreen));
        // On a 1080 px screen the bar is 270 px wide and 2 px high, with a 135 px left margin, so
        // its centre is at 270. moveToCenter's 540 px translation moves that centre to 810.
        LayoutParams lp = new LayoutParams(screenWidth / 4, 2);
        // Read before any animation runs, so it holds the new view's starting translation, which
        // moveBack returns to.
        originalX = indicator.getTranslationX();
        lp.leftMargin = screenWidth / 8;
        addView(indicator, lp);
    }

    public void moveToCenter() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(indicator, "translationX", screenWidth / 2);
        animator.setDuration(200);
        animator.start();
    }

    public void moveBack() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(indicator, "translationX", originalX);
        animator.setDuration(200);
        animator.start();
    }
}
