// Stand-in for SmartRefreshLayout 1.x: a small working replacement written from this project's
// callers. A text header: 下拉刷新 / 释放立即刷新 / 正在刷新...
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/**
 * This header shows text only, where the library's ClassicsHeader also shows an arrow, a progress
 * image and the last update time.
 */
public class ClassicsHeader extends TextView implements RefreshHeader {
    private SpinnerStyle style = SpinnerStyle.Translate;

    public ClassicsHeader(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextColor(0xff666666);
        setTextSize(14);
        setMinHeight((int) (60 * getResources().getDisplayMetrics().density));
        onStateChanged(PULL);
    }

    public ClassicsHeader setSpinnerStyle(SpinnerStyle style) {
        this.style = style;
        return this;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        return style;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStateChanged(int state) {
        setText(state == REFRESHING ? "正在刷新..." : state == RELEASE ? "释放立即刷新" : "下拉刷新");
    }
}
