package com.welvitro.qingkegongyu.tools;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * One-pixel gaps between the cells of a grid with spanCount columns: right of every cell but the
 * last column, below every cell.
 */
public class ServeRvDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int space;

    public ServeRvDecoration(Context context, int spanCount) {
        this.spanCount = spanCount;
        // One dp in whole pixels, never below 1: density 2.75 gives 2, density 0.75 gives 1.
        this.space = Math.max(1, (int) context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // With spanCount 3, positions 2, 5 and 8 get no right gap; NO_POSITION (-1) also gets 0.
        outRect.right = (position + 1) % spanCount == 0 ? 0 : space;
        outRect.bottom = space;
    }
}
