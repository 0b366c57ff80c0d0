/*
 * Stacks a thin progress bar above a controller bar in a vertical LinearLayout, and hosts a
 * ByWebView built on the first loadUrl call with this layout as its web parent. Later loadUrl
 * calls reuse that web view. Every call records the URL, so the controller's go button can hand it
 * to another app through an ACTION_VIEW intent. The controller bar can be hidden or shown without
 * affecting the web view.
 */
package com.evtevik.feichangyunke.ui.weight;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.utils.CommonUtils;

import me.jingbin.web.ByWebView;

public class BrowserLayout2 extends LinearLayout
{
    private Context mContext = null;
    private ByWebView mWebView = null;
    private View mBrowserControllerView = null;

    private ImageButton mGoBackBtn = null;
    private ImageButton mGoForwardBtn = null;
    private ImageButton mGoBrowserBtn = null;
    private ImageButton mRefreshBtn = null;

    /**
     * Height of the progress bar; with COMPLEX_UNIT_PX, applyDimension returns the value
     * unchanged, so the bar is 5 pixels tall at any screen density.
     */
    private int mBarHeight = 5;
    private ProgressBar mProgressBar = null;

    public BrowserLayout2(Context context)
    {
        super(context);
        init(context);
    }

    public BrowserLayout2(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context);
    }

    private void init(Context context)
    {
        this.mContext = context;
        this.setOrientation(LinearLayout.VERTICAL);

        //init progress bar
        mProgressBar = (ProgressBar)LayoutInflater.from(context).inflate(R.layout.progress_horizontal, null);
        mProgressBar.setMax(100);
        mProgressBar.setProgress(0);

        this.addView(mProgressBar,
                LayoutParams.MATCH_PARENT,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, mBarHeight, getResources().getDisplayMetrics()));

        //init browse controller
        mBrowserControllerView = LayoutInflater.from(context).inflate(R.layout.browser_controller, null);
        mGoBackBtn = (ImageButton) mBrowserControllerView.findViewById(R.id.browser_controller_back);
        mGoForwardBtn = (ImageButton) mBrowserControllerView.findViewById(R.id.browser_controller_forward);
        mGoBrowserBtn = (ImageButton) mBrowserControllerView.findViewById(R.id.browser_controller_go);
        mRefreshBtn = (ImageButton) mBrowserControllerView.findViewById(R.id.browser_controller_refresh);

        // mLoadUrl is assigned by loadUrl, so this handler returns early until a page has been
        // loaded.
        mGoBrowserBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v)
            {
                //使用手机默认浏览器打开
                if(CommonUtils.isEmpty(mLoadUrl))
                {
                    return;
                }
                // The system picks an app that can view the recorded URL.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(mLoadUrl));
                mContext.startActivity(intent);
            }
        });

        this.addView(mBrowserControllerView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    private String mLoadUrl;
    public void loadUrl(Activity activity, String url)
    {
        // The URL is stored before any loading, so the go button can use it even after the first
        // call.
        this.mLoadUrl = url;
        // The web view is built only once, with its progress style, error page and
        // LollipopFixedWebView, and building it also loads url.
        if(this.mWebView == null)
        {
            this.mWebView= ByWebView.with(activity)
                    .useWebProgress(true)//是否使用进度条
                    .setWebParent(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)) //设置parentView及WebView的LayoutParams参数
                    .useWebProgress("#ffb6cf", "#ff0000", 3)//设置H5 top进度条的progressColor(进度颜色)、endProgressColor(进度结束后的颜色)、progressHeightDP(高度)
                    .setErrorLayout(R.layout.by_load_url_error,"无法打开网页")//设置自定义错误页面
                    .setCustomWebView(new LollipopFixedWebView(mContext))//使用自定义WebView替换库中默认的WebView控件
                    .loadUrl(url);
        }
        else
        {
            this.mWebView.loadUrl(url);
        }
    }

    /**
     * Returns null until loadUrl has been called once.
     */
    public ByWebView getWebView()
    {
        if(mWebView == null)
        {
            return null;
        }

        return mWebView;
    }

    /**
     * Only the controller bar changes visibility; the progress bar and the web view stay as they
     * are.
     */
    public void hideBrowserController()
    {
        mBrowserControllerView.setVisibility(View.GONE);
    }

    public void showBrowserController()
    {
        mBrowserControllerView.setVisibility(View.VISIBLE);
    }
}
