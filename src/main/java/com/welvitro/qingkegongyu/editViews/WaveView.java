/*
 * Draws three filled, layered wave bands that scroll sideways while an animator runs. Each band is
 * a chain of quadratic curves, with one downward and one upward bump per waveWidth, closed down to
 * the bottom corners of the view. Each band is filled with its own translucent paint.
 * startAnimation moves offsetX from 0 to -waveWidth once a second in a loop. Each draw method
 * shifts that shared offset before building its path, so the bands sit at different phases.
 */
package com.welvitro.qingkegongyu.editViews;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

public class WaveView extends View {
    private int viewWidth;
    private int viewHeight;
    /**
     * Horizontal length of one full wave in pixels. The animation moves exactly one wave per
     * cycle, so the loop restarts without a visible jump.
     */
    private int waveWidth = 1000;
    /**
     * Distance of each curve's control point above or below the baseline; a quadratic curve
     * reaches only half of that, so each bump is 40 px.
     */
    private int waveAmplitude = 80;
    private int waveCount;
    /**
     * Shared horizontal shift: the animator sets it, and then each draw method adjusts it in turn
     * within one onDraw.
     */
    private int offsetX;
    private int baseY;
    private Paint paint;
    private Path backPath;
    private Path middlePath;
    private Path frontPath;

    private Paint backPaint;
    private Paint middlePaint;
    private Paint frontPaint;

    private ValueAnimator animator;

    public WaveView(Context context) {
        super(context);
        init();
    }

    /**
     * Every constructor calls init, which creates the paths and paints used in onDraw.
     */
    public WaveView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        backPath = new Path();
        middlePath = new Path();
        frontPath = new Path();

        backPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backPaint.setColor(Color.parseColor("#44b3e8f4"));
        backPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        middlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        middlePaint.setColor(Color.parseColor("#bbb3e8f4"));
        middlePaint.setStyle(Paint.Style.FILL_AND_STROKE);

        frontPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        frontPaint.setColor(Color.parseColor("#b3e8f4"));
        frontPaint.setStyle(Paint.Style.FILL_AND_STROKE);
    }

    public WaveView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        viewHeight = h;
        viewWidth = w;
        // waveCount ends up 4 whatever the width, so each band spans 4000 px starting at
        // -waveWidth plus the offset.
        waveCount = Math.round(viewWidth / waveWidth) + 2;
        waveCount = 4;
        // On a 400 px tall view baseY is 100, so the back, middle and front bands rest at 80, 140
        // and 180.
        baseY = viewHeight / 4;
    }

    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);

        // Drawn back to front, so each later band paints over the earlier ones.
        drawBackWave(canvas);
        drawMiddleWave(canvas);
        drawFrontWave(canvas);
    }

    private void drawBackWave(Canvas canvas) {
        // The back band uses offsetX as the animator left it.
        offsetX += 0;
        backPath.reset();
        backPath.moveTo(-waveWidth + offsetX, baseY - 20);

        for (int i = 0; i < waveCount; i++) {
            // For wave i, the first curve dips to baseline plus amplitude and returns at the half
            // point; the second rises to baseline minus amplitude and returns at the end. With
            // waveWidth 1000 and offset 0, wave 0 runs from x -1000 to 0 with control points at
            // -750 and -250.
            backPath.quadTo((-waveWidth * 3 / 4) + (waveWidth * i) + offsetX, baseY + waveAmplitude - 20,
                    (-waveWidth / 2) + (waveWidth * i) + offsetX, baseY - 20);
            backPath.quadTo((-waveWidth / 4) + (waveWidth * i) + offsetX, baseY - waveAmplitude - 20,
                    (waveWidth * i) + offsetX, baseY - 20);

        }

        // Closes the shape down to the bottom-right and then the bottom-left corner, so the area
        // under the curve is filled.
        backPath.lineTo(viewWidth, viewHeight);
        backPath.lineTo(0, viewHeight);

        backPath.close();
        canvas.drawPath(backPath, backPaint);
    }

    private void drawMiddleWave(Canvas canvas) {
        // Adds 450 to the shared offset, so the middle band is shifted 450 px from the back band;
        // the change carries into drawFrontWave.
        offsetX += 450;
        middlePath.reset();
        middlePath.moveTo(-waveWidth + offsetX, baseY + 40);

        for (int i = 0; i < waveCount; i++) {
            middlePath.quadTo((-waveWidth * 3 / 4) + (waveWidth * i) + offsetX, baseY + waveAmplitude + 40,
                    (-waveWidth / 2) + (waveWidth * i) + offsetX, baseY + 40);
            middlePath.quadTo((-waveWidth / 4) + (waveWidth * i) + offsetX, baseY - waveAmplitude + 40,
                    (waveWidth * i) + offsetX, baseY + 40);
        }

        middlePath.lineTo(viewWidth, viewHeight);
        middlePath.lineTo(0, viewHeight);

        middlePath.close();
        canvas.drawPath(middlePath, middlePaint);
    }

    private void drawFrontWave(Canvas canvas) {
        // Subtracts 150 from the already shifted offset, which leaves the front band 300 px from
        // the back band.
        offsetX -= 150;
        frontPath.reset();
        frontPath.moveTo(-waveWidth + offsetX, baseY + 80);

        for (int i = 0; i < waveCount; i++) {

            frontPath.quadTo((-waveWidth * 3 / 4) + (waveWidth * i) + offsetX, baseY + waveAmplitude + 80,
                    (-waveWidth / 2) + (waveWidth * i) + offsetX, baseY + 80);
            frontPath.quadTo((-waveWidth / 4) + (waveWidth * i) + offsetX, baseY - waveAmplitude + 80,
                    (waveWidth * i) + offsetX, baseY + 80);
        }

        frontPath.lineTo(viewWidth, viewHeight);
        frontPath.lineTo(0, viewHeight);
        frontPath.close();
        canvas.drawPath(frontPath, frontPaint);
    }

    public void startAnimation() {
        // Cancels any running animator first, so repeated calls don't leave several animators
        // updating offsetX.
        stopAnimation();
        animator = ValueAnimator.ofInt(0, -waveWidth);
        animator.setDuration(1000);
        // -1 is ValueAnimator.INFINITE, so the cycle repeats until stopAnimation.
        animator.setRepeatCount(-1);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // postInvalidate schedules a redraw, which rebuilds all three paths from this
                // value.
                offsetX = (Integer) animation.getAnimatedValue();
                postInvalidate();
            }
        });
        animator.start();
    }

    public void stopAnimation() {
        if (animator != null) {
            // cancel leaves offsetX at its last animated value, so the waves stop where they are.
            animator.cancel();
        }
    }

}
