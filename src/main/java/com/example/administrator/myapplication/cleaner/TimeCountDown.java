/*
 * Wraps CountDownTimer so that each tick and the finish are posted on the EventBus as a CodeEvent
 * carrying the timer's tag, which lets subscribers tell timers apart. isFinish tracks whether the
 * countdown is running.
 */
package com.example.administrator.myapplication.cleaner;

import android.os.CountDownTimer;

import com.cyvirel.base_module.base_utils.LogUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 定时器
 */

public class TimeCountDown extends CountDownTimer {

    boolean isFinish=true;
    String tag;//区分是否是同一个定时器
    public TimeCountDown(long millisInFuture, long countDownInterval, String tag) {
       super(millisInFuture, countDownInterval);
        this.tag=tag;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Remaining time is sent in whole seconds by integer division, so 59999 ms posts 59;
        // onFinish posts 0.
        LogUtils.d("倒计时开始"+millisUntilFinished/1000);
        EventBus.getDefault().post(new CodeEvent(tag,millisUntilFinished/1000));
        isFinish=false;
    }

    @Override
    public void onFinish() {
        LogUtils.d("倒计时结束");
        EventBus.getDefault().post(new CodeEvent(tag,0L));
        isFinish = true;
    }

    public boolean isFinish(){
        return isFinish;
    }

}
