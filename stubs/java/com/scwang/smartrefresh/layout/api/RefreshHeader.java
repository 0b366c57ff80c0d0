// Stand-in for SmartRefreshLayout 1.x: a small working replacement written from this project's
// callers. A view shown above the content while it is pulled down.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public interface RefreshHeader {
    /**
     * These are plain int states, where the library reports values of its RefreshState enum, which
     * has many more.
     */
    int PULL = 0, RELEASE = 1, REFRESHING = 2;

    View getView();

    SpinnerStyle getSpinnerStyle();

    /** state is PULL, RELEASE or REFRESHING. */
    void onStateChanged(int state);
}
