// Stand-in for ByWebView (me.jingbin.web): a small working replacement written from this project's
// callers. Puts an android.webkit.WebView (or the one given to setCustomWebView) into the web
// parent, with an optional thin progress bar on top that follows onProgressChanged, and an error
// layout shown in place of the page when the main page fails to load (tap it to reload).
package me.jingbin.web;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class ByWebView {
    private final WebView mWebView;
    private final FrameLayout mContainer;
    private ProgressBar mProgress;
    private View mErrorView;
    private boolean mError;

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public ByWebView(Builder b) {
        Activity a = b.activity;
        mWebView = b.webView != null ? b.webView : new WebView(a);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mContainer = new FrameLayout(a);
        mContainer.addView(mWebView, new FrameLayout.LayoutParams(-1, -1));
        if (b.errorLayout != 0) {
            mErrorView = LayoutInflater.from(a).inflate(b.errorLayout, mContainer, false);
            mErrorView.setContentDescription(b.errorTitle);
            mErrorView.setVisibility(View.GONE);
            mErrorView.setOnClickListener(v -> reload());
            mContainer.addView(mErrorView);
        }
        if (b.useProgress) {
            final int color = parse(b.progressColor, 0xFF3F51B5), end = parse(b.endColor, color);
            int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, b.progressHeightDp,
                    a.getResources().getDisplayMetrics());
            mProgress = new ProgressBar(a, null, android.R.attr.progressBarStyleHorizontal);
            mProgress.setMax(100);
            mProgress.setVisibility(View.GONE);
            mContainer.addView(mProgress, new FrameLayout.LayoutParams(-1, Math.max(1, height), Gravity.TOP));
            mWebView.setWebChromeClient(new ByWebChromeClient2(a, mWebView) {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    // The end colour is set only at 100, the same moment the bar is hidden below.
                    // ByWebView's own progress bar draws the two colours as a gradient.
                    mProgress.setProgressTintList(ColorStateList.valueOf(newProgress >= 100 ? end : color));
                    mProgress.setProgress(newProgress);
                    mProgress.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
                }
            });
        } else {
            mWebView.setWebChromeClient(new ByWebChromeClient2(a, mWebView));
        }
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, android.graphics.Bitmap favicon) {
                mError = false;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                if (request.isForMainFrame()) {
                    mError = true;
                    showError(true);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                showError(mError);
            }
        });
        if (b.parent != null) {
            b.parent.addView(mContainer, b.layoutParams != null ? b.layoutParams : new ViewGroup.LayoutParams(-1, -1));
        }
    }

    private static int parse(String color, int fallback) {
        try {
            return color == null ? fallback : Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            return fallback;
        }
    }

    private void showError(boolean error) {
        if (mErrorView == null) return;
        mErrorView.setVisibility(error ? View.VISIBLE : View.GONE);
        mWebView.setVisibility(error ? View.INVISIBLE : View.VISIBLE);
    }

    public WebView getWebView() {
        return mWebView;
    }

    public void loadUrl(String url) {
        mWebView.loadUrl(url);
    }

    public void reload() {
        mError = false;
        mWebView.reload();
    }

    /** Takes the web view out of its parent and destroys it. */
    public void onDestroy() {
        ViewGroup parent = (ViewGroup) mContainer.getParent();
        if (parent != null) parent.removeView(mContainer);
        mWebView.stopLoading();
        mWebView.setWebChromeClient(null);
        mWebView.setWebViewClient(new WebViewClient());
        mContainer.removeAllViews();
        mWebView.destroy();
    }

    public static class Builder {
        private final Activity activity;
        private boolean useProgress = true;
        private String progressColor, endColor;
        private int progressHeightDp = 3;
        private ViewGroup parent;
        private ViewGroup.LayoutParams layoutParams;
        private int errorLayout;
        private String errorTitle;
        private WebView webView;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder useWebProgress(boolean use) {
            useProgress = use;
            return this;
        }

        public Builder useWebProgress(String color, String endColor, int heightDp) {
            progressColor = color;
            this.endColor = endColor;
            progressHeightDp = heightDp;
            return this;
        }

        public Builder setWebParent(ViewGroup parent, ViewGroup.LayoutParams params) {
            this.parent = parent;
            layoutParams = params;
            return this;
        }

        /** Layout shown when the page fails to load; the title becomes its content description. */
        public Builder setErrorLayout(int layoutId, String title) {
            errorLayout = layoutId;
            errorTitle = title;
            return this;
        }

        public Builder setCustomWebView(WebView webView) {
            this.webView = webView;
            return this;
        }

        public ByWebView loadUrl(String url) {
            ByWebView view = new ByWebView(this);
            view.loadUrl(url);
            return view;
        }
    }
}
