/*
 * Keeps small values in the private preferences file and whole objects as Java-serialised files in
 * the app's files directory, named by key. Preference writes use apply, so they are queued rather
 * than finished before the call returns. File reads and writes catch every exception, log it and
 * carry on.
 */
package com.evtevik.feichangyunke.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * 本地保存：简单值存在 SharedPreferences，对象序列化后存成应用私有目录下的文件（文件名即 key）。
 */
public class FileUtil {

    private static final String PREFS = "feichangyunke";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** 没有保存过时返回 "" */
    public static String getString(Context context, String key) {
        return prefs(context).getString(key, "");
    }

    public static void saveString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    /** 没有保存过时返回 false */
    public static boolean getBoolean(Context context, String key) {
        return prefs(context).getBoolean(key, false);
    }

    public static void saveBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    /** 删除这些 key 保存的简单值 */
    public static void remove(Context context, String... keys) {
        SharedPreferences.Editor editor = prefs(context).edit();
        for (String key : keys) {
            editor.remove(key);
        }
        editor.apply();
    }

    public static void saveSerializable(Context context, String key, Serializable obj) {
        // Overwrites any earlier file with the same key. try-with-resources closes the stream even
        // when writing fails, and the caller gets no signal of failure beyond the log.
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(context.getFilesDir(), key)))) {
            out.writeObject(obj);
        } catch (Exception e) {
            MLog.e("saveSerializable " + key + ": " + e);
        }
    }

    /** 没有保存过或读不出时返回 null */
    public static Object readSerialLizable(Context context, String key) {
        File file = new File(context.getFilesDir(), key);
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            // Returns Object, so callers must cast; a class that no longer matches the stored data
            // ends up in the catch and yields null.
            return in.readObject();
        } catch (Exception e) {
            MLog.e("readSerialLizable " + key + ": " + e);
            return null;
        }
    }
}
