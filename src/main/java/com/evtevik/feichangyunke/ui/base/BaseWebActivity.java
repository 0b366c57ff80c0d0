/*
 * Shows a web page under a title bar, configured entirely from the launch extras. getBundleExtras
 * copies the URL, title, share and bottom-bar flags, and the share image and name into fields.
 * initViewsAndEvents relies on those fields being filled first: it sets the title, wires the
 * optional share button, loads the URL and shows or hides the browser's controller bar. onDestroy
 * then tears down the WebView held by the BrowserLayout2.
 */
package com.evtevik.feichangyunke.ui.base;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.ui.weight.BrowserLayout2;
import com.evtevik.feichangyunke.utils.CommonUtils;
import com.evtevik.feichangyunke.utils.MLog;
import com.evtevik.feichangyunke.utils.OneKeyShare;

/**
 * 通用网页：标题栏 + 网页。BUNDLE_KEY_ISSHARE 为 true 时标题栏显示分享按钮（shareimg 图片、share_name 标题），
 * YUNKE_BOTTOM_BUTTON_SHOW 为 true 时显示网页的前进/后退/刷新栏。
 */
public class BaseWebActivity extends BaseActivity {
    public static final String BUNDLE_KEY_URL = "BUNDLE_KEY_URL";
    public static final String BUNDLE_KEY_TITLE = "BUNDLE_KEY_TITLE";
    public static final String BUNDLE_KEY_ISSHARE = "BUNDLE_KEY_ISSHARE";
    public static final String YUNKE_BOTTOM_BUTTON_SHOW = "YUNKE_BOTTOM_BUTTON_SHOW";

    private String mWebUrl;
    private String mWebTitle;
    private boolean isShare;
    private boolean isShowBottomBar;
    private String shareImg;
    private String shareName;
    /**
     * Assigned in initViewsAndEvents and used again in onDestroy to release the WebView.
     */
    BrowserLayout2 mBrowserLayout;

    @Override
    protected void getBundleExtras(Bundle extras) {
        mWebUrl = extras.getString(BUNDLE_KEY_URL);
        mWebTitle = extras.getString(BUNDLE_KEY_TITLE);
        // Missing flags default to false, so a launch with only a URL and a title gets no share
        // button and no controller bar.
        isShare = extras.getBoolean(BUNDLE_KEY_ISSHARE, false);
        isShowBottomBar = extras.getBoolean(YUNKE_BOTTOM_BUTTON_SHOW, false);
        // These two use literal keys rather than the public constants, so a caller must put
        // exactly "shareimg" and "share_name".
        shareImg = extras.getString("shareimg");
        shareName = extras.getString("share_name");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_base_web;
    }

    @Override
    protected void initViewsAndEvents() {
        ((TextView) findViewById(R.id.topbar_title)).setText(mWebTitle);
        mBrowserLayout = findViewById(R.id.common_web_browser_layout);
        ImageView ivShare = findViewById(R.id.topbar_right_iv1);
        if (isShare) {
            ivShare.setVisibility(View.VISIBLE);
            ivShare.setImageResource(R.mipmap.ic_jl_share_yunke);
            ivShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty share_name falls back to the page title. The click runs after
                    // initViewsAndEvents, so the shared mWebUrl already carries the http prefix
                    // added below.
                    String title = CommonUtils.isEmpty(shareName) ? mWebTitle : shareName;
                    OneKeyShare.showShare(mContext, null, title, shareImg, mWebUrl, title);
                }
            });
        } else {
            ivShare.setVisibility(View.GONE);
        }

        if (!CommonUtils.isEmpty(mWebUrl)) {
            // 如果地址没带http://，给其默认加上
            if (!mWebUrl.startsWith("http")) {
                mWebUrl = "http://" + mWebUrl;
            }
            mBrowserLayout.loadUrl(this, mWebUrl);
            MLog.ce("loadurl  " + mWebUrl);
        } else {
            // Without a URL nothing loads, but the title, share button and controller bar are
            // still set up.
            showToast("获取URL地址失败");
        }

        if (isShowBottomBar) {
            mBrowserLayout.showBrowserController();
        } else {
            mBrowserLayout.hideBrowserController();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is released after the activity's own teardown, and only when getWebView()
        // returns one.
        if (mBrowserLayout.getWebView() != null) {
            mBrowserLayout.getWebView().onDestroy();
        }
    }
}
