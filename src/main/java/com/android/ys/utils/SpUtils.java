/*
 * Stores strings, booleans and ints in one SharedPreferences file named "yqgl" behind a
 * process-wide singleton, with public key constants for callers. getInstance must run before any
 * other method, since it is the only place the preferences field is assigned; the static remove
 * and clean depend on that too. Writes use apply, so they are queued to disk without blocking.
 */
package com.android.ys.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SpUtils {

    private static SpUtils spUtils = new SpUtils();
    private static SharedPreferences mSp;

    public static String IS_LOGIN = "is_login";
    public static String TOKEN = "TOKEN1";
    public static String PHONE = "PHONE";
    public static String registrationID="registrationID";
    public static String IS_LOGIN_FIRST ="IS_LOGIN_FIRST";
    public static String TASK_STATUS="TASK_STATUS";
    public static String IS_AGREE_XIEYI="IS_AGREE_XIEYI";
    public static String USER_ID="USER_ID";


    public static SpUtils getInstance(Context context) {
        if (mSp == null) {
            mSp = context.getSharedPreferences("yqgl", Context.MODE_PRIVATE);
        }
        return spUtils;
    }


    /**
     * Only String, Boolean and Integer values are written; any other value, such as a Long or
     * null, is ignored without error.
     */
    public void save(String key, Object object) {
        if (object instanceof String) {
            mSp.edit().putString(key, (String) object).apply();
        } else if (object instanceof Boolean) {
            mSp.edit().putBoolean(key, (Boolean) object).apply();
        } else if (object instanceof Integer) {
            mSp.edit().putInt(key, (Integer) object).apply();
        }
    }


    public String getString(String key, String object) {
        return mSp.getString(key, object);
    }

    public Boolean getBoolean(String key, boolean object) {
        return mSp.getBoolean(key, object);
    }

    public Integer getInt(String key, int object) {
        return mSp.getInt(key, object);
    }

    /**
     * The default's runtime type picks the accessor; a null default is read as a string, and a
     * default of any other type returns null without reading.
     */
    public <T> T get(String key, T object) {
        T result = null;
        if (object == null || object instanceof String) {
            return (T) mSp.getString(key, (String) object);
        } else if (object instanceof Boolean) {
            return (T) (Boolean) mSp.getBoolean(key, (Boolean) object);
        } else if (object instanceof Integer) {
            return (T) (Integer) mSp.getInt(key, (Integer) object);
        }
        return result;
    }

    public static void remove(String key) {
        mSp.edit().remove(key).apply();
    }

    public static void clean() {
        SharedPreferences.Editor edit = mSp.edit();
        edit.clear();
        edit.apply();
    }


}
