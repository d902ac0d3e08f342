/*
 * Builds the stars as TextViews in the constructor, so they are the first five children, and
 * recolours all of them from the one rating field each time that field changes.
 */
package com.welvitro.qingkegongyu.editViews;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Five stars in a row; tapping the n-th star sets the rating to n and reports it.
 */
public class MyRatingBar extends LinearLayout {
    private static final int STARS = 5;
    private static final int COLOR_ON = Color.parseColor("#FFB400");
    private static final int COLOR_OFF = Color.parseColor("#DDDDDD");

    private OnRatingChangeListener listener;
    /**
     * Only ever 0 or a whole number from 1 to 5; no getter reads it, and its value reaches the
     * outside only through the listener.
     */
    private float rating;

    public MyRatingBar(Context context) {
        this(context, null);
    }

    public MyRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < STARS; i++) {
            // Each click listener captures its own one-based count, so the first star gives 1 and
            // the last gives 5.
            final int count = i + 1;
            TextView star = new TextView(context);
            star.setText("★");
            star.setTextSize(28);
            star.setPadding(8, 0, 8, 0);
            star.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setRating(count);
                    // The listener is optional; with none set, a tap still recolours the stars.
                    if (listener != null) {
                        listener.onRatingChanged(rating);
                    }
                }
            });
            addView(star);
        }
        // Starts at 0, so every star gets COLOR_OFF until the first tap.
        setRating(0);
    }

    private void setRating(float rating) {
        this.rating = rating;
        // A star is on when its index is below the rating: for rating 3, indices 0, 1 and 2 take
        // COLOR_ON, and 3 and 4 take COLOR_OFF.
        for (int i = 0; i < STARS; i++) {
            ((TextView) getChildAt(i)).setTextColor(i < rating ? COLOR_ON : COLOR_OFF);
        }
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }

    public interface OnRatingChangeListener {
        void onRatingChanged(float rating);
    }
}
