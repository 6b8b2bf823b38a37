/*
 * Keeps one TimeCountDown per tag in a static map behind a lazily created singleton. init must run
 * first to create the map. setTimers only creates a timer for a new tag and does not start it;
 * getTimers returns that timer, or null for an unknown tag.
 */
package com.example.administrator.myapplication.cleaner;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * 存储倒计时对象集合
 */

public class TimeCountDownUtil {

    private static TimeCountDownUtil instance;

    private static Map<String,TimeCountDown> timers;

    public static TimeCountDownUtil getInstance() {
        if (instance == null) {
            instance = new TimeCountDownUtil();
        }
        return instance;
    }


    public static void init(Context context) {
        timers = new HashMap<>();
    }


    /**
     * An existing tag keeps its old timer, so new durations passed for that tag are ignored.
     */
    public void setTimers(long millisInFuture, long countDownInterval,String tag) {
        //判断是否存在已有的,有的话不会重复添加
        TimeCountDown timeCountDown = timers.get(tag);
        if(timeCountDown==null){
            timers.put(tag, new TimeCountDown(millisInFuture, countDownInterval,tag));
        }
    }

    public TimeCountDown getTimers(String tag) {
        return timers.get(tag);
    }


}
