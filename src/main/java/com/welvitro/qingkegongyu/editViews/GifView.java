/*
 * Plays an animated image decoded as an android.graphics.Movie, scaled to the view's full measured
 * width. onMeasure derives the scale and height from the movie size, and onLayout centers it.
 * onDraw picks the frame from the uptime clock, draws it and, when visible, schedules the next
 * frame, which forms a continuous redraw loop. Pausing freezes movieTime, and resuming shifts
 * startTime so playback continues from that frame. The visibility callbacks keep the visible flag
 * current so the loop stops while the view, its window or the screen is hidden.
 */
package com.welvitro.qingkegongyu.editViews;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.Build;
import android.os.SystemClock;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.View;

import com.welvitro.qingkegongyu.R;

/**
 * 功    能：动态GIF
 *
 */

public class GifView extends AppCompatImageView {

    /**
     * Playback position wraps every 500 ms when the movie reports no duration of its own.
     */
    private static final int LOOP_DURATION = 500;
    /*动图像*/
    private Movie movie;
    /*开始时间*/
    private long startTime;
    /*movie显示时间*/
    private int movieTime = 0;
    /*动图资源Id*/
    private int movieResId;
    /*能见度*/
    private boolean visible = true;
    /*是否暂停*/
    private volatile boolean paused = false;
    /*测量宽度量*/
    private int measuredWidth;
    /*测量高*/
    private int measuredHeight;
    /*绘制X坐标*/
    private float movieX;
    /*绘制Y坐标*/
    private float movieY;
    /*缩放比例*/
    private float movieScale;

    public GifView(Context context) {
        this(context, null);
    }

    public GifView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GifView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    /**
     * 解析配置设置动图
     * @param context
     * @param attrs
     * @param defStyle
     */
    @SuppressLint("NewApi")
    private void init(Context context, AttributeSet attrs, int defStyle) {
        // setLayerType exists only from API 11; on those versions the view is drawn into a
        // software layer.
        if (Build.VERSION.SDK_INT >= 11)
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        TypedArray array = context.obtainStyledAttributes(attrs,R.styleable.GifView,defStyle,0);
        // Attribute 0 is the movie resource, with -1 meaning none; attribute 1 sets the initial
        // paused state.
        movieResId = array.getResourceId(0,-1);
        paused = array.getBoolean(1,false);
        array.recycle();
        if (movieResId != -1) {
            movie = Movie.decodeStream(getResources().openRawResource(movieResId));
        }
    }

    /**
     * 设置动图资源
     * @param movieResId
     */
    public void setMovieResource(int movieResId) {
        this.movieResId = movieResId;
        movie = Movie.decodeStream(getResources().openRawResource(movieResId));
        // Layout is requested because the measured size comes from the movie's dimensions.
        requestLayout();
    }

    /**
     * 设置图像
     * @param movie
     */
    public void setMovie(Movie movie) {
        this.movie = movie;
        requestLayout();
    }

    /**
     * 获得图像
     * @return
     */
    public Movie getMovie() {
        return movie;
    }

    /**
     * 设置movie显示时间
     * @param movieTime
     */
    public void setMovieTime(int movieTime) {
        // Sets the frame shown while paused; during playback updateMovieTime overwrites it on the
        // next draw.
        this.movieTime = movieTime;
        invalidate();
    }

    /**
     * 设置暂停
     * @param paused
     */
    public void setPaused(boolean paused) {
        this.paused = paused;
        if (!paused) {
            // Paused at movieTime 300 and resumed at uptime 10000 gives startTime 9700, so a draw
            // at 10050 shows time 350 for a movie longer than that.
            startTime = SystemClock.uptimeMillis() - movieTime;
        }
        invalidate();
    }

    /**
     * 获取暂停状态
     * @return
     */
    public boolean isPaused() {
        return this.paused;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (movie != null) {
            int movieWidth = movie.width();
            int movieHeight = movie.height();
            // Only the size of the width spec is used, whatever its mode, and the height spec is
            // ignored.
            int maxWidth = MeasureSpec.getSize(widthMeasureSpec);
            // A 200x100 movie in a 400 px wide spec gives scale 2 and a measured size of 400x200.
            float scale = 1f / ((float)movieWidth / maxWidth);
            movieScale = scale;
            measuredWidth = maxWidth;
            measuredHeight = (int) (movieHeight * scale);
            setMeasuredDimension(measuredWidth, measuredHeight);
        } else {
            setMeasuredDimension(getSuggestedMinimumWidth(), getSuggestedMinimumHeight());
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Centers the scaled movie when layout gives the view a size other than the measured one;
        // the offsets are in view pixels.
        movieX = (getWidth() - measuredWidth) / 2.0f;
        movieY = (getHeight() - measuredHeight) / 2.0f;
        visible = getVisibility() == View.VISIBLE;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (movie != null) {
            // While playing, each draw advances time and schedules another draw; while paused the
            // current frame is drawn once with no follow-up.
            if (!paused) {
                updateMovieTime();
                drawMovie(canvas);
                invalidateIfVisible();
            } else {
                drawMovie(canvas);
            }
        }
    }

    /**
     * 更新视图
     */
    @SuppressLint("NewApi")
    private void invalidateIfVisible() {
        if (visible) {
            // postInvalidateOnAnimation needs API 16 and times the next frame to the display;
            // older versions invalidate immediately.
            if (Build.VERSION.SDK_INT >= 16) {
                postInvalidateOnAnimation();
            } else {
                invalidate();
            }
        }
    }

    /**
     * 更新Movie显示时间
     */
    private void updateMovieTime() {
        long now = SystemClock.uptimeMillis();
        // A startTime of 0 marks playback as not started, so the first drawn frame is time 0.
        if (startTime == 0) {
            startTime = now;
        }
        int dur = movie.duration();
        // Guards the modulo below against division by zero for movies that report no duration.
        if (dur == 0) {
            dur = LOOP_DURATION;
        }
        // Example: 1234 ms elapsed with a 1000 ms movie gives movieTime 234.
        movieTime = (int) ((now - startTime) % dur);
    }

    /**
     * 画movie
     * @param canvas
     */
    private void drawMovie(Canvas canvas) {
        movie.setTime(movieTime);
        canvas.save(Canvas.MATRIX_SAVE_FLAG);
        // The canvas is scaled, so the draw position is divided by the scale to land at movieX,
        // movieY in view pixels; restore removes the scale for anything drawn later.
        canvas.scale(movieScale, movieScale);
        movie.draw(canvas, movieX / movieScale, movieY / movieScale);
        canvas.restore();
    }

    @Override
    @SuppressLint("NewApi")
    public void onScreenStateChanged(int screenState) {
        super.onScreenStateChanged(screenState);
        // Becoming visible restarts the loop, but startTime is not moved, so playback jumps to
        // where the clock now stands instead of resuming.
        visible = screenState == SCREEN_STATE_ON;
        invalidateIfVisible();
    }

    @Override
    @SuppressLint("NewApi")
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        visible = visibility == VISIBLE;
        invalidateIfVisible();
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        visible = visibility == VISIBLE;
        invalidateIfVisible();
    }

}
