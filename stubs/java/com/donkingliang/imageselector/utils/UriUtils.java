// Stand-in for donkingliang ImageSelector: a small working replacement written from this project's callers.
package com.donkingliang.imageselector.utils;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

public class UriUtils {
    /**
     * The content Uri of the image at this path when the media store knows it; otherwise, for an
     * existing file (such as the picker's own copies in the app cache), its file Uri; else null.
     */
    public static Uri getImageContentUri(Context context, String path) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA + "=?",
                    new String[]{path}, null);
            if (cursor != null && cursor.moveToFirst()) {
                return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0));
            }
        } catch (RuntimeException e) {
            // No media store access: fall back to the file itself.
        } finally {
            if (cursor != null) cursor.close();
        }
        // With no media store row, an existing file gets a file Uri here; the library inserts it
        // into the media store instead.
        File file = new File(path);
        return file.exists() ? Uri.fromFile(file) : null;
    }
}
