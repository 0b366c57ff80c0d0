/*
 * Debug-only logging at error level under Configs.LOGTAG; long messages are split into
 * 3000-character pieces.
 */
package com.evtevik.feichangyunke.utils;

import android.util.Log;

import com.evtevik.feichangyunke.Configs;

/**
 * 日志工具：isDebug 为 false 时什么都不打印。ce 在消息前加上调用处（类.方法:行号）。
 */
public class MLog {

    public static boolean isDebug = false;

    /** Log.e 单条上限约 4000 字符，长消息分段打印 */
    private static final int MAX_LEN = 3000;

    public static void e(String msg) {
        if (isDebug) {
            print(Configs.LOGTAG, String.valueOf(msg));
        }
    }

    public static void ce(String msg) {
        if (isDebug) {
            // Index 1 is the method that called ce, since index 0 is ce itself; calling ce through
            // another helper would report that helper instead.
            StackTraceElement caller = new Throwable().getStackTrace()[1];
            String cls = caller.getClassName();
            String where = cls.substring(cls.lastIndexOf('.') + 1) + "." + caller.getMethodName()
                    + ":" + caller.getLineNumber();
            print(Configs.LOGTAG, where + " " + msg);
        }
    }

    private static void print(String tag, String msg) {
        for (int i = 0; i < msg.length(); i += MAX_LEN) {
            Log.e(tag, msg.substring(i, Math.min(msg.length(), i + MAX_LEN)));
        }
        // The loop never runs for an empty message, so this still logs one empty line; a
        // 7000-character message logs as 3000, 3000 and 1000.
        if (msg.isEmpty()) {
            Log.e(tag, msg);
        }
    }
}
