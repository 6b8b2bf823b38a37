package com.cyvirel.base_module.base_utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows one short toast at a time: a new message replaces the one on screen.
 */
public class ToastUtils {
    private static Toast sToast;

    public static void showToast(Context context, String msg) {
        cancelToast();
        sToast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        sToast.show();
    }

    public static void cancelToast() {
        if (sToast != null) {
            sToast.cancel();
            sToast = null;
        }
    }
}
