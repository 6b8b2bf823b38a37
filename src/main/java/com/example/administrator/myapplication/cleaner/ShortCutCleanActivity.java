/*
 * Runs the one-tap memory boost opened from the home-screen shortcut. onCreate sets up a
 * transparent full-screen window and starts a 5-second spin of the cloud image, and the animation
 * callbacks drive the work. onAnimationStart kills background processes of other packages.
 * onAnimationEnd shows a completed toast and finishes the activity one second later with a
 * scale-and-fade transition. The listener is attached right after startAnimation, but the rotation
 * begins on the view's next draw, so the start callback still fires.
 */
package com.example.administrator.myapplication.cleaner;

import android.app.ActivityManager;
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
import com.ittianyu.mobileguard.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 快捷方式清理内存的Activity
 */

public class ShortCutCleanActivity extends AppCompatActivity implements Animation.AnimationListener{

    //动画云朵image
    private ImageView mCleanIm;
    //旋转动画
    private RotateAnimation mRotateAnimation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // KitKat only gets the translucent status flag. From Lollipop the layout extends under the
        // status and navigation bars, both bars are made transparent, and the action bar is hidden
        // so the content fills the window.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {//设置状态栏透明
            WindowManager.LayoutParams winParams = getWindow().getAttributes();
            winParams.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            getWindow().setAttributes(winParams);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            getWindow().setNavigationBarColor(Color.TRANSPARENT);
            getWindow().setStatusBarColor(Color.TRANSPARENT);

            if (getSupportActionBar() != null) {
                getSupportActionBar().hide();
            }
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            //8.0 的时候去掉这句代码
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_short_cut_clean);
        mCleanIm = (ImageView) findViewById(R.id.clean_im);
        // Rotating 0 to 5400 degrees is 15 full turns around the image centre. Over 5000 ms with a
        // linear interpolator, that is a steady 3 turns per second.
        mRotateAnimation = new RotateAnimation(0,5400,Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
        mRotateAnimation.setDuration(5000);
        //匀速变化
        mRotateAnimation.setInterpolator(new LinearInterpolator());
        mCleanIm.startAnimation(mRotateAnimation);
        mRotateAnimation.setAnimationListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any pending toast, such as the completed message, when the activity is
        // destroyed.
        ToastUtils.cancelToast();
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // Runs once, when the rotation begins, and a null process list skips the loop. Every
        // process whose importance is IMPORTANCE_FOREGROUND (100) or a larger, less important
        // value has each of its packages passed to killBackgroundProcesses. The single package
        // name compared below is excluded.
        ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> infoList =am.getRunningAppProcesses();
        if(infoList!=null) {
            for (final ActivityManager.RunningAppProcessInfo info : infoList) {
                //查看正在运行的进程的包名
                LogUtils.e("processName: " + info.processName + ", importance: " + info.importance);
                //importance小于100的进程跳过
                if(info.importance >=ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND){
                    //进程中的包
                    String[] pkgList = info.pkgList;
                    for (String pkg : pkgList) {
                        if (!TextUtils.equals(pkg,"com.example.supercleaner.booster")){
                            // killBackgroundProcesses ends only processes the system treats as
                            // background, and it requires the KILL_BACKGROUND_PROCESSES
                            // permission.
                            am.killBackgroundProcesses(pkg);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The one-second delay is observed on the main thread, because finish and
        // overridePendingTransition must run there. overridePendingTransition comes right after
        // finish so that it applies to this exit.
        ToastUtils.showToast(this, getResources().getString(R.string.boost_completed));
        //结束当前Activity
        Observable.timer(1000,TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        finish();
                        overridePendingTransition(R.anim.scale_alpha_in,R.anim.scale_alpha_out);
                    }
                });
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        /** do nothing **/
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
