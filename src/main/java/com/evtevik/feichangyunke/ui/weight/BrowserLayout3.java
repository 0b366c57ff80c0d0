/*
 * A vertical LinearLayout that hosts a ByWebView without loading a page. build creates the web
 * view once, with this layout as its web parent, a top progress bar, a custom error page and a
 * LollipopFixedWebView, and getWebView hands it to callers who load content themselves.
 */
package com.evtevik.feichangyunke.ui.weight;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.evtevik.feichangyunke.R;

import me.jingbin.web.ByWebView;

public class BrowserLayout3 extends LinearLayout
{
    private String mLoadUrl;
    private Context mContext = null;
    private ByWebView mWebView = null;

    private int mBarHeight = 5;
    private ProgressBar mProgressBar = null;

    public BrowserLayout3(Context context)
    {
        super(context);
        init(context);
    }

    public BrowserLayout3(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context);
    }

    private void init(Context context)
    {
        this.mContext = context;
        this.setOrientation(LinearLayout.VERTICAL);
    }

    public void build(Activity activity, String url)
    {
        // Later build calls do nothing, so the activity and settings from the first call stay in
        // effect.
        if(this.mWebView == null)
        {
            ByWebView.Builder build =  ByWebView.with(activity)
                    .useWebProgress(true)//是否使用进度条
                    .setWebParent(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)) //设置parentView及WebView的LayoutParams参数
                    .useWebProgress("#ffb6cf", "#ff0000", 3)//设置H5 top进度条的progressColor(进度颜色)、endProgressColor(进度结束后的颜色)、progressHeightDP(高度)
                    .setErrorLayout(R.layout.by_load_url_error,"无法打开网页")//设置自定义错误页面
                    .setCustomWebView(new LollipopFixedWebView(mContext));//使用自定义WebView替换库中默认的WebView控件
            // 只创建WebView，不加载url
            this.mWebView = new ByWebView(build);
        }
    }

    /**
     * Returns null until build has run, so callers must call build first.
     */
    public ByWebView getWebView()
    {
        if(mWebView == null)
        {
            return null;
        }

        return mWebView;
    }
}
