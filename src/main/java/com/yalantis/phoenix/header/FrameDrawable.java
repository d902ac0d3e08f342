/*
 * Draws a pull-to-refresh header as a flipbook of bitmap frames sized to the parent view's width.
 * While the user pulls, the stored progress picks one of 25 pull frames, and the bitmap is scaled
 * and shifted as progress grows. After start, the next draw begins a Handler loop that swaps in
 * one of 6 refresh frames every 60 ms until stop clears the flag. Only one decoded bitmap is held
 * at a time.
 */
package com.yalantis.phoenix.header;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.os.Handler;
import android.os.Message;

import com.yalantis.phoenix.PullToRefreshView;
import com.yalantis.phoenix.R;
import com.yalantis.phoenix.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class FrameDrawable extends BaseRefreshDrawable implements Animatable {

    /**
     * The one frame currently shown; each load recycles the previous bitmap before replacing it.
     */
    private Bitmap frameBitmap;
    private Matrix matrix;

    private PullToRefreshView refreshView;

    private int width;
    private int height;

    private float travelDistance;
    private float bottomGap;
    private float progress = 0;

    /**
     * Vertical translation of the whole drawing, reset to minus the total drag distance on resize
     * and shifted by moveBy.
     */
    private int offsetY;

    private boolean running = false;

    private static final float PIVOT = 0.5f;
    private static final float SIZE_RATIO = 0.65f;
    private static final float MAX_SCALE = 1.05f;

    private List<Integer> pullFrames;
    private List<Integer> refreshFrames;
    /**
     * Next refresh frame to load; a draw while not running sets it back to 0, so each refresh
     * starts at the first frame.
     */
    int frameIndex;

    // Cycles through the refresh frames every 60 ms while running
    Handler frameHandler = new Handler() {
        // Loads the current refresh frame, advances with wraparound (index 5 returns to 0 with 6
        // frames) and re-sends itself; once running is false no new message goes out and the loop
        // ends.
        @Override
        public void handleMessage(Message msg) {
            try {
                if(running) {
                    loadRefreshFrame(frameIndex);
                    frameIndex++;
                    if(frameIndex == refreshFrames.size()) {
                        frameIndex = 0;
                    }
                    frameHandler.sendEmptyMessageDelayed(1, 60);
                }
            } catch (Exception e) {

            }
        }
    };

    /**
     * True when the next running draw must send the first handler message; it is cleared right
     * after, so one refresh starts one loop.
     */
    boolean animationPending = true;
    /**
     * Index of the pull frame now decoded, -1 before any, so the same frame is not decoded twice
     * in a row.
     */
    int lastPullFrame = -1;
    int lastProgressFrame = -1;


    public FrameDrawable(Context context, PullToRefreshView parent) {
        super(context, parent);
        refreshView = parent;
        matrix = new Matrix();
        // Deferred through the parent's message queue so the width is read later rather than
        // during construction; updateSize ignores a width of 0.
        parent.post(new Runnable() {
            @Override
            public void run() {
                updateSize(parent.getWidth());
            }
        });

        if(pullFrames == null) {
            pullFrames = new ArrayList<>();
            pullFrames.add(R.drawable.w_0);
            pullFrames.add(R.drawable.w_1);
            pullFrames.add(R.drawable.w_2);
            pullFrames.add(R.drawable.w_3);
            pullFrames.add(R.drawable.w_4);
            pullFrames.add(R.drawable.w_5);
            pullFrames.add(R.drawable.w_6);
            pullFrames.add(R.drawable.w_7);
            pullFrames.add(R.drawable.w_8);
            pullFrames.add(R.drawable.w_9);
            pullFrames.add(R.drawable.w_10);
            pullFrames.add(R.drawable.w_11);
            pullFrames.add(R.drawable.w_12);
            pullFrames.add(R.drawable.w_13);
            pullFrames.add(R.drawable.w_14);
            pullFrames.add(R.drawable.w_15);
            pullFrames.add(R.drawable.w_16);
            pullFrames.add(R.drawable.w_17);
            pullFrames.add(R.drawable.w_18);
            pullFrames.add(R.drawable.w_19);
            pullFrames.add(R.drawable.w_20);
            pullFrames.add(R.drawable.w_21);
            pullFrames.add(R.drawable.w_22);
            pullFrames.add(R.drawable.w_23);
            pullFrames.add(R.drawable.w_24);
        }

        if(refreshFrames == null) {
            refreshFrames = new ArrayList<>();
            refreshFrames.add(R.drawable.w_25);
            refreshFrames.add(R.drawable.w_26);
            refreshFrames.add(R.drawable.w_27);
            refreshFrames.add(R.drawable.w_28);
            refreshFrames.add(R.drawable.w_29);
            refreshFrames.add(R.drawable.w_30);
        }

    }

    public void updateSize(int w) {
        if (w > 0 && w != width) {
            width = w;
            // A 1000 px width gives a 650 px height and a 247 px bottom gap.
            height = (int) (width * SIZE_RATIO);

            bottomGap = 0.38f * height;
            travelDistance = DensityUtil.dp2px(getContext(), 15);

            offsetY = -refreshView.getTotalDragDistance();

            showFirstFrame();
        }
    }

    private void showFirstFrame() {
        loadPullFrame(0);
    }

    @Override
    public void onPull(float progress, boolean canBeRefresh) {
        setProgress(progress);
    }

    @Override
    public void moveBy(int dy) {
        offsetY += dy;
    }

    @Override
    public void release() {
        refreshView = null;
        pullFrames = null;
        refreshFrames = null;
        if (frameBitmap != null) {
            frameBitmap.recycle();
        }
        frameBitmap = null;
        matrix = null;
    }

    @Override
    public void draw(Canvas canvas) {
        if (width <= 0) {
            return;
        }

        int sc = canvas.save();
        canvas.translate(0, offsetY);
        // The clip is in translated coordinates, so its top at -offsetY is the canvas's original
        // top.
        canvas.clipRect(0, -offsetY, width, refreshView.getTotalDragDistance());

        drawFrame(canvas);

        canvas.restoreToCount(sc);
    }

    private void drawFrame(Canvas canvas) {

        Matrix matrix = this.matrix;
        matrix.reset();

        // Progress is used as a magnitude capped at 1, so pulling past the drag distance keeps the
        // last frame and scale.
        float fractionChanged = Math.min(1f, Math.abs(progress));

        if(running) {
            if(animationPending) {
                frameHandler.sendEmptyMessage(1);
                animationPending = false;
            }
        } else {
            // With 25 frames, progress 0.5 gives index 12, and progress 1 gives 25, which is
            // pulled back to the last index 24.
            int frameIndex = (int) (pullFrames.size() * fractionChanged);
            loadPullFrame(frameIndex == pullFrames.size() ? frameIndex-1 : frameIndex);
            this.frameIndex = 0;
            animationPending = true;
        }

        float deltaPoint = fractionChanged - PIVOT;
        // Scale stays at 1.05 up to half progress, then falls linearly to 1.0 at full progress;
        // progress 0.75 gives 1.025.
        float scale = deltaPoint > 0 ? MAX_SCALE - (deltaPoint / PIVOT) * (MAX_SCALE - 1f) : MAX_SCALE;
        float scaleSize = width * scale;
        float addedSize = scaleSize - width;
        float dx = -addedSize / 2;
        // The frame starts one drag distance lower at progress 0 and rises with progress; at
        // progress 1 and scale 1 it sits at travelDistance minus bottomGap, while the scale term
        // and dx keep the enlarged frame centred.
        float dy = (1 - fractionChanged) * refreshView.getTotalDragDistance() - bottomGap
                - height * (scale - 1) / 2 + travelDistance * fractionChanged;

        matrix.postScale(scale, scale);
        matrix.postTranslate(dx, dy);
        canvas.drawBitmap(frameBitmap, matrix, null);
    }

    private void loadPullFrame(int i) {
        if(lastPullFrame != i) {
            lastPullFrame = i;
            if (frameBitmap != null) {
                frameBitmap.recycle();
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            frameBitmap = BitmapFactory.decodeResource(getContext().getResources(), pullFrames.get(i), options);
            // Resized to the header's width and height, so the matrix only adds the small pull
            // scale.
            frameBitmap = Bitmap.createScaledBitmap(frameBitmap, width, height, true);
        }
    }

    private void loadRefreshFrame(int i) {
        try {
            if (frameBitmap != null) {
                frameBitmap.recycle();
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            frameBitmap = BitmapFactory.decodeResource(getContext().getResources(), refreshFrames.get(i), options);
            frameBitmap = Bitmap.createScaledBitmap(frameBitmap, width, height, true);
        } catch (Exception e) {

        }
    }

    public void setProgress(float progress) {
        this.progress = progress;
        // When not running, invalidation happens only on a frame change; progress 0.50 and 0.51
        // both map to 12 and redraw nothing.
        int frameIndex = (int) (pullFrames.size() * Math.min(1f, Math.abs(this.progress)));
        if(running) {
            invalidateSelf();
        } else {
            if(lastProgressFrame != frameIndex) {
                invalidateSelf();
                lastProgressFrame = frameIndex;
            }
        }
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        // The bottom edge becomes top plus the frame height, so the bounds follow the computed
        // size rather than the caller's.
        super.setBounds(left, top, right, top + height);
    }

    @Override
    public boolean isRunning() {
        return false;
    }

    @Override
    public void start() {
        // Only sets the flag; the frame loop begins on the next draw.
        running = true;
    }

    @Override
    public void stop() {
        refreshView.clearAnimation();
        running = false;
        // Returning progress to zero lets the next draw show pull frame 0 and rearm the loop for
        // the next start.
        setProgress(0);
    }
}
