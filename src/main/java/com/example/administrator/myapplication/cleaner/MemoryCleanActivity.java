/*
 * Runs the memory-clean screen from free and total memory passed in the intent. The cleanMemory
 * view drives the clean and calls back through OnCleanListener. onStepOneStart kills background
 * processes, measures free memory and posts a MemCleanEvent. onAllEnd animates in a result
 * fragment with the freed amount and records the time. The freed amount relies on onStepOneStart
 * setting mAvailAfterClean first; otherwise it stays 0 and the result shows 0.
 */
package com.example.administrator.myapplication.cleaner;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

import com.cyvirel.base_module.base_class.BaseActivity;
import com.cyvirel.base_module.base_utils.LogUtils;
import com.cyvirel.base_module.base_utils.ScreenUtils;
import com.cyvirel.base_module.base_utils.SharePreferenceUtils;
import com.demo.junkcleaner.AppConstants;
import com.demo.junkcleaner.util.AppUtil;
import com.demo.junkcleaner.util.StorageUtil;
import com.ittianyu.mobileguard.R;
import com.ittianyu.mobileguard.databinding.ActivityMemoryCleanBinding;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MemoryCleanActivity extends BaseActivity<ActivityMemoryCleanBinding>
        implements MemoryCleanView.OnCleanListener {
    /**
     * Start colour of the clean view, chosen in initActivity by the free-memory fraction.
     */
    private static final int COLOR_LIGHT = Color.parseColor("#FFFFA31C");
    private static final int COLOR_HEAVY = Color.parseColor("#FFFF6754");
    private long mTotalMem;
    private long mAvailBeforeClean;
    private long mAvailAfterClean;
    /**
     * Built in initActivity and started together by showCleanResult. Sharing an interpolator, each
     * set moves and fades its view at once.
     */
    private AnimationSet mTopOut = new AnimationSet(true);
    private AnimationSet mBottomIn = new AnimationSet(true);

    @Override
    protected boolean enableEventBus() {
        return false;
    }

    @Override
    protected boolean enableTransparentStatus() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_memory_clean_;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        // Extras put by startCleanUp. A missing total reads as 0 and is replaced by the device
        // total.
        mAvailBeforeClean = getIntent().getLongExtra("avail", 0);
        mTotalMem = getIntent().getLongExtra("total", 0);
        if (mTotalMem == 0) {
            mTotalMem = AppUtil.getTotalMemory(this);
        }

        // E.g. 3000 free of 4000 total gives 0.75, which is above 0.6, so the clean starts in
        // COLOR_HEAVY.
        float fraction = mAvailBeforeClean * 1.0F / mTotalMem;

        setSupportActionBar(mViewBinding.topBar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // A clean runs only if more than 60,000 ms have passed since LAST_BOOST. Otherwise the
        // result fragment is shown at once with size 0 and no clean.
        if (System.currentTimeMillis() - SharePreferenceUtils.getLong(this, AppConstants.LAST_BOOST) > 60 * 1000) {
            mViewBinding.cleanMemory.setStartColor(fraction > 0.6f ? COLOR_HEAVY : COLOR_LIGHT);
            mViewBinding.cleanMemory.connect();
        } else {
            mViewBinding.memClean.setVisibility(View.GONE);
            mViewBinding.memContainer.setVisibility(View.VISIBLE);
            getSupportFragmentManager().beginTransaction().add(R.id.mem_container, ResultFragment.newMemInstance(0, false)).commit();
        }

        // Moving by minus the screen height takes the clean view fully off the top while it fades.
        TranslateAnimation scanTranslate = new TranslateAnimation(0.0F, 0.0F, 0.0F, -ScreenUtils.getScreenHeight(this));
        AlphaAnimation scanAlpha = new AlphaAnimation(1.0F, 0.0F);
        mTopOut.addAnimation(scanTranslate);
        mTopOut.addAnimation(scanAlpha);
        mTopOut.setDuration(2000);

        // Starts one screen height below and slides into place while fading in.
        TranslateAnimation inTranslate = new TranslateAnimation(0.0F, 0.0F, ScreenUtils.getScreenHeight(this), 0.0F);
        AlphaAnimation inAlpha = new AlphaAnimation(0.0F, 1.0F);
        mBottomIn.addAnimation(inTranslate);
        mBottomIn.addAnimation(inAlpha);
        mBottomIn.setDuration(2000);

        mTopOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The container is shown as the clean view starts leaving, so the sliding result
                // is drawn.
                mViewBinding.memContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        mBottomIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The clean view is removed once the 2000 ms slide-in ends.
                mViewBinding.memClean.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }

    @Override
    protected void setListener() {
        mViewBinding.cleanMemory.setOnCleanListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for every item, consuming all selections; only Up closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Counterpart of connect() in initActivity.
        mViewBinding.cleanMemory.disConnect();
    }

    /**
     * Puts the extras that initActivity reads back under the same keys.
     */
    public static void startCleanUp(Context context, long availMem, long totalMem) {
        Intent intent = new Intent(context, MemoryCleanActivity.class);
        intent.putExtra("avail", availMem);
        intent.putExtra("total", totalMem);
        context.startActivity(intent);
    }

    // 1. 预扫描 杀死后台进程
    @Override
    public void onStepOneStart() {
        ActivityManager activityManager =
                (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> infoList = activityManager.getRunningAppProcesses();

        // getRunningAppProcesses() can return null, which skips the kills.
        if (infoList != null) {
            for (ActivityManager.RunningAppProcessInfo info : infoList) {
                LogUtils.e("processName: " + info.processName + ", importance: " + info.importance);
                // Larger importance values mean less important processes, so this takes foreground
                // processes and every less important one.
                if (info.importance >= ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    String[] pkgList = info.pkgList;
                    for (String pkg : pkgList) {
                        if (!TextUtils.equals(pkg, AppConstants.SELF_PACK_NAME)) {
                            activityManager.killBackgroundProcesses(pkg);
                        }
                    }
                }
            }
        }
        // Measured right after the kills; the freed amount is this less mAvailBeforeClean from the
        // intent.
        mAvailAfterClean = AppUtil.getAvailMemory(this);
        LogUtils.e("Total: " + StorageUtil.convertStorage(mTotalMem));
        LogUtils.e("Before Kill Avail Mem is " + mAvailBeforeClean + ", After Kill Avail Mem is " + mAvailAfterClean +
                ", cleanedMem: " + (mAvailAfterClean - mAvailBeforeClean));
        EventBus.getDefault().post(new MemCleanEvent(mAvailAfterClean, mTotalMem));
    }

    @Override
    public void onAllEnd(long animTime) {
        // The result view fades in over 500 ms.
        mViewBinding.cleanResult.setVisibility(View.VISIBLE);
        AlphaAnimation aa = new AlphaAnimation(0.0F, 1.0F);
        aa.setDuration(500);
        mViewBinding.cleanResult.startAnimation(aa);
        // The reported size is the memory freed by the clean: free memory after the kills less
        // free memory before, 0 when less is free.
        showCleanResult(Math.max(0, mAvailAfterClean - mAvailBeforeClean));
        // Saving now starts the one-minute window checked in initActivity.
        SharePreferenceUtils.saveLong(this, AppConstants.LAST_BOOST, System.currentTimeMillis());
    }

    private void showCleanResult(final long memSize) {
        // Both sets last 2000 ms and start together, so the result rises as the clean view leaves.
        mViewBinding.memClean.startAnimation(mTopOut);
        mViewBinding.memContainer.startAnimation(mBottomIn);

        // Allowing state loss keeps the add from throwing if this runs after the activity's state
        // is saved.
        getSupportFragmentManager().beginTransaction().add(R.id.mem_container, ResultFragment.newMemInstance(memSize, true)).commitAllowingStateLoss();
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
