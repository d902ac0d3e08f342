/*
 * A ListView that measures itself tall enough for every row, for use inside a scrolling parent,
 * plus a helper that animates one visible row. animateItem stores a collapse animation for
 * removals, or an empty one for additions, in the shared animation field. It starts that animation
 * on the row only when a listener is supplied.
 */
package com.welvitro.qingkegongyu.editViews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.BaseAdapter;
import android.widget.ListView;

/**
 * 功    能：ListView嵌套在ScrollView中
 *
 */

public class ListViewForScrollView extends ListView {

    private Animation animation;
    private int viewHeight;
    private Context context;

    public ListViewForScrollView(Context context) {
        this(context, null);
    }

    public ListViewForScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ListViewForScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * Shrinks the row's layout height linearly over 500 ms; a 120 px row is 90 px at
     * interpolatedTime 0.25, and the frame at exactly 1 is skipped.
     */
    private void setRemoveAnimation(final View view) {
        viewHeight = view.getMeasuredHeight();
        animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                if (interpolatedTime != 1) {
                    view.getLayoutParams().height = (int) (viewHeight - viewHeight * interpolatedTime);
                    view.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        animation.setDuration(500);
    }

    /**
     * 增加子项时的动画
     *
     * @param view
     */
    private void setAddAnimation(final View view) {
        animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {

            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
    }

    /**
     * action 0 removes and 1 adds; any other value starts whatever animation the field already
     * holds, and pos indexes the visible children, not the adapter.
     */
    public void animateItem(int action, int pos, Animation.AnimationListener animationListener) {
        // With no children there is nothing to animate, so the adapter, which must be a
        // BaseAdapter, is only told to refresh.
        if (getChildCount() == 0 || getChildAt(0) == null) {
            ((BaseAdapter) getAdapter()).notifyDataSetChanged();
            return;
        }
        View view = getChildAt(pos);
        if (action == 0) {
            setRemoveAnimation(view);
        } else if (action == 1) {
            setAddAnimation(view);
        }

        if (animationListener == null || animation == null) {
            return;
        }
        animation.setAnimationListener(animationListener);
        view.startAnimation(animation);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The top two bits of a MeasureSpec hold the mode, so Integer.MAX_VALUE >> 2 is the
        // largest size that fits; AT_MOST with it lets ListView measure every row and report their
        // full height instead of a scrollable window.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }

}
