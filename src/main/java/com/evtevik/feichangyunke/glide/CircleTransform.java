/*
 * Cuts a bitmap to a circle through Glide's circleCrop. equals, hashCode and the disk-cache key
 * all come from the fixed ID, so every instance counts as the same transformation and Glide can
 * reuse cached results across instances.
 */
package com.evtevik.feichangyunke.glide;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide 圆形裁剪：取图片中间最大的圆（头像用）
 */
public class CircleTransform extends BitmapTransformation {

    private static final String ID = "com.evtevik.feichangyunke.glide.CircleTransform";
    private static final byte[] ID_BYTES = ID.getBytes(StandardCharsets.UTF_8);

    public CircleTransform(Context context) {
        // 圆形裁剪与屏幕密度无关，用不到 context；参数与调用处保持一致
        super();
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // circleCrop leaves the area outside the circle transparent. The output size comes from
        // Glide's target.
        return TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Only the ID is hashed because the transformation has no parameters. Changing the ID
        // string changes every key, so circles cached under the old key are no longer found.
        messageDigest.update(ID_BYTES);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CircleTransform;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }
}
