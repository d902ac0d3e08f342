/*
 * Draws the view's image as an anti-aliased bitmap shader clipped to a rounded rectangle, with an
 * optional circular stroke border on top. Every image setter converts its input to a Bitmap and
 * calls updateShader. updateShader rebuilds the shader, both paints and the drawing geometry from
 * the current view size, and onSizeChanged and the border width and overlay setters run the same
 * rebuild. updateShaderMatrix then fits the bitmap center-crop style into drawableRect. The
 * setupDone and pendingSetup flags hold back that rebuild while the ImageView super constructor is
 * still running, and init replays it once.
 */
package com.welvitro.qingkegongyu.editViews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.welvitro.qingkegongyu.R;

/**
 * 功    能：作用圆角图像头像图像
 *
 */

public class FilletImgView extends ImageView {

    /*默认尺寸*/
    private static final int DEFAULT_SIZE = 2;
    /*默认边框宽度*/
    private static final int DEFAULT_BORDER_WIDTH = 0;
    /*默认边框颜色*/
    private static final int DEFAULT_BORDER_COLOR = Color.BLACK;
    /*默认边框绘制效果*/
    private static final boolean DEFAULT_BORDER_OVERLAY = false;
    /*默认ScaleType*/
    private static final ScaleType DEFAULT_SCALE_TYPE = ScaleType.CENTER_CROP;
    /*默认位图位图配置*/
    private static final Bitmap.Config BITMAP_CONFIG = Bitmap.Config.ARGB_8888;

    /*内矩形范围*/
    private final RectF drawableRect = new RectF();
    /*外矩形范围*/
    private final RectF viewRect = new RectF();
    /*着色器变换矩阵*/
    private final Matrix shaderMatrix = new Matrix();
    /*置放画笔*/
    private final Paint imagePaint = new Paint();
    /*边框画笔*/
    private final Paint borderPaint = new Paint();
    /*边框颜色*/
    private int borderColor = DEFAULT_BORDER_COLOR;
    /*边框宽度*/
    private int borderWidth = DEFAULT_BORDER_WIDTH;

    /*位图*/
    private Bitmap bitmap;
    /*着色器*/
    private BitmapShader shader;
    /*位图宽*/
    private int bitmapWidth;
    /*位图高*/
    private int bitmapHeight;

    /*半径*/
    private float shaderRadius;
    /*边框半径*/
    private float borderRadius;

    /*图像过滤器*/
    private ColorFilter colorFilter;

    /*标识完成基础安装*/
    private boolean setupDone;
    /*等待设置*/
    private boolean pendingSetup;

    /**
     * When true the image fills the whole view and the border is drawn over its edge; when false
     * updateShader insets the image rectangle by borderWidth on every side.
     */
    private boolean borderOverlay;

    /*弧度值*/
    private int cornerRadius;

    public FilletImgView(Context context) {
        this(context, null);
    }

    public FilletImgView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FilletImgView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Attributes are read by position in the FilletImgView styleable array: 0 border colour, 1
        // corner radius, 2 overlay flag, 3 border width.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.FilletImgView, 0, defStyle);

        // Corner radius is read as a plain integer with default 5 and is used directly in pixels
        // as both the x and y radius in onDraw, while border width is converted from a dimension.
        cornerRadius = a.getInt(1, 5);
        borderWidth = a.getDimensionPixelSize(3, DEFAULT_BORDER_WIDTH);
        borderColor = a.getColor(0, DEFAULT_BORDER_COLOR);
        borderOverlay = a.getBoolean(2, DEFAULT_BORDER_OVERLAY);
        // After recycle the TypedArray goes back to the pool, so no attribute may be read from it.
        a.recycle();

        // init must run last: an updateShader call made by the ImageView constructor, for example
        // for an android:src drawable, was only recorded, because the final paint and rect fields
        // are assigned after super returns.
        init();
    }

    private void init() {
        // The super setter is used because this class's own setScaleType only validates and never
        // forwards.
        super.setScaleType(DEFAULT_SCALE_TYPE);
        this.setupDone = true;
        // The rebuild is replayed once if one was requested before setup finished; bitmap still
        // holds the image converted during the super constructor.
        if (this.pendingSetup) {
            this.updateShader();
            this.pendingSetup = false;
        }
    }

    /**
     * 获取ScaleType
     * @return
     */
    public ScaleType getScaleType() {
        // Always reports CENTER_CROP whatever ImageView holds, matching updateShaderMatrix, which
        // always center-crops.
        return DEFAULT_SCALE_TYPE;
    }

    /**
     * 设置ScaleType
     * @param scaleType
     */
    public void setScaleType(ScaleType scaleType) {
        // CENTER_CROP is accepted but nothing is stored; any other value throws.
        if (scaleType != DEFAULT_SCALE_TYPE) {
            throw new IllegalArgumentException(String.format("ScaleType %s not supported.", new Object[]{scaleType}));
        }
    }

    /**
     * 设置比例
     * @param adjustViewBounds
     */
    public void setAdjustViewBounds(boolean adjustViewBounds) {
        // Enabling throws; passing false is accepted and not forwarded.
        if (adjustViewBounds) {
            throw new IllegalArgumentException("adjustViewBounds not supported.");
        }
    }

    /**
     * drawRoundRect圆角 drawCircle圆形边框
     * @param canvas
     */
    protected void onDraw(Canvas canvas) {
        // ImageView's own drawing is not invoked, so the image appears only through imagePaint's
        // shader, and nothing is drawn while no drawable is set.
        Drawable drawable = this.getDrawable();
        if (drawable != null) {
            // The shader matrix places the bitmap inside this same drawableRect, so updateShader
            // has to keep the rectangle and the matrix in step.
            canvas.drawRoundRect(drawableRect, cornerRadius, cornerRadius, imagePaint);
            // With zero width nothing is stroked; otherwise the border is a circle centered in the
            // view with radius borderRadius, independent of cornerRadius.
            if (borderWidth != 0)
                canvas.drawCircle(this.getWidth() / 2, this.getHeight() / 2, this.borderRadius, this.borderPaint);
        }
    }

    /**
     * 大小改变
     * @param w
     * @param h
     * @param oldw
     * @param oldh
     */
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // drawableRect, borderRadius and the shader matrix all depend on getWidth and getHeight,
        // so they are recomputed on every size change.
        this.updateShader();
    }

    /**
     * 获取边框颜色
     * @return
     */
    public int getBorderColor() {
        return this.borderColor;
    }

    /**
     * 设置边框颜色
     * @param borderColor
     */
    public void setBorderColor(int borderColor) {
        // No geometry depends on the colour, so a repaint is enough and updateShader is not
        // called.
        if (borderColor != this.borderColor) {
            this.borderColor = borderColor;
            this.borderPaint.setColor(this.borderColor);
            this.invalidate();
        }
    }

    /**
     * 设置边框颜色的资源
     * @param borderColorRes
     */
    public void setBorderColorResource(@ColorRes int borderColorRes) {
        // The result goes through setBorderColor, so an unchanged colour triggers no redraw.
        this.setBorderColor(this.getContext().getResources().getColor(borderColorRes));
    }

    /**
     * 获取边框粗度
     * @return
     */
    public int getBorderWidth() {
        return this.borderWidth;
    }

    /**
     * 设置边框粗度
     * @param borderWidth
     */
    public void setBorderWidth(int borderWidth) {
        // Width changes the inset of drawableRect and borderRadius, so the full geometry is
        // rebuilt.
        if (borderWidth != this.borderWidth) {
            this.borderWidth = borderWidth;
            this.updateShader();
        }
    }

    /**
     * 获取边框绘制效果
     * @return
     */
    public boolean isBorderOverlay() {
        return this.borderOverlay;
    }

    /**
     * 设置绘制边框的效果
     * @param borderOverlay
     */
    public void setBorderOverlay(boolean borderOverlay) {
        if (borderOverlay != this.borderOverlay) {
            this.borderOverlay = borderOverlay;
            this.updateShader();
        }
    }

    /**
     * 设置图像资源
     * @param bm
     */
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        this.bitmap = bm;
        this.updateShader();
    }

    /**
     * 设置图像Drawable
     * @param drawable
     */
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // A null drawable gives a null bitmap, and updateShader then keeps the previous shader and
        // geometry.
        this.bitmap = this.toBitmap(drawable);
        this.updateShader();
    }

    /**
     * 设置图像资源
     * @param resId
     */
    public void setImageResource(@DrawableRes int resId) {
        super.setImageResource(resId);
        // The resource and URI variants read back getDrawable because ImageView resolves the id or
        // URI itself.
        this.bitmap = this.toBitmap(this.getDrawable());
        this.updateShader();
    }

    /**
     * 设置图像URI
     * @param uri
     */
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        this.bitmap = this.toBitmap(this.getDrawable());
        this.updateShader();
    }

    public void setColorFilter(ColorFilter cf) {
        // Compared by reference; the filter goes on imagePaint rather than to ImageView, since
        // onDraw paints only with imagePaint.
        if (cf != this.colorFilter) {
            this.colorFilter = cf;
            this.imagePaint.setColorFilter(this.colorFilter);
            this.invalidate();
        }
    }

    /**
     * 转位图
     * @param drawable
     * @return
     */
    private Bitmap toBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        } else if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable)drawable).getBitmap();
        } else {
            try {
                Bitmap result;
                if (drawable instanceof ColorDrawable || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
                    // ColorDrawable and other drawables with no intrinsic size (-1) are drawn into
                    // a 2x2 bitmap instead.
                    result = Bitmap.createBitmap(DEFAULT_SIZE, DEFAULT_SIZE, BITMAP_CONFIG);
                } else {
                    result = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), BITMAP_CONFIG);
                }

                Canvas canvas = new Canvas(result);
                // Bounds equal the canvas size so the drawable fills the new bitmap; a 48x32
                // intrinsic drawable draws into a 48x32 ARGB_8888 bitmap.
                drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                drawable.draw(canvas);
                return result;
            } catch (OutOfMemoryError error) {
                return null;
            }
        }
    }

    /**
     * 更新Shader
     */
    private void updateShader() {
        if (!this.setupDone) {
            // Only the request is recorded until init sets setupDone.
            this.pendingSetup = true;
        } else if (this.bitmap != null) {
            this.shader = new BitmapShader(this.bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            this.imagePaint.setAntiAlias(true);
            this.imagePaint.setShader(this.shader);
            this.borderPaint.setStyle(Paint.Style.STROKE);
            this.borderPaint.setAntiAlias(true);
            this.borderPaint.setColor(this.borderColor);
            this.borderPaint.setStrokeWidth((float)this.borderWidth);
            this.bitmapHeight = this.bitmap.getHeight();
            this.bitmapWidth = this.bitmap.getWidth();
            this.viewRect.set(0.0F, 0.0F, (float)this.getWidth(), (float)this.getHeight());
            // Half the shorter side minus half the stroke keeps a stroke centered on the circle
            // inside the view: 100x80 with borderWidth 4 gives min(76/2, 96/2) = 38, and 38 + 4/2
            // = 40, half the height.
            this.borderRadius = Math.min((this.viewRect.height() - (float)this.borderWidth) / DEFAULT_SIZE, (this.viewRect.width() - (float)this.borderWidth) / DEFAULT_SIZE);
            this.drawableRect.set(this.viewRect);
            if (!this.borderOverlay) {
                // Continuing the example, the 100x80 view is inset by 4 on each side to a 92x72
                // rectangle starting at (4, 4).
                this.drawableRect.inset((float)this.borderWidth, (float)this.borderWidth);
            }

            this.shaderRadius = Math.min(this.drawableRect.height() / DEFAULT_SIZE, this.drawableRect.width() / DEFAULT_SIZE);
            // The matrix needs bitmapWidth, bitmapHeight and drawableRect from above, so it must
            // be computed after them.
            this.updateShaderMatrix();
            this.invalidate();
        }
    }

    /**
     * 更新
     */
    private void updateShaderMatrix() {
        float scale = 0.0F;
        float dx = 0.0F;
        float dy = 0.0F;
        this.shaderMatrix.set((Matrix)null);

        // Aspect ratios are compared by cross-multiplying: a bitmap relatively wider than the
        // rectangle is scaled to its height and centered horizontally, otherwise it is scaled to
        // its width and centered vertically.
        if ((float)this.bitmapWidth * this.drawableRect.height() > this.drawableRect.width() * (float)this.bitmapHeight) {
            scale = this.drawableRect.height() / (float)this.bitmapHeight;
            // A 200x100 bitmap in the 92x72 rectangle takes this branch since 200*72 > 92*100;
            // scale is 0.72, scaled width 144, and dx = (92 - 144) / 2 = -26.
            dx = (this.drawableRect.width() - (float)this.bitmapWidth * scale) * 0.5F;
        } else {
            scale = this.drawableRect.width() / (float)this.bitmapWidth;
            dy = (this.drawableRect.height() - (float)this.bitmapHeight * scale) * 0.5F;
        }

        this.shaderMatrix.setScale(scale, scale);
        // Offsets go through (int)(d + 0.5F) and are shifted by the rectangle's origin; for dx -26
        // the cast truncates -25.5 to -25, giving an x translation of -25 + 4 = -21.
        this.shaderMatrix.postTranslate((float)((int)(dx + 0.5F)) + this.drawableRect.left, (float)((int)(dy + 0.5F)) + this.drawableRect.top);
        // The shader samples in view coordinates, so this matrix alone positions the bitmap under
        // the rounded rectangle.
        this.shader.setLocalMatrix(this.shaderMatrix);
    }
}
