/*
 * Centre-crops a bitmap and then rounds its corners. radius is the only parameter, so it goes into
 * the cache key, equals and hashCode. Two instances with the same dp on the same screen share
 * cached results, while different radii are kept apart.
 */
package com.evtevik.feichangyunke.glide;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide 圆角：先居中裁剪填满目标大小，再切 radius（dp）的圆角
 */
public class GlideRoundTransform extends BitmapTransformation {

    private static final String ID = "com.evtevik.feichangyunke.glide.GlideRoundTransform";
    private static final byte[] ID_BYTES = ID.getBytes(StandardCharsets.UTF_8);

    /** 圆角半径，px */
    private final int radius;

    public GlideRoundTransform(Context context, int dp) {
        // Converts dp to px with rounding: 5 dp at density 2.75 is 13.75, and adding 0.5 before
        // the cast gives 14.
        this.radius = (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Cropping first makes the bitmap exactly the target size, so the corners are cut on its
        // visible edges.
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return TransformationUtils.roundedCorners(pool, cropped, radius);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // The radius is written as 4 big-endian bytes after the ID, so 14 px and 22 px give
        // different disk keys.
        messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array());
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + radius;
    }
}
