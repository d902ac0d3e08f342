// Stand-in for OnLoadMoreListener of the cptr library (com.chanven.lib.cptr), which no registry
// serves. The callers override it under its real name loadMore() or under its short name a().
package com.chanven.lib.cptr.loadmore;

public interface OnLoadMoreListener {

    default void loadMore() {
        a();
    }

    /**
     * loadMore() under its other name.
     */
    default void a() {
    }
}
