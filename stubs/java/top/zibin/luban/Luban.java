// Stand-in for Luban (top.zibin.luban): a small working replacement written from this project's
// callers. Compresses images on a background thread: decodes with a power-of-two inSampleSize so
// the long side is at most MAX_SIDE, applies the EXIF rotation and writes a JPEG into the app's
// cache dir. Files of ignoreBy KB or less, and files the filter rejects, are passed back
// unchanged. Listener calls run on the main thread.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class Luban {
    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 60;

    private Luban() {
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private final List<File> files = new ArrayList<>();
        private int ignoreKb = 100;
        private CompressionPredicate predicate;
        private OnCompressListener listener;

        Builder(Context context) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public Builder load(File file) {
            files.add(file);
            return this;
        }

        public Builder ignoreBy(int kb) {
            ignoreKb = kb;
            return this;
        }

        public Builder filter(CompressionPredicate predicate) {
            this.predicate = predicate;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            this.listener = listener;
            return this;
        }

        public void launch() {
            final Handler main = new Handler(Looper.getMainLooper());
            final List<File> todo = new ArrayList<>(files);
            final OnCompressListener l = listener;
            for (final File file : todo) {
                if (l != null) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            l.onStart();
                        }
                    });
                }
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Throwable error = null;
                        File result = null;
                        try {
                            result = compress(file);
                        } catch (Throwable t) {
                            error = t;
                        }
                        if (l == null) return;
                        final File r = result;
                        final Throwable err = error;
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                if (err == null) l.onSuccess(r);
                                else l.onError(err);
                            }
                        });
                    }
                }, "Luban").start();
            }
        }

        private File compress(File file) throws IOException {
            if (file.length() <= ignoreKb * 1024L
                    || (predicate != null && !predicate.apply(file.getAbsolutePath()))) {
                return file;
            }
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getAbsolutePath(), opts);
            if (opts.outWidth <= 0 || opts.outHeight <= 0) {
                throw new IOException("不是可解码的图片: " + file.getPath());
            }
            int sample = 1;
            while (Math.max(opts.outWidth, opts.outHeight) / sample > MAX_SIDE) sample *= 2;
            opts = new BitmapFactory.Options();
            opts.inSampleSize = sample;
            Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), opts);
            if (bitmap == null) throw new IOException("图片解码失败: " + file.getPath());
            int degrees = rotation(file);
            if (degrees != 0) {
                Matrix m = new Matrix();
                m.postRotate(degrees);
                Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
                if (rotated != bitmap) bitmap.recycle();
                bitmap = rotated;
            }
            File dir = new File(context.getCacheDir(), "luban_disk_cache");
            if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("无法创建缓存目录: " + dir);
            File out = new File(dir, System.nanoTime() + ".jpg");
            OutputStream os = new FileOutputStream(out);
            try {
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, os)) {
                    throw new IOException("JPEG 写入失败: " + out);
                }
            } finally {
                os.close();
                bitmap.recycle();
            }
            return out;
        }

        private static int rotation(File file) {
            try {
                switch (new ExifInterface(file.getAbsolutePath()).getAttributeInt(
                        ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        return 90;
                    case ExifInterface.ORIENTATION_ROTATE_180:
                        return 180;
                    case ExifInterface.ORIENTATION_ROTATE_270:
                        return 270;
                    default:
                        return 0;
                }
            } catch (IOException e) {
                return 0;
            }
        }
    }
}
