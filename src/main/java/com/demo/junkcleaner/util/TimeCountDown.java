/*
 * A CountDownTimer that posts, through the default EventBus, a CodeEvent carrying its tag and the
 * whole seconds left on each tick, and zero on finish.
 */
package com.demo.junkcleaner.util;

import android.os.CountDownTimer;

import com.demo.junkcleaner.event.CodeEvent;
import com.cyvirel.base_module.base_utils.LogUtils;

import org.greenrobot.eventbus.EventBus;

public class TimeCountDown extends CountDownTimer {

    /**
     * True before the first tick and again after onFinish, false while ticks arrive.
     */
    boolean isFinish = true;

    String tag;

    public TimeCountDown(long millisInFuture, long countDownInterval, String tag) {
        super(millisInFuture, countDownInterval);
        this.tag = tag;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 2999 ms left posts 2.
        long seconds = millisUntilFinished / 1000;
        LogUtils.d("倒计时开始" + seconds);
        EventBus.getDefault().post(new CodeEvent(tag, seconds));
        isFinish = false;
    }

    @Override
    public void onFinish() {
        LogUtils.d("倒计时结束");
        EventBus.getDefault().post(new CodeEvent(tag, 0L));
        isFinish = true;
    }

    public boolean isFinish() {
        return isFinish;
    }
}
