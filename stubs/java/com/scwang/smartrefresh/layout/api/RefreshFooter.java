// Stand-in for SmartRefreshLayout 1.x: a small working replacement written from this project's
// callers. A view shown below the content while more items are loading.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public interface RefreshFooter {
    View getView();

    SpinnerStyle getSpinnerStyle();

    /**
     * A loading flag arrives here, where the library's onStateChanged gets the layout and the old
     * and new RefreshState.
     */
    void onStateChanged(boolean loading);
}
