package com.welvitro.qingkegongyu.editViews;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * The grids of the floor dialog (floors and their rooms).
 */
public class GridRecyclerView extends RecyclerView {

    public GridRecyclerView(Context context) {
        super(context);
    }

    /**
     * The constructor that layout inflation calls; no defStyle form is given.
     */
    public GridRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
