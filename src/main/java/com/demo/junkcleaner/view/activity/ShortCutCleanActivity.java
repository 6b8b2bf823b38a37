/*
 * Runs a short boost screen: one image spins while the system is asked to kill other apps'
 * background processes, then a completion toast is shown and the screen closes itself a second
 * after the spin ends. The activity is its own animation listener, so onAnimationStart and
 * onAnimationEnd do the work, while onCreate only sets up the window and starts the spin. The
 * close timer is kept in a field so onDestroy can dispose it.
 */
package com.demo.junkcleaner.view.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import com.cyvirel.base_module.base_utils.LogUtils;
import com.cyvirel.base_module.base_utils.ToastUtils;
import com.mdhlkj.antivirus.four.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class ShortCutCleanActivity extends AppCompatActivity implements Animation.AnimationListener {

    private ImageView mCleanIm;
    private RotateAnimation mRotateAnimation;
    private Disposable mTimer;

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 4.4 到 5.0 之间使用半透明状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            // The attributes are read, changed and written back because a flag change on the copy
            // only takes effect through setAttributes.
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            layoutParams.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            getWindow().setAttributes(layoutParams);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { // 版本是5.0及以上，则透明状态栏和导航栏
            // These layout flags let content draw behind the status and navigation bars, and the
            // two transparent colors below let that content show through.
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setNavigationBarColor(Color.TRANSPARENT);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            if (getSupportActionBar() != null) { // 隐藏标题栏
                getSupportActionBar().hide();
            }
        }
        // Portrait is requested only below API 26; from Android 8.0 on, this code requests no
        // orientation.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_short_cut_clean);

        mCleanIm = (ImageView) findViewById(R.id.clean_im);
        // Rotates from 0 to 5400 degrees (15 × 360) about the image's center; over 5000 ms with a
        // linear interpolator that is a steady 3 turns per second.
        mRotateAnimation = new RotateAnimation(0, 15 * 360,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        mRotateAnimation.setDuration(5 * 1000);
        mRotateAnimation.setInterpolator(new LinearInterpolator());
        mCleanIm.startAnimation(mRotateAnimation);
        // startAnimation only schedules the animation for the view's next draw, so the listener
        // registered here still receives onAnimationStart.
        mRotateAnimation.setAnimationListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ToastUtils.cancelToast();
        // A timer still waiting would close a screen that is already gone.
        if (mTimer != null) {
            mTimer.dispose();
        }
    }

    @Override
    public void onAnimationStart( Animation animation) {
        // Walks every process the system reports, logs each one, and kills the packages of
        // processes whose importance is foreground or lower; a null list means nothing is killed.
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> rapisList = am.getRunningAppProcesses();
        if (rapisList == null) return;
        for (ActivityManager.RunningAppProcessInfo info:rapisList) {
            LogUtils.e("processName: " + info.processName + ", importance: " + info.importance);
            // Lower importance values mean more important processes; entries more important than
            // foreground are left alone.
            if (info.importance < ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                continue;
            }
            // A process can list several packages; each one except the hard-coded package name is
            // passed to killBackgroundProcesses.
            for (String pkg:info.pkgList) {
                if (TextUtils.equals(pkg, "com.mdhlkj.lovemaker")) {
                    continue;
                }
                am.killBackgroundProcesses(pkg);
            }
        }
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        ToastUtils.showToast(ShortCutCleanActivity.this, getResources().getString(R.string.boost_completed));
        // Observable.timer emits once after 1000 ms on RxJava's computation scheduler, so
        // observeOn moves the callback to the main thread, where finish and the transition
        // override must run.
        mTimer = Observable.timer(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        ShortCutCleanActivity.this.finish();
                        // Called right after finish so the closing uses the base module's
                        // scale-and-alpha animations in place of the default exit transition.
                        ShortCutCleanActivity.this.overridePendingTransition(com.cyvirel.base_module.R.anim.scale_alpha_in, com.cyvirel.base_module.R.anim.scale_alpha_out);
                    }
                });
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
