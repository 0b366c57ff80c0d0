// Stand-in for donkingliang ImageSelector: a small working replacement written from this project's callers.
package com.donkingliang.imageselector.utils;

import android.os.Build;

public class VersionUtils {
    /** True on Android 10 (Q, API 29) and later, where shared storage is scoped. */
    public static boolean isAndroidQ() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }
}
