package com.android.ys.utils;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;

public class FileUtil {
    /** The app's own file for a picture taken by the camera screen. */
    public static File getSaveFile(Context context, String name) {
        return new File(context.getFilesDir(), name);
    }

    public static File getFileByPath(String path) {
        return TextUtils.isEmpty(path) ? null : new File(path);
    }

    public static String getFileName(File file, Context context) {
        return file.getName();
    }
}
