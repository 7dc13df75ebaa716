package com.android.ys.utils;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;

/**
 * Gson parsing of the server's answers. A body that does not parse gives null.
 */
public class JSONUtil {
    private static final Gson GSON = new Gson();

    public static <T> T fromJson(String json, Class<T> cls) {
        try {
            return GSON.fromJson(json, cls);
        } catch (Exception e) {
            Log.e("JSONUtil", "fromJson " + cls.getSimpleName() + ": " + e);
            return null;
        }
    }

    /** Same, and tells the user when the answer cannot be read. */
    public static <T> T fromJson(String json, Class<T> cls, Context context) {
        T t = fromJson(json, cls);
        if (t == null) Toast.makeText(context.getApplicationContext(), "数据解析失败", Toast.LENGTH_SHORT).show();
        return t;
    }
}
