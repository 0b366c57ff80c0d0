// Stand-in for donkingliang ImageSelector: a small working replacement written from this project's callers.
// The builder starts ImageSelectorActivity, which lets the user pick images with the system picker
// (and, with useCamera, take a photo), copies them into the app's cache and returns their paths as
// an ArrayList<String> under SELECT_RESULT.
package com.donkingliang.imageselector.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.donkingliang.imageselector.ImageSelectorActivity;

import java.io.File;

public class ImageSelector {
    /** Result extra: ArrayList<String> of the picked images' file paths. */
    public static final String SELECT_RESULT = "select_result";

    /** When this class was loaded; copies older than this come from earlier runs of the app. */
    private static final long RUN_START = System.currentTimeMillis();

    public static Builder builder() {
        return new Builder();
    }

    /** Makes the copy folder ready ahead of the first pick, and drops copies from earlier runs. */
    public static void preload(Context context) {
        // Only copies from earlier runs are deleted, on a background thread, and no image list is
        // loaded; the library's preload reads the device's images from the media store ahead of
        // the first pick.
        final Context app = context.getApplicationContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                clearCache(app);
            }
        }).start();
    }

    /**
     * Deletes the image copies left from earlier runs. Copies handed out in this run are kept,
     * since callers still read and upload them after this call.
     */
    public static void clearCache(Context context) {
        File[] files = ImageSelectorActivity.copyDir(context).listFiles();
        if (files == null) return;
        for (File f : files) {
            if (f.lastModified() < RUN_START) f.delete();
        }
    }

    public static class Builder {
        private boolean mUseCamera;
        private boolean mSingle;
        private boolean mCanPreview;
        private int mMaxSelectCount;

        /** Also offers taking a new photo with the camera. */
        public Builder useCamera(boolean useCamera) {
            mUseCamera = useCamera;
            return this;
        }

        /** Only one image may be picked. */
        public Builder setSingle(boolean isSingle) {
            mSingle = isSingle;
            return this;
        }

        /** Kept for the caller; the system picker offers its own preview. */
        public Builder canPreview(boolean canPreview) {
            mCanPreview = canPreview;
            return this;
        }

        /** At most this many images are returned (0 or less: no limit). */
        public Builder setMaxSelectCount(int maxSelectCount) {
            mMaxSelectCount = maxSelectCount;
            return this;
        }

        private Intent intent(Context context) {
            return new Intent(context, ImageSelectorActivity.class)
                    .putExtra(ImageSelectorActivity.EXTRA_CAMERA, mUseCamera)
                    .putExtra(ImageSelectorActivity.EXTRA_SINGLE, mSingle)
                    .putExtra(ImageSelectorActivity.EXTRA_PREVIEW, mCanPreview)
                    .putExtra(ImageSelectorActivity.EXTRA_MAX, mMaxSelectCount);
        }

        public void start(Activity activity, int requestCode) {
            activity.startActivityForResult(intent(activity), requestCode);
        }

        public void start(Fragment fragment, int requestCode) {
            fragment.startActivityForResult(intent(fragment.requireContext()), requestCode);
        }
    }
}
