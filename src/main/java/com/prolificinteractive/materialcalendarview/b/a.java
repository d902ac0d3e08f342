package com.prolificinteractive.materialcalendarview.b;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.LineBackgroundSpan;

/**
 * A span which draws a simple dot on a row
 */
public class a implements LineBackgroundSpan {

    /**
     * The default radius used
     */
    public static final float a = 3;

    /**
     * Dot radius, in the canvas's pixel units.
     */
    private final float b;
    /**
     * Dot color. 0 means "keep the text paint's color", so a fully transparent color of 0 cannot
     * be chosen.
     */
    private final int c;

    /**
     * Uses default radius {#a}
     * Color used is the same color of the text it's next to
     */
    public a() {
        this.b = a;
        this.c = 0;
    }

    /**
     * Uses default radius {#a}
     *
     * @param color color of the dot
     */
    public a(int color) {
        this.b = a;
        this.c = color;
    }

    /**
     * @param radius Radius of the dot
     */
    public a(float radius) {
        this.b = radius;
        this.c = 0;
    }

    /**
     * @param radius Radius of the dot
     * @param color  color of the dot
     */
    public a(float radius, int color) {
        this.b = radius;
        this.c = color;
    }


    @Override
    public void drawBackground(
            Canvas canvas, Paint paint,
            int left, int right,
            int top, int baseline, int bottom,
            CharSequence charSequence,
            int start, int end, int lineNum
    ) {
        int oldColor = paint.getColor();
        // The shared Paint is changed only when a color is set, and it is always restored
        // afterward so the text that follows is not recolored.
        if (c != 0) {
            paint.setColor(c);
        }

        //在数字特定位置绘一个圆
        //(right-left)/2 + left   表示X坐标
        //bottom+b   表示y坐标
        //b 圆半径
        canvas.drawCircle((left + right) / 2, bottom + b, b, paint);
        paint.setColor(oldColor);
    }
}
