// Stand-in for LRecyclerView (jdsjlzx): a small working replacement written from this project's callers.
package com.github.jdsjlzx.interfaces;

/** Called by LRecyclerView when the list is scrolled to its end and more pages may follow. */
public interface OnLoadMoreListener {
    void onLoadMore();
}
