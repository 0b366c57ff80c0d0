/*
 * Sets the status bar icon shade and background colour for an activity's window.
 */
package com.evtevik.feichangyunke.utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

/**
 * 状态栏：图标深浅、背景颜色
 */
public class StatusBarUtil {

    /**
     * isLightMode 为 true 时状态栏用深色图标（适合浅色背景），false 时用浅色图标
     */
    public static void StatusBarLightMode(Activity activity, boolean isLightMode) {
        // The light-status-bar flag exists from API 23, so older devices are left unchanged.
        // Reading the current flags first keeps the other system UI bits and toggles only this
        // one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            int flags = decor.getSystemUiVisibility();
            if (isLightMode) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decor.setSystemUiVisibility(flags);
        }
    }

    /**
     * colorId 是颜色资源 id，如 R.color.transparent
     */
    public static void setStatusBarColor(Activity activity, int colorId) {
        // The window must draw system bar backgrounds for the colour to show; colorId is resolved
        // as a resource, not used as a colour value.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, colorId));
    }
}
