/*
 * Stand-in for Luban (top.zibin.luban), which no reachable registry serves.
 * A small replacement written from the app's callers (CommodityAddActivity, MineInfoActivity,
 * MineInfoLookActivity): Luban.with(context).load(file).ignoreBy(kb).setCompressListener(l).launch().
 */
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/*** 图片压缩：后台线程解码、缩放、按 JPEG 质量压到 ignoreBy(KB) 以内，结果在主线程回调 */
public class Luban {

    // 长边最大像素
    private static final int MAX_SIDE = 1920;

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private File file;
        private int ignoreBy = 100;
        private OnCompressListener listener;

        Builder(Context context) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public Builder load(File file) {
            this.file = file;
            return this;
        }

        public Builder load(String path) {
            this.file = path == null ? null : new File(path);
            return this;
        }

        /*** 不超过该大小（KB）的图片不压缩 */
        public Builder ignoreBy(int size) {
            this.ignoreBy = size;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            this.listener = listener;
            return this;
        }

        public void launch() {
            final Handler handler = new Handler(Looper.getMainLooper());
            final File source = file;
            final long limit = ignoreBy * 1024L;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onStart();
                    }
                }
            });
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        final File result = compress(source, limit);
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (listener != null) {
                                    listener.onSuccess(result);
                                }
                            }
                        });
                    } catch (final Throwable e) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (listener != null) {
                                    listener.onError(e);
                                }
                            }
                        });
                    }
                }
            }, "Luban").start();
        }

        private File compress(File source, long limit) throws IOException {
            if (source == null || !source.isFile()) {
                throw new FileNotFoundException("image not found: " + source);
            }
            if (source.length() <= limit) {
                return source;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(source.getAbsolutePath(), options);
            int sample = 1;
            while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
                sample *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
            Bitmap bitmap = BitmapFactory.decodeFile(source.getAbsolutePath(), options);
            if (bitmap == null) {
                throw new IOException("cannot decode image: " + source);
            }
            bitmap = rotate(bitmap, source);

            //先降质量，仍超出则缩小一半再试
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            int quality = 90;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            // This loop differs from Luban. Luban picks a sample size and encodes once at a fixed
            // JPEG quality of 60, and there ignoreBy only decides which images skip compression.
            // This stub starts at quality 90 and lowers it by 10 until it reaches 30. After that
            // it halves the bitmap and encodes again, until the output fits under ignoreBy KB or
            // either side is 100 pixels or less.
            while (out.size() > limit) {
                if (quality > 30) {
                    quality -= 10;
                } else if (bitmap.getWidth() > 100 && bitmap.getHeight() > 100) {
                    Bitmap smaller = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() / 2, bitmap.getHeight() / 2, true);
                    if (smaller != bitmap) {
                        bitmap.recycle();
                    }
                    bitmap = smaller;
                } else {
                    break;
                }
                out.reset();
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            }
            bitmap.recycle();

            File dir = new File(context.getCacheDir(), "luban_disk_cache");
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            File target = new File(dir, System.currentTimeMillis() + "_" + (int) (Math.random() * 1000) + ".jpg");
            FileOutputStream fos = new FileOutputStream(target);
            try {
                out.writeTo(fos);
            } finally {
                fos.close();
            }
            return target;
        }

        //按 EXIF 方向旋转，读不到则原样返回
        private Bitmap rotate(Bitmap bitmap, File source) {
            int degree;
            try {
                int orientation = new ExifInterface(source.getAbsolutePath())
                        .getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                degree = orientation == ExifInterface.ORIENTATION_ROTATE_90 ? 90
                        : orientation == ExifInterface.ORIENTATION_ROTATE_180 ? 180
                        : orientation == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0;
            } catch (Exception e) {
                degree = 0;
            }
            if (degree == 0) {
                return bitmap;
            }
            Matrix matrix = new Matrix();
            matrix.postRotate(degree);
            Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            if (rotated != bitmap) {
                bitmap.recycle();
            }
            return rotated;
        }
    }
}
