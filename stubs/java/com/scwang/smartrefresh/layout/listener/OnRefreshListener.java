// Stand-in for SmartRefreshLayout 1.x: a small working replacement written from this project's
// callers. Called when the header is released past its height.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshLayout);
}
