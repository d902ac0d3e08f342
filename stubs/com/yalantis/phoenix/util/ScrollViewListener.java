// Stand-in for ScrollViewListener of the Phoenix library (com.yalantis.phoenix), which no
// registry serves: what the tree's util/MyScrollView tells of each scroll change.
package com.yalantis.phoenix.util;

public interface ScrollViewListener {

    void onScrollChanged(int x, int y, int oldx, int oldy);
}
