// Stand-in for DensityUtil of the Phoenix library (com.yalantis.phoenix), which no registry
// serves: dp to pixels for the tree's header/FrameDrawable.
package com.yalantis.phoenix.util;

import android.content.Context;

public class DensityUtil {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
