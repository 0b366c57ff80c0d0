// Stand-in for LRecyclerView (jdsjlzx): a small working replacement written from this project's callers.
package com.github.jdsjlzx.interfaces;

/** Called by LRecyclerView when a pull-to-refresh is released or refresh() is called. */
public interface OnRefreshListener {
    void onRefresh();
}
