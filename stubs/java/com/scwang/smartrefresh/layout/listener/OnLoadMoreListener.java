// Stand-in for SmartRefreshLayout 1.x: a small working replacement written from this project's
// callers. Called once when the content is scrolled to its end, until finishLoadMore().
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {
    void onLoadMore(RefreshLayout refreshLayout);
}
