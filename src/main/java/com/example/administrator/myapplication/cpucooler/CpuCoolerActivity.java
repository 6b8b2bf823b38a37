/*
 * Runs a CPU cooling animation: up to 30 stored app records become icon bitmaps, and once the
 * window attaches each icon is placed at a random off-screen point, then spun, shrunk and moved,
 * with starts staggered 200 ms apart. cleanCount tracks running icon animations, and when the last
 * one ends while canScanning holds, showResult toggles the cooler off, collapses the app bar and
 * starts the countdown registered under TAG. Full collapse with isShowResult set adds the result
 * fragment. A CodeEvent with this TAG and a non-zero time jumps straight to the collapsed state,
 * and one with time zero allows scanning again.
 */
package com.example.administrator.myapplication.cpucooler;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.cyvirel.base_module.base_class.BaseActivity;
import com.cyvirel.base_module.base_utils.ScreenUtils;
import com.demo.junkcleaner.entity.AppInfoEntity;
import com.demo.junkcleaner.entity.AppInfoEntityDao;
import com.demo.junkcleaner.event.AppInfoEvent;
import com.demo.junkcleaner.event.CodeEvent;
import com.demo.junkcleaner.util.DesignUtil;
import com.demo.junkcleaner.util.GreenDaoUtil;
import com.demo.junkcleaner.util.TimeCountDownUtil;
import com.example.administrator.myapplication.cleaner.ResultFragment;
import com.ittianyu.mobileguard.R;
import com.ittianyu.mobileguard.databinding.ActivityCpuCoolerBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CpuCoolerActivity extends BaseActivity<ActivityCpuCoolerBinding> {

    CollapsingToolbarLayout collapsingToolbar;
    public final static String TAG = CpuCoolerActivity.class.getSimpleName();
    /**
     * Toggled by clean(): true after clean starts the cooler, false after the next call stops it.
     */
    boolean isStart = false;
    /**
     * Icons to fly in, filled from the database in initActivity and extended by onAppInfoEvent. No
     * shown code clears it, so each clean() replays every icon gathered so far.
     */
    List<BitmapDrawable> bitmapDrawables;
    Handler handler;
    /**
     * Marks a result as due; the offset listener consumes it on full collapse to add the result
     * fragment.
     */
    private boolean isShowResult = false;
    /**
     * Gates showResult. It is cleared when the result fragment is added or when a CodeEvent with
     * non-zero time arrives, and set again by a CodeEvent with time zero.
     */
    private boolean canScanning = true;
    /**
     * Icon animations not yet ended: addIcon adds one per icon and each onAnimationEnd takes one
     * away.
     */
    private int cleanCount = 0;

    @Override
    protected boolean enableEventBus() {
        return true;
    }

    @Override
    protected boolean enableTransparentStatus() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cpu_cooler_;
    }



    @Override
    public boolean onSupportNavigateUp() {
        finish();

        return super.onSupportNavigateUp();
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        // Registers a 30 s countdown ticking every 1 s under TAG; showResult later fetches and
        // starts it by the same tag.
        TimeCountDownUtil.getInstance().setTimers(30 * 1000, 1000,TAG);
        mViewBinding.setVariable(1, this);
        setSupportActionBar(mViewBinding.toolBar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle("");
        }
        collapsingToolbar = mViewBinding.collapsingToolbar;

        collapsingToolbar.setTitle("");
        DesignUtil.forbidAppBarScroll(mViewBinding.appBar, true);
        mViewBinding.svCache.setNestedScrollingEnabled(false);
        mViewBinding.appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Full collapse: the absolute offset equals the total scroll range, e.g. an offset
                // of -600 against a range of 600.
                if (Math.abs(verticalOffset) == appBarLayout.getTotalScrollRange()) {
                    // Clearing isShowResult keeps repeated collapse callbacks from adding another
                    // fragment, and clearing canScanning keeps a late animation end from calling
                    // showResult again.
                    if (isShowResult) {
                        isShowResult = false;
                        canScanning = false;
                        refreshCleanResultItem();
                    }

                    //折叠状态
                    collapsingToolbar.setTitle("CPU 降温");
                    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                } else {
                    //展开状态
                    collapsingToolbar.setTitle("");


                    getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                }
            }
        });
          // Both must exist before setData below and before clean() runs from onAttachedToWindow.
          bitmapDrawables = new ArrayList<>();
           handler = new Handler();


        AppInfoEntityDao appInfoEntityDao = GreenDaoUtil.getInstance().getDaoSession().getAppInfoEntityDao();
        // At most the first 30 stored app records are used as icons.
        List<AppInfoEntity> list = appInfoEntityDao.queryBuilder().offset(0).limit(30).list();
        Log.e("list.size：",""+list.size());
          setData(list);
    }
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Starts the cooler and icon flight once attached; because clean() toggles, a second call
        // here would stop it instead.
        clean();
    }

    /**
     * Picks a number in [min, max) and pushes it past the screen center so the icon starts
     * off-screen. With width 1080 (center 540): 300 gives -840, 700 gives 1240. max must exceed
     * min, or nextInt throws IllegalArgumentException.
     */
    private int getOutsideScreenRandomInt(int max, int min, boolean isX) {
        Random random = new Random();
        int num = random.nextInt(max - min) + min;


        if (isX) {
            int center = ScreenUtils.getScreenWidth(this) / 2;

            if (num < center) {
                num = -(num + center);
            } else {
                num = num + center;
            }
        } else {
            int center = ScreenUtils.getScreenHeight(this) / 2;
            if (num < center) {
                num = -(num + center);
            } else {
                num = num + center;
            }
        }

        return num;
    }

    /**
     * Spins the view through 720 degrees, animates its translation from the current value to a
     * third of the screen width and height, and scales it to nothing over duration ms. The end
     * listener feeds cleanCount.
     */
    private void startAnimation(final View view, int duration) {

        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "rotation", 0f, 720f);
        ObjectAnimator animatorTranX = ObjectAnimator.ofFloat(view, "translationX", ScreenUtils.getScreenWidth(this) / 3);
        ObjectAnimator animatorTranY = ObjectAnimator.ofFloat(view, "translationY", ScreenUtils.getScreenHeight(this) / 3);
        ObjectAnimator animatorAlpha = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f);
        ObjectAnimator animatorScaleX = ObjectAnimator.ofFloat(view, "scaleX", 1.0f, 0.0f);
        ObjectAnimator animatorScaleY = ObjectAnimator.ofFloat(view, "scaleY", 1.0f, 0.0f);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(animator).with(animatorTranX).with(animatorTranY).with(animatorScaleX).with(animatorScaleY);

        animatorSet.setDuration(duration);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {

              // Each ended animation lowers the count, and the one that brings it to zero shows
              // the result unless scanning was stopped.
              cleanCount--;
              if(cleanCount==0&&canScanning) {
                  showResult();
              }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        animatorSet.start();
    }

    /**
     * Stops the cooler, collapses the bar so the result shows, and starts the countdown.
     */
    private void showResult() {
        isShowResult = true;
        // Relies on isStart still being true from the clean() that launched the icons; if it were
        // false this call would restart the cooler.
        clean();
        // The animated collapse fires onOffsetChanged, which adds the result fragment because
        // isShowResult is now set.
        mViewBinding.appBar.setExpanded(false, true);
        TimeCountDownUtil.getInstance().getTimers(TAG).start();
    }

    private void refreshCleanResultItem() {
        mViewBinding.lltResultContainer.setVisibility(View.VISIBLE);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // Each call adds a fresh fragment to the container, and no shown code removes an earlier
        // one.
        transaction.add(R.id.llt_result_container, ResultFragment.newInstance(2));
        // commitAllowingStateLoss lets this run from the offset callback even after state was
        // saved, though the transaction may then be lost.
        transaction.commitAllowingStateLoss();
    }

    private void setData(List<AppInfoEntity> list){
        for(AppInfoEntity info:list){
            // Each icon is drawn into a bitmap of its intrinsic size and wrapped for the
            // ImageViews.
            bitmapDrawables.add(new BitmapDrawable(drawableToBitmap(info.getIconDrawable(this))));
        }
    }

    @Override
    protected void setListener() {

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // Returns true for every item, so all selections count as handled.
        return true;
    }
    /**
     * Returns null for a null drawable. Otherwise it sets the drawable's bounds to its intrinsic
     * width and height and draws it onto a new bitmap of that size.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        Bitmap bitmap = null;
        if(drawable == null){
            return bitmap;
        }
        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();
        // Opaque drawables need no alpha channel
        bitmap = Bitmap.createBitmap(w, h,
                drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                        : Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }

    // 订阅该事件的方法在主线程中执行
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppInfoEvent(AppInfoEvent event) {
        // Icons arriving after clean() has run are stored but only fly on a later clean() call.
        if(event.currentInfo!=null&&event.currentInfo.getAppIcon()!=null) {
            bitmapDrawables.add(new BitmapDrawable(drawableToBitmap(event.currentInfo.getAppIcon())));
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCodeEvent(CodeEvent event) {
        // Only events carrying this activity's TAG are handled.
        if(TextUtils.equals(TAG,event.tag)) {
            // A non-zero time during a run ends it early: the bar collapses with isShowResult set
            // so the fragment is added, and the cooler and the flying icons are cleared.
            if(event.time!=0){
                if(canScanning){
                    canScanning =false;
                    isShowResult = true;
                    mViewBinding.appBar.setExpanded(false, true);
                    mViewBinding.cooler.stopAnim();
                    mViewBinding.rltContainer.removeAllViews();
                }

            }else {
                // Time zero lets the next finished run show the result again.
                canScanning =true;
            }
        }
    }

    public void clean() {

        // Alternates between starting and stopping the cooler on each call.
        if(!isStart) {
            isStart = true;
            mViewBinding.cooler.startAnim();
            // Icons left from a previous run are removed before new ones are added.
            mViewBinding.rltContainer.removeAllViews();
            addIcon();
        }else{
            isStart = false;
            mViewBinding.cooler.stopAnim();
        }
    }

    private void addIcon(){


        // With an empty list no animation runs, so the result and the countdown follow at once,
        // as after the last animation end.
        if(bitmapDrawables.isEmpty()&&canScanning) {
            showResult();
        }
        for(int i = 0;i < bitmapDrawables.size();i++) {

            // Counted before the start is posted, so the count cannot reach zero between staggered
            // starts.
            cleanCount++;

            final ImageView imageView = new ImageView(this);

            imageView.setImageDrawable(bitmapDrawables.get(i));
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT);
            // Icons are fixed at 400×400 px, overriding the MATCH_PARENT values above.
            lp.width = 400;
            lp.height = 400;
            imageView.setLayoutParams(lp);

            // Uses min 2 and the screen size as max; on a 1080-wide screen a pick of 100 becomes
            // -640, left of the screen.
            int x = getOutsideScreenRandomInt(ScreenUtils.getScreenWidth(this), 2, true);
            int y = getOutsideScreenRandomInt(ScreenUtils.getScreenHeight(this), 2, false);
            imageView.setX(x);
            imageView.setY(y);
            mViewBinding.rltContainer.addView(imageView);
            // Icon i starts i*200 ms later, so 30 icons start across 5.8 s and the last one ends
            // at 7.8 s.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    startAnimation(imageView,2000);

                }
            },i*200);
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        mViewBinding.cooler.stopAnim();
        // Drops icon starts still pending, so no animation begins after destruction.
        handler.removeCallbacksAndMessages(null);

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
