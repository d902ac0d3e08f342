/*
 * Builds StateListDrawable selectors with pressed, disabled and default states, from either a
 * drawable resource or a solid color. The public factories only pick a source, a pressed effect
 * type and an alpha. Type 0 lowers the pressed copy's alpha; type 1 overlays translucent black.
 * They then delegate to buildResourceSelector or buildColorSelector. Those builders make three
 * separate drawables, change the pressed and disabled copies, and pass all three to
 * buildStateList. On KitKat and older, non-color drawables are drawn into new bitmaps with the
 * effect applied instead of being changed in place.
 */
package com.welvitro.qingkegongyu.editViews;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.annotation.FloatRange;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;

/**
 * Selector type values: 0 sets the pressed alpha, 1 tints the pressed state.
 */
public class DrawableUtils {
    /**
     * Opacity of the pressed copy in the alpha-only variants; 0.7 maps to 178 of 255.
     */
    private static final float PRESSED_ALPHA = 0.7f;
    /**
     * Used as the pressed black-overlay alpha by the tint variants, giving 51 of 255; the disabled
     * state itself always uses half opacity.
     */
    private static final float DISABLED_ALPHA = 0.2f;

    /**
     * Default resource selector: the pressed state gets a black overlay at DISABLED_ALPHA.
     */
    public static Drawable createSelector(@NonNull Context context, @DrawableRes int resource) {
        return createTintSelector(context, resource);
    }

    public static Drawable createColorSelector(Context context, @ColorInt int color) {
        return createColorTintSelector(context, color);
    }

    public static Drawable createPressedSelector(@NonNull Context context, @DrawableRes int resource) {
        return createAlphaSelector(context, resource, PRESSED_ALPHA);
    }

    /**
     * Here alpha is the pressed copy's opacity, so 1.0 makes the pressed state look like the
     * normal one.
     */
    public static Drawable createAlphaSelector(@NonNull Context context,
                                               @DrawableRes int resource,
                                               @FloatRange(from = 0.0, to = 1.0) float alpha) {
        return buildResourceSelector(context, resource, 0, alpha);
    }

    public static Drawable createTintSelector(@NonNull Context context, @DrawableRes int resource) {
        return createTintSelectorAlpha(context, resource, DISABLED_ALPHA);
    }

    /**
     * disabledAlpha is passed on as the pressed overlay strength; the disabled state is still
     * dimmed to half opacity.
     */
    public static Drawable createTintSelectorAlpha(@NonNull Context context,
                                                   @DrawableRes int resource,
                                                   @FloatRange(from = 0.0, to = 1.0) float disabledAlpha) {
        return buildResourceSelector(context, resource, 1, disabledAlpha);
    }

    public static Drawable createColorPressedSelector(@NonNull Context context, @ColorInt int color) {
        return createColorAlphaSelector(context, color, PRESSED_ALPHA);
    }

    public static Drawable createColorAlphaSelector(@NonNull Context context,
                                                    @ColorInt int color,
                                                    @FloatRange(from = 0.0, to = 1.0) float alpha) {
        return buildColorSelector(context, color, 0, alpha);
    }

    public static Drawable createColorTintSelector(@NonNull Context context, @ColorInt int color) {
        return buildColorSelector(context, color, 1, DISABLED_ALPHA);
    }

    public static Drawable createColorTintAlphaSelector(@NonNull Context context,
                                                        @ColorInt int color,
                                                        @FloatRange(from = 0.0, to = 1.0) float disabledAlpha) {
        return buildColorSelector(context, color, 1, disabledAlpha);
    }

    private static Drawable buildResourceSelector(Context context, @DrawableRes int drawable, int type, @FloatRange(from = 0.0, to = 1.0) float alpha) {
        // Three getDrawable calls give three objects that can still share constant state. The two
        // copies that get altered are mutated first, so a setAlpha or color filter on one does not
        // show up on the others.
        Drawable normalDrawable = context.getResources().getDrawable(drawable);
        Drawable pressedDrawable = context.getResources().getDrawable(drawable);
        Drawable disabledDrawable = context.getResources().getDrawable(drawable);

        pressedDrawable.mutate();
        disabledDrawable.mutate();

        pressedDrawable = applyPressedFilter(context, type, alpha, pressedDrawable);
        disabledDrawable = applyDisabled(context, disabledDrawable);

        return buildStateList(normalDrawable, pressedDrawable, disabledDrawable);
    }

    /**
     * ColorDrawable skips the bitmap path in both helpers, so color selectors are always changed
     * in place.
     */
    private static Drawable buildColorSelector(Context context, @ColorInt int colorInt, int type, @FloatRange(from = 0.0, to = 1.0) float alpha) {
        ColorDrawable normalDrawable = new ColorDrawable();
        ColorDrawable pressedDrawable = new ColorDrawable();
        ColorDrawable disabledDrawable = new ColorDrawable();

        normalDrawable.setColor(colorInt);
        pressedDrawable.setColor(colorInt);
        disabledDrawable.setColor(colorInt);

        return buildStateList(normalDrawable, applyPressedFilter(context, type, alpha, pressedDrawable),
                applyDisabled(context, disabledDrawable));
    }

    @NonNull
    private static StateListDrawable buildStateList(Drawable normalDrawable, Drawable pressedDrawable, Drawable disabledDrawable) {
        // A StateListDrawable uses the first entry that matches, so pressed wins over disabled.
        // The empty state set must come last as the fallback, and a negative attribute means that
        // state is absent.
        StateListDrawable stateListDrawable = new StateListDrawable();

        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, pressedDrawable);
        stateListDrawable.addState(new int[]{-android.R.attr.state_enabled}, disabledDrawable);
        stateListDrawable.addState(new int[]{}, normalDrawable);

        return stateListDrawable;
    }

    private static Drawable applyPressedFilter(Context context, int type, @FloatRange(from = 0.0, to = 1.0) float alpha, @NonNull Drawable drawable) {
        // On API 19 and below, a non-color drawable is rendered into a new bitmap with the effect
        // applied.
        if (isLegacyApi() && !(drawable instanceof ColorDrawable)) {
            drawable = toFilteredBitmap(context, drawable, type, alpha);
        } else {
            switch (type) {
                case 0:
                    //No filter needed, just set the alpha
                    drawable.setAlpha(toAlphaValue(alpha));
                    break;
                case 1:
                    //Filter by overlapping a black background with increased alpha
                    drawable.setColorFilter(withAlpha(Color.BLACK, toAlphaValue(alpha)), PorterDuff.Mode.SRC_ATOP);
                    break;
                default:
                    // Unknown type values fall back to the alpha effect here, while
                    // toFilteredBitmap draws them with no effect.
                    drawable.setAlpha(toAlphaValue(alpha));
                    break;
            }
        }

        return drawable;
    }

    private static Drawable toFilteredBitmap(Context context, @NonNull Drawable drawable, int type, @FloatRange(from = 0.0, to = 1.0) float alpha) {
        // The bitmap takes the drawable's intrinsic size. Bitmap.createBitmap rejects zero or
        // negative sizes, so the drawable needs a positive intrinsic width and height.
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight(),
                Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);

        switch (type) {
            case 0:
                //No filter needed, just set the alpha
                drawable.setAlpha(toAlphaValue(alpha));
                break;
            case 1:
                //Filter by overlapping a black background with increased alpha
                drawable.setColorFilter(withAlpha(Color.BLACK, toAlphaValue(alpha)), PorterDuff.Mode.SRC_ATOP);
                break;
        }

        // Bounds must be set before draw; without them the drawable paints into an empty
        // rectangle. Here it fills the whole bitmap.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable.draw(canvas);

        // The returned BitmapDrawable replaces the argument, so callers must use the return value.
        return new BitmapDrawable(context.getResources(), bitmap);
    }

    private static Drawable toDimmedBitmap(Context context, @NonNull Drawable drawable) {
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight(),
                Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);
        // The disabled state is always half opacity: 0.5 gives alpha 127.
        drawable.setAlpha(toAlphaValue(0.5f));
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable.draw(canvas);

        return new BitmapDrawable(context.getResources(), bitmap);
    }

    private static boolean isLegacyApi() {
        // KITKAT is API 19, so this is true on API 19 and earlier.
        return Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT;
    }

    private static Drawable applyDisabled(Context context, @NonNull Drawable drawable) {
        if (isLegacyApi() && !(drawable instanceof ColorDrawable)) {
            drawable = toDimmedBitmap(context, drawable);
        } else {
            drawable.setAlpha(toAlphaValue(0.5f));
        }

        return drawable;
    }

    /**
     * Truncates rather than rounds: 0.7 gives 178, 0.5 gives 127 and 1.0 gives 255.
     */
    private static int toAlphaValue(@FloatRange(from = 0.0, to = 1.0) float alpha) {
        return (int) (alpha * 255);
    }

    /**
     * Keeps the color's red, green and blue and replaces its alpha; Color.BLACK with 51 gives
     * black at alpha 51.
     */
    private static int withAlpha(@ColorInt int color, @IntRange(from = 0, to = 255) int alpha) {
        return Color.argb(alpha,
                Color.red(color),
                Color.green(color),
                Color.blue(color));
    }
}
