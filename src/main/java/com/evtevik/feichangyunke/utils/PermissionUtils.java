/*
 * Holds one shared, mutable array naming the storage-write, audio-recording and camera
 * permissions.
 */
package com.evtevik.feichangyunke.utils;

import android.Manifest;

public class PermissionUtils {
    public static String[] permission = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA
    };

}
