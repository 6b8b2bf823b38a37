package com.hjq.toast;

import android.app.Application;
import android.widget.Toast;

/**
 * Stand-in for the hjq Toast library (com.hjq.toast), which no registry here serves:
 * only the members the app calls, shown as a plain android.widget.Toast.
 */
public final class ToastUtils {

    private static Application application;

    private ToastUtils() {
    }

    /** Must run once (from the Application) before {@link #show(CharSequence)}. */
    public static void init(Application app) {
        application = app;
    }

    public static void show(CharSequence text) {
        Toast.makeText(application, text, Toast.LENGTH_SHORT).show();
    }
}
