// Stand-in for the refresh-header base of the Phoenix library (com.yalantis.phoenix, there
// BaseRefreshView), which no registry serves: the base of the tree's header/FrameDrawable.
package com.yalantis.phoenix.header;

import android.content.Context;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import com.yalantis.phoenix.PullToRefreshView;

public abstract class BaseRefreshDrawable extends Drawable {

    private final Context context;

    public BaseRefreshDrawable(Context context, PullToRefreshView layout) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public abstract void onPull(float percent, boolean invalidate);

    public abstract void moveBy(int offset);

    public abstract void release();

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
