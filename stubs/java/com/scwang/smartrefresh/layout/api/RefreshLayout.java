// Stand-in for SmartRefreshLayout 1.x: a small working replacement written from this project's
// callers. The layout as handed to the refresh/load-more listeners.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    /**
     * These return void here, where the library's finishRefresh and finishLoadMore return the
     * layout for chaining.
     */
    void finishRefresh();

    void finishLoadMore();
}
