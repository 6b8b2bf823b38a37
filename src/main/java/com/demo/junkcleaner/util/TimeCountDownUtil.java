/*
 * Keeps one TimeCountDown per tag in a static map that init must create before setTimers or
 * getTimers is called; calling init again drops every stored timer.
 */
package com.demo.junkcleaner.util;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class TimeCountDownUtil {

    private static TimeCountDownUtil instance;

    private static Map<String, TimeCountDown> timers;

    public static TimeCountDownUtil getInstance() {
        if (null ==  instance) {
            instance = new TimeCountDownUtil();
        }
        return instance;
    }

    public static void init(Context context) {
        timers = new HashMap<>();
    }

    public void setTimers(long millisInFuture, long countDownInterval, String tag) {
        // An existing tag keeps its timer despite new durations; nothing is started here, and
        // getTimers returns null for unknown tags.
        if (null ==timers.get(tag)) {
            timers.put(tag, new TimeCountDown(millisInFuture, countDownInterval, tag));
        }
    }

    public TimeCountDown getTimers(String tag) {
        return timers.get(tag);
    }

}
