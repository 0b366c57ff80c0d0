/*
 * Converts between dp and px and reads the screen size. Constructing an instance stores the
 * application context in a static field that dip2px and px2dip read; before that they fall back to
 * the system resources' density.
 */
package com.evtevik.feichangyunke.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * dp 与 px 换算、屏幕宽高。构造时记下 Context，静态的 dip2px / px2dip 用它的屏幕密度。
 */
public class DensityUtil {

    private static Context sContext;

    public DensityUtil(Context context) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static int dip2px(float dpValue) {
        // Adding 0.5 before truncating rounds to nearest: 10 dp at density 2.75 is 27.5, which
        // gives 28 px.
        return (int) (dpValue * density() + 0.5f);
    }

    public static int px2dip(float pxValue) {
        return (int) (pxValue / density() + 0.5f);
    }

    /**
     * Uses the passed context's density rather than the stored one.
     */
    public static int DipToPixels(Context context, int dip) {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getPhoneWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getPhoneHeigh(Context context) {
        return metrics(context).heightPixels;
    }

    private static float density() {
        return (sContext != null ? sContext.getResources() : Resources.getSystem()).getDisplayMetrics().density;
    }

    private static DisplayMetrics metrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }
}
