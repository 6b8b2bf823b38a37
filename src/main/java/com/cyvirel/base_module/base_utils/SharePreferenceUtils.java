/*
 * Wraps one private SharedPreferences file named config. Each call looks the file up again by
 * name, reads fall back to a default, and writes go through apply().
 */
package com.cyvirel.base_module.base_utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes values in the app's one preferences file.
 */
public class SharePreferenceUtils {
    private static final String FILE_NAME = "config";

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /** Returns 0 when the key was never saved. */
    public static long getLong(Context context, String key) {
        return getPreferences(context).getLong(key, 0L);
    }

    public static void saveLong(Context context, String key, long value) {
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // read straight after this call already sees the new value.
        getPreferences(context).edit().putLong(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return getPreferences(context).getBoolean(key, defValue);
    }

    public static void saveBoolean(Context context, String key, boolean value) {
        getPreferences(context).edit().putBoolean(key, value).apply();
    }
}
