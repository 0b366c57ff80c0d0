/*
 * Static helpers that look up a process name by pid, read the installed version code and test
 * strings for blankness.
 */
package com.evtevik.feichangyunke.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 通用工具：进程名、版本号、空串判断
 */
public class CommonUtils {

    /**
     * 按进程 id 取进程名（主进程的名字就是包名），找不到时返回 null
     */
    public static String getAppName(Context context, int pid) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // A missing service and a null process list both give null, the same result as a pid that
        // matches no running process.
        if (am == null || am.getRunningAppProcesses() == null) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
            if (info.pid == pid) {
                return info.processName;
            }
        }
        return null;
    }

    /**
     * 当前应用的版本号（versionCode），取不到时为 0
     */
    public static int getAppVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            MLog.e("getAppVersionCode: " + e.getMessage());
            return 0;
        }
    }

    /**
     * null、空串或只有空白都算空
     */
    public static boolean isEmpty(String str) {
        // trim removes leading and trailing whitespace, so "  " counts as empty while " a " does
        // not.
        return str == null || str.trim().length() == 0;
    }
}
