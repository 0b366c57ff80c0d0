// Stand-in for SmartRefreshLayout 1.x: a small working replacement written from this project's
// callers. A text footer: 上拉加载更多 / 正在加载...
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/**
 * This footer shows text only, where the library's ClassicsFooter also shows an arrow and a
 * progress image beside its text.
 */
public class ClassicsFooter extends TextView implements RefreshFooter {
    private SpinnerStyle style = SpinnerStyle.Translate;

    public ClassicsFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextColor(0xff666666);
        setTextSize(14);
        setMinHeight((int) (50 * getResources().getDisplayMetrics().density));
        onStateChanged(false);
    }

    public ClassicsFooter setSpinnerStyle(SpinnerStyle style) {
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
    public void onStateChanged(boolean loading) {
        setText(loading ? "正在加载..." : "上拉加载更多");
    }
}
