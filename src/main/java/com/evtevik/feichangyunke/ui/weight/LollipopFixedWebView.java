/*
 * A WebView whose constructors all pass the caller's context through getFixedContext before
 * calling super. On API 21 and 22 that step substitutes a context built from an empty
 * Configuration. On every other version the given context is used unchanged.
 */
package com.evtevik.feichangyunke.ui.weight;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

public class LollipopFixedWebView extends WebView {



    public LollipopFixedWebView(Context context) {
        super(getFixedContext(context));
    }

    public LollipopFixedWebView(Context context, AttributeSet attrs) {
        super(getFixedContext(context), attrs);
    }

    public LollipopFixedWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(getFixedContext(context), attrs, defStyleAttr);
    }

    public LollipopFixedWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(getFixedContext(context), attrs, defStyleAttr, defStyleRes);
    }

    public LollipopFixedWebView(Context context, AttributeSet attrs, int defStyleAttr, boolean privateBrowsing) {
        super(getFixedContext(context), attrs, defStyleAttr, privateBrowsing);
    }

    public static Context getFixedContext(Context context) {
        // The range covers API 21 inclusive up to 23 exclusive.
        if (Build.VERSION.SDK_INT >= 21 && Build.VERSION.SDK_INT < 23) { // Android L
            // On these versions the WebView receives a new configuration context instead of the
            // caller's own context.
            return context.createConfigurationContext(new Configuration());
        }
        return context;
    }
}
