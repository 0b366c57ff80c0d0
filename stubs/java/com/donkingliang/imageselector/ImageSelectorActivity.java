// Stand-in for donkingliang ImageSelector: a small working replacement written from this project's callers.
// A transparent activity started by ImageSelector.Builder.start: it opens the system image picker
// (ACTION_GET_CONTENT, multiple unless single; with the camera offered beside it when asked), copies
// each picked image into the app cache and returns the copies' paths under ImageSelector.SELECT_RESULT.
// The manifest declares it, e.g. with android:theme="@android:style/Theme.Translucent.NoTitleBar".
package com.donkingliang.imageselector;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import com.donkingliang.imageselector.utils.ImageSelector;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class ImageSelectorActivity extends Activity {
    public static final String EXTRA_CAMERA = "use_camera";
    public static final String EXTRA_SINGLE = "is_single";
    /**
     * This is never read here; in the library it turns on previewing images from its grid.
     */
    public static final String EXTRA_PREVIEW = "can_preview";
    public static final String EXTRA_MAX = "max_select_count";
    private static final int REQUEST_PICK = 1;
    private static final String STATE_CAMERA_URI = "camera_uri";

    /** Where picked images are copied to. */
    public static File copyDir(Context context) {
        return new File(context.getCacheDir(), "image_selector");
    }

    private Uri mCameraUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(android.R.style.Theme_Translucent_NoTitleBar);
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            mCameraUri = savedInstanceState.getParcelable(STATE_CAMERA_URI);
            return;
        }
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        if (!getIntent().getBooleanExtra(EXTRA_SINGLE, false)) pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        Intent start = pick;
        if (getIntent().getBooleanExtra(EXTRA_CAMERA, false)) {
            try {
                // The camera writes the shot into a new media store entry.
                mCameraUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
            } catch (RuntimeException e) {
                mCameraUri = null;
            }
            Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (mCameraUri != null && camera.resolveActivity(getPackageManager()) != null) {
                camera.putExtra(MediaStore.EXTRA_OUTPUT, mCameraUri)
                        .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                start = Intent.createChooser(pick, "选择图片");
                start.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{camera});
            } else {
                dropCameraEntry();
            }
        }
        try {
            startActivityForResult(start, REQUEST_PICK);
        } catch (RuntimeException e) {
            dropCameraEntry();
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(STATE_CAMERA_URI, mCameraUri);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK) return;
        final List<Uri> picked = new ArrayList<>();
        if (resultCode == RESULT_OK) {
            ClipData clip = data == null ? null : data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    if (clip.getItemAt(i).getUri() != null) picked.add(clip.getItemAt(i).getUri());
                }
            } else if (data != null && data.getData() != null) {
                picked.add(data.getData());
            } else if (mCameraUri != null) {
                picked.add(mCameraUri);
                mCameraUri = null;
            }
        }
        dropCameraEntry(); // still set only when the shot was not used
        int max = getIntent().getIntExtra(EXTRA_MAX, 0);
        if (getIntent().getBooleanExtra(EXTRA_SINGLE, false)) max = 1;
        while (max > 0 && picked.size() > max) picked.remove(picked.size() - 1);
        if (picked.isEmpty()) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        // Copying can take a moment for large photos, so it runs off the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final ArrayList<String> paths = new ArrayList<>();
                for (int i = 0; i < picked.size(); i++) {
                    String path = copy(picked.get(i), i);
                    if (path != null) paths.add(path);
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (paths.isEmpty()) {
                            setResult(RESULT_CANCELED);
                        } else {
                            setResult(RESULT_OK, new Intent().putStringArrayListExtra(ImageSelector.SELECT_RESULT, paths));
                        }
                        finish();
                    }
                });
            }
        }).start();
    }

    /** Copies the image behind this Uri into the cache folder; returns the copy's path or null. */
    private String copy(Uri uri, int index) {
        String ext = null;
        try {
            ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(getContentResolver().getType(uri));
        } catch (RuntimeException e) {
            // The provider gives no type: keep the default extension.
        }
        File dir = copyDir(this);
        dir.mkdirs();
        File out = new File(dir, "IMG_" + System.currentTimeMillis() + "_" + index + "." + (ext == null ? "jpg" : ext));
        InputStream in = null;
        OutputStream os = null;
        try {
            in = getContentResolver().openInputStream(uri);
            if (in == null) return null;
            os = new FileOutputStream(out);
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) os.write(buf, 0, n);
            if (out.length() > 0) return out.getAbsolutePath();
            out.delete();
            return null;
        } catch (Exception e) {
            out.delete();
            return null;
        } finally {
            try {
                if (in != null) in.close();
                if (os != null) os.close();
            } catch (Exception ignored) {
            }
        }
    }

    /** Removes the media store entry made for a camera shot that was not taken. */
    private void dropCameraEntry() {
        if (mCameraUri == null) return;
        try {
            getContentResolver().delete(mCameraUri, null, null);
        } catch (RuntimeException ignored) {
        }
        mCameraUri = null;
    }
}
