package com.cyvirel.base_module.base_utils;

import android.util.Log;

/**
 * Writes messages to the system log under one tag.
 */
public class LogUtils {
    private static final String TAG = "base_module";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void v(String msg) {
        Log.v(TAG, msg);
    }
}
