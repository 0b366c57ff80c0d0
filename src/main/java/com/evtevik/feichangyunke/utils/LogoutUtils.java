/*
 * Clears the saved login values from preferences and resets the in-memory token to empty and IDS
 * to "0"; serialised files written by FileUtil are left alone.
 */
package com.evtevik.feichangyunke.utils;

import android.content.Context;

import com.evtevik.feichangyunke.MyApplication;

/**
 * 退出登录：清掉登录时保存的用户信息和内存里的 token / ids
 */
public class LogoutUtils {

    private static LogoutUtils instance;

    public static synchronized LogoutUtils getInstance() {
        if (instance == null) {
            instance = new LogoutUtils();
        }
        return instance;
    }

    public void logout(Context context) {
        FileUtil.remove(context, "token", "ids", "user_id", "schoolname", "schoolurl");
        MyApplication.TOKEN = "";
        MyApplication.IDS = "0";
    }
}
