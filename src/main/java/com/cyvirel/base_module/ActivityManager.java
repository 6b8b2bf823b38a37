package com.cyvirel.base_module;

import android.app.Activity;

/**
 * Closes activities on request.
 */
public class ActivityManager {
    /** Finishes the activity unless it is already finishing. */
    public static void removeActivity(Activity activity) {
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }
}
