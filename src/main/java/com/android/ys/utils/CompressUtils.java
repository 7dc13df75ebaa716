/*
 * Decodes an image at a power-of-two sample size so its long side comes down to about the limit,
 * re-encodes it as JPEG into the cache directory and returns that file. A failed decode or write
 * returns the input file instead. One shared instance holds the application context.
 */
package com.android.ys.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Shrinks a picture before upload: at most 1280 px on the long side, JPEG quality 80, written to
 * the cache dir. A file that is not a picture is handed back as it is.
 */
public class CompressUtils {
    private static final int MAX_SIDE = 1280;
    private static CompressUtils instance;
    private final Context context;

    private CompressUtils(Context context) {
        // Keeps the application context so the shared instance never holds an Activity.
        this.context = context.getApplicationContext();
    }

    public static synchronized CompressUtils getDefault(Context context) {
        if (instance == null) instance = new CompressUtils(context);
        return instance;
    }

    public File compressToFile(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) sample *= 2;
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
        if (bitmap == null) return file;
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        // The same base name always maps to the same cache file, which is overwritten.
        File out = new File(context.getCacheDir(), "compress_" + (dot > 0 ? name.substring(0, dot) : name) + ".jpg");
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, os);
        } catch (IOException e) {
            return file;
        } finally {
            bitmap.recycle();
        }
        return out;
    }
}
