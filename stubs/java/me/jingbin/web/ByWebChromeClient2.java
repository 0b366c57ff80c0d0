// Stand-in for ByWebView (me.jingbin.web): a small working replacement written from this project's
// callers. A WebChromeClient that shows a page's full-screen view (e.g. a video) over the
// activity's window in place of the web view, and puts the web view back when it ends.
package me.jingbin.web;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

public class ByWebChromeClient2 extends WebChromeClient {
    private final Activity mActivity;
    private final WebView mWebView;
    private FrameLayout mFullscreen;
    private CustomViewCallback mCallback;

    public ByWebChromeClient2(Activity activity, WebView webView) {
        mActivity = activity;
        mWebView = webView;
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        if (mFullscreen != null) {
            callback.onCustomViewHidden();
            return;
        }
        mFullscreen = new FrameLayout(mActivity);
        mFullscreen.setBackgroundColor(Color.BLACK);
        mFullscreen.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        ((ViewGroup) mActivity.getWindow().getDecorView()).addView(mFullscreen,
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mCallback = callback;
        mWebView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onHideCustomView() {
        if (mFullscreen == null) return;
        ((ViewGroup) mActivity.getWindow().getDecorView()).removeView(mFullscreen);
        mFullscreen = null;
        mWebView.setVisibility(View.VISIBLE);
        if (mCallback != null) mCallback.onCustomViewHidden();
        mCallback = null;
    }
}
