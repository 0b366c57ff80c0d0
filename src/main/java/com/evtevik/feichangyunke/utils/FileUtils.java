/*
 * Reads a whole assets file into a UTF-8 string.
 */
package com.evtevik.feichangyunke.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * 读取 assets 里的文本文件
 */
public class FileUtils {

    /** 读出 assets 下 fileName 的全部文字（UTF-8），读不到时返回 "" */
    public static String getJson(String fileName, Context context) {
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            // Copies in 8 KB chunks until read returns -1 at end of stream. The failure path
            // returns "", so an empty file and a missing one look the same to the caller.
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            MLog.e("getJson " + fileName + ": " + e);
            return "";
        }
    }
}
