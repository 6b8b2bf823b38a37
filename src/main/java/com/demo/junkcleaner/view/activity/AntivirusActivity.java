/*
 * Scans installed third-party apps for malware and shows either a list of infected apps or a clean
 * result. When the device is online and the last clean scan is over a minute old, initActivity
 * starts scanning(). That method hashes each APK on a worker thread, stores a VirusEntity per app
 * and requests a report for each. Results reach the main thread as Handler messages: 1 adds a row,
 * 2 resolves that row's spinner, 3 adds a keyword and 4 ends the scan. Report callbacks fill
 * mVirus and hasVirus side by side; the adapter, onVirusInfoEvent and UninstalledReceiver all
 * index them by the same position. onScanning is a second path that sends all hashes in one
 * request through getVirusData.
 */
package com.demo.junkcleaner.view.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.demo.junkcleaner.BaseApplication;
import com.demo.junkcleaner.bean.GreenChannel;
import com.demo.junkcleaner.db.AppInfoManager;
import com.demo.junkcleaner.entity.VirusEntity;
import com.demo.junkcleaner.event.VirusInfoEvent;
import com.demo.junkcleaner.network.RetrofitApi;
import com.demo.junkcleaner.view.adapter.VirusAdapter;
import com.example.administrator.myapplication.cleaner.ResultFragment;
import com.example.zhou.garbageclassification.BR;
import com.example.zhou.garbageclassification.databinding.ActivityAntivirusBinding;
import com.jingya.antivirus.AntivirusApi;
import com.jingya.antivirus.VirusResult;
import com.cyvirel.base_module.ActivityManager;
import com.cyvirel.base_module.RetrofitApiManager;
import com.cyvirel.base_module.base_class.BaseActivity;
import com.cyvirel.base_module.base_utils.ApplicationUtils;
import com.cyvirel.base_module.base_utils.GeneralUtils;
import com.cyvirel.base_module.base_utils.LogUtils;
import com.cyvirel.base_module.base_utils.NetworkUtils;
import com.cyvirel.base_module.base_utils.ScreenUtils;
import com.cyvirel.base_module.base_utils.SharePreferenceUtils;
import com.cyvirel.base_module.base_utils.ToastUtils;
import com.mdhlkj.antivirus.four.R;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements Handler.Callback so that messages posted from worker threads and report callbacks are
 * handled by handleMessage on the main thread, the only place that touches views.
 */
public class AntivirusActivity extends BaseActivity<ActivityAntivirusBinding> implements Handler.Callback {

    /**
     * Registered in initActivity and unregistered in onDestroy; the two calls must stay paired.
     */
    private UninstalledReceiver mReceiver;
    private IntentFilter mFilter;
    /**
     * Slides the scan page up by one screen height while fading it out over 2000 ms, then hides
     * the scan view when it ends.
     */
    private AnimationSet mScanOut = new AnimationSet(true);
    /**
     * Slides the infected-app list up from one screen height below while fading it in.
     */
    private AnimationSet mVirusIn = new AnimationSet(true);
    /**
     * Built from the same translate and alpha objects as mVirusIn, with no duration of its own set
     * here.
     */
    private AnimationSet mSafetyIn = new AnimationSet(true);
    /**
     * Worker started by the latest call to scanning() or onScanning(); onDestroy interrupts it.
     */
    private Thread mCheckThread;
    /**
     * Subscription of the getVirusData request, stored in its onSubscribe callback so onDestroy
     * can dispose it.
     */
    private Disposable mDisposable;
    /**
     * Written on the main thread and read by the worker loops, hence volatile.
     */
    private volatile boolean mRunning;
    /** Set by a report lookup that failed, so the scan is neither shown nor saved as clean. */
    private volatile boolean mReportFailed;
    /**
     * Infected entities in the order their reports arrived; the adapter shows this list, so
     * adapter positions are positions in it.
     */
    private List<VirusEntity> mVirus = new ArrayList<>();
    /**
     * Raw report for each infected app, at the same index as its entity in mVirus;
     * onVirusInfoEvent reads it by row position.
     */
    private List<VirusResult> hasVirus = new ArrayList<>();
    private AlertDialog mDisconnectAlert;
    private VirusAdapter mVirusAdapter;
    /**
     * Package whose uninstall was last tapped; empty until a row's uninstall listener fires.
     */
    private String mUninstallPkgName = "";
    private int mUninstallPosition;
    private Handler handler;
    /**
     * Package-name fragments whose apps scanning() skips.
     */
    private List<String> greenChannel;

    private ActionBar mActionBar;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_antivirus;
    }

    @Override
    protected boolean enableEventBus() {
        return true;
    }

    @Override
    protected boolean enableTransparentStatus() {
        return false;
    }

    @Override
    protected void initActivity(Bundle bundle) {
        greenChannel = GreenChannel.getGreenChannel(this);
        handler = new Handler(this);
        mViewBinding.setVariable(BR.antivirus_activity, this);
        setSupportActionBar(mViewBinding.topBar);
        mActionBar = getSupportActionBar();
        if (mActionBar != null) {
            mActionBar.setDisplayHomeAsUpEnabled(true);
        }

        // The "package" data scheme is needed because package-removed broadcasts carry a package:
        // URI, and a filter with no scheme would not match them.
        mReceiver = new UninstalledReceiver();
        mFilter = new IntentFilter();
        mFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        mFilter.addDataScheme("package");
        registerReceiver(mReceiver, mFilter);
        mVirusAdapter = new VirusAdapter(this);
        mViewBinding.virusList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mViewBinding.virusList.setItemAnimator(new DefaultItemAnimator());
        mViewBinding.virusList.setAdapter(mVirusAdapter);

        // A scan runs only when online and more than 60 * 1000 ms have passed since "last_virus"
        // was saved. For example, a clean scan saved at T and a reopen at T + 45 s shows the
        // result fragment with no scan.
        if (NetworkUtils.isNetworkConnected(BaseApplication.getContext())) {
            if (System.currentTimeMillis() - SharePreferenceUtils.getLong(this, "last_virus") > 60 * 1000) {
                scanning();
            } else {
                mViewBinding.scan.setVisibility(View.GONE);
                mViewBinding.radarScan.setVisibility(View.GONE);
                mViewBinding.safetyContainer.setVisibility(View.VISIBLE);
                getSupportFragmentManager().beginTransaction().add(R.id.safety_container, ResultFragment.newInstance(3)).commit();
            }
        } else {
            // When offline there is no scan at all; confirming the dialog removes this activity.
            mDisconnectAlert = new AlertDialog.Builder(this).setTitle(R.string.dialog_hint)
                    .setMessage(R.string.disconnect)
                    .setPositiveButton(R.string.dialog_ensure, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ActivityManager.removeActivity(AntivirusActivity.this);
                        }
                    }).create();
            mDisconnectAlert.show();
        }

        // These sets are finished before any handler message or request callback can start them,
        // since those also run on the main thread after initActivity returns.
        TranslateAnimation scanOutTranslate = new TranslateAnimation(0, 0, 0, -ScreenUtils.getScreenHeight(this));
        AlphaAnimation scanOutAlpha = new AlphaAnimation(1, 0);
        mScanOut.addAnimation(scanOutTranslate);
        mScanOut.addAnimation(scanOutAlpha);
        mScanOut.setDuration(2000L);
        TranslateAnimation virusInTranslate = new TranslateAnimation(0, 0, ScreenUtils.getScreenHeight(this), 0);
        AlphaAnimation virusInAlpha = new AlphaAnimation(0, 1);
        mVirusIn.addAnimation(virusInTranslate);
        mVirusIn.addAnimation(virusInAlpha);
        mVirusIn.setDuration(2000L);
        mSafetyIn.addAnimation(virusInTranslate);
        mSafetyIn.addAnimation(virusInAlpha);
        // Hides the scan view once it has slid out.
        mScanOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mViewBinding.scan.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // The list is made visible at the start so it is drawn while sliding in.
        mVirusIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mViewBinding.virusList.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // The result container is made visible at the start so it is drawn during the slide-in.
        mSafetyIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mViewBinding.safetyContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }

    @Override
    protected void setListener() {
        // Records which infected row's uninstall was tapped; UninstalledReceiver later matches the
        // removal broadcast against these two fields.
        mVirusAdapter.setOnUninstallListener(new VirusAdapter.OnUninstallListener() {
            @Override
            public void onUninstalled(int position) {
                // Reads mVirus by adapter position, so the adapter must be showing mVirus in the
                // same order.
                mUninstallPkgName = mVirus.get(position).getPkgName();
                mUninstallPosition = position;
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item is reported as handled; only the home button does anything.
        int id = item.getItemId();
        //对左上角返回键的单独处理
        if (id == android.R.id.home) {
           ActivityManager.removeActivity(this);
        }
        return true;
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in initActivity.
        unregisterReceiver(mReceiver);
        mViewBinding.scan.stop();
        // Stops the per-app loops in scanning() and onScanning() at their next check; the
        // interrupt ends a worker still waiting for reports that a stopped loop never requested.
        mRunning = false;
        if (mCheckThread != null) {
            mCheckThread.interrupt();
        }
        // Disposing drops the pending getVirusData callbacks, so they do not touch views of a
        // destroyed activity.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        // Drops queued messages 1–4 so that handleMessage does not run against destroyed views.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Sends the "*"-joined hashes built by onScanning in one request on an io thread and handles
     * the reply on the main thread. On a reply with an empty message, each result is matched to
     * its stored entity by hash and updated, and malicious ones are added to mVirus. The screen
     * then shows the infected list or the clean result. A non-empty message only logs the server
     * error. Completion sets the scan to 100%.
     */
    void getVirusData(String shaList) {
        RetrofitApi api = RetrofitApiManager.provideClient("https://antivirus-api.example/", null).create(RetrofitApi.class);
        api.checkVirus(shaList).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<com.demo.junkcleaner.bean.VirusResult>() {
                    @Override
                    public void accept(com.demo.junkcleaner.bean.VirusResult virusResult) throws Exception {
                        LogUtils.e(virusResult.toString());
                        // An empty message field is taken as success; anything else is treated as
                        // a server error.
                        if(TextUtils.isEmpty(virusResult.getMsg())) {
                            List<com.demo.junkcleaner.bean.VirusResult.CheckResult> result = virusResult.getResults();
                            for (com.demo.junkcleaner.bean.VirusResult.CheckResult checkResult : result) {
                                // The result's resource is looked up as a stored APK hash; results
                                // with no stored entity are skipped.
                                VirusEntity entity = AppInfoManager.getInstance().findVirusBySha(checkResult.getResource());
                                if (entity != null) {
                                    entity.setIsVirus(checkResult.isMalicious());
                                    entity.setResult(checkResult.getResult());
                                    AppInfoManager.getInstance().updateVirus(entity);
                                    if (checkResult.isMalicious()) {
                                        mVirus.add(entity);
                                    }
                                }
                            }
                            if (!mVirus.isEmpty()) {
                                mVirusAdapter.updateAdapterData(mVirus);
                                handleVirus();
                            } else {
                                handleSafety();
                            }
                        } else {
                            LogUtils.e(getResources().getString(R.string.server_error));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        LogUtils.e(e.toString());
                        // On a failed request the scan shows 100% and the server error; the result
                        // is not treated as clean.
                        mViewBinding.scan.setText("100%");
                        mViewBinding.scan.stop();
                        ToastUtils.showToast(AntivirusActivity.this, getString(R.string.server_error));
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        mViewBinding.scan.setText("100%");
                        mViewBinding.scan.stop();
                    }
                }, new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        mDisposable = disposable;
                    }
                });
    }

    /**
     * The event position indexes hasVirus, which relies on hasVirus staying aligned with mVirus
     * and thus with the adapter rows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVirusInfoEvent(VirusInfoEvent event) {
        VirusResult result = hasVirus.get(event.getPos());
        Intent intent = new Intent(AntivirusActivity.this, VirusInfoActivity.class);
        intent.putExtra("result", result);
        intent.putExtra("title", event.getEntity().getAppName());
        startActivity(intent);
    }

    /**
     * Main scan path: starts the scan animation and a worker that walks third-party apps outside
     * the green channel. For each app it saves or refreshes the entity, adds a row and requests a
     * report. It then waits on a latch until every requested report has answered and posts message
     * 4.
     */
    public void scanning() {
        mViewBinding.scan.start();
        mRunning = true;
        mCheckThread = new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    // getInstalledApplications(0) lists every installed package; the filter below
                    // keeps only those that are neither system nor updated-system apps and not in
                    // greenChannel.
                    final List<ApplicationInfo> appInfoList = getPackageManager().getInstalledApplications(0);//获取所有已安装的包
                    List<ApplicationInfo> userApps = new ArrayList<>();
                    for (ApplicationInfo info : appInfoList) {
                        if(isUserApp(info)  && !isGreenChannel(info) ){
                            userApps.add(info);
                        }
                    }

                    // Each requested report counts the latch down exactly once, in onSuccess or in
                    // onError. await() below therefore returns only after every user app has been
                    // answered; a loop stopped early leaves it to the interrupt from onDestroy.
                    final CountDownLatch countDownLatch = new CountDownLatch(userApps.size());
                    for (int i = 0; i < userApps.size() && mRunning; i++) {
                        final ApplicationInfo info = userApps.get(i);
                        final String lable = info.loadLabel(getPackageManager()).toString();
                        // The SHA-1 of the APK file is the key for the stored entity and for the
                        // report request.
                        String sha1 = ApplicationUtils.fileToSHA1(userApps.get(i).sourceDir);
                        VirusEntity entity = AppInfoManager.getInstance().findVirusBySha(sha1);
                        // A first-seen hash is saved as not infected until its report says
                        // otherwise; a known hash gets its label and APK path refreshed.
                        if (entity == null) {
                            entity = new VirusEntity();
                            entity.setApkSource(info.sourceDir);
                            entity.setPkgName(info.packageName);
                            entity.setAppName(lable);
                            entity.setApkShaHash(sha1);
                            entity.setIsVirus(false);
                            AppInfoManager.getInstance().saveVirus(entity);
                        } else {
                            entity.setAppName(lable);
                            entity.setApkSource(info.sourceDir);
                            AppInfoManager.getInstance().updateVirus(entity);
                        }

                        // Message 1 for app i is queued before its report is requested, so its row
                        // is added before any message 2 for the same app. Rows are added in loop
                        // order, so the row added for app i is child i of lltVirus.
                        Message message = Message.obtain();
                        message.obj = entity;
                        message.what = 1;
                        handler.sendMessage(message);

                        LogUtils.e("apkPath = " + info.sourceDir + ", sha1 = " + sha1);
                        final int finalI = i;
                        // Each app's report arrives in its own callback; finalI carries the row
                        // index to update and lable the text for message 3.
                        AntivirusApi.getInstance().getReport(sha1, new SingleObserver<List<VirusResult>>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onSuccess(List<VirusResult> virusResults) {
                                // Message.obtain returns arg1 as 0, so an app with no result of
                                // response code 1, or no stored entity, is shown as clean.
                                Message msg = Message.obtain();
                                msg.obj = finalI;
                                msg.what = 2;

                                for (VirusResult result : virusResults) {
                                    LogUtils.d(result.getVerbose_msg() + "--->");
                                    if (result.getResponse_code() == 1) {
                                        boolean isVirus = false;
                                        // One detecting engine is enough. For example, with three
                                        // engines of which the second detects, isVirus becomes
                                        // true and the loop stops there.
                                        for (String key : result.getScans().keySet()) {
                                            if (result.getScans().get(key).isDetected()) {
                                                isVirus = true;
                                                break;
                                            }
                                        }

                                        // The entity is found again by the hash the report names,
                                        // not by the loop's entity, which this callback does not
                                        // see.
                                        VirusEntity entity = AppInfoManager.getInstance().findVirusBySha(result.getResource());
                                        if (entity != null) {
                                            entity.setIsVirus(isVirus);
                                            AppInfoManager.getInstance().updateVirus(entity);
                                            if (isVirus) {
                                                msg.arg1 = 1;
                                                // Message 3 adds the infected app's label to the
                                                // keyword display.
                                                Message msgLable = Message.obtain();
                                                msgLable.obj = lable;
                                                msgLable.what = 3;
                                                handler.sendMessage(msgLable);
                                                // mVirus and hasVirus are appended together, under one
                                                // lock as reports come back on several threads, so
                                                // their indexes stay aligned.
                                                synchronized (mVirus) {
                                                    mVirus.add(entity);
                                                    hasVirus.add(result);
                                                }
                                            } else {
                                                msg.arg1 = 0;
                                            }
                                        }
                                    }
                                }
                                // Exactly one message 2 per app, sent after all of its results are
                                // handled.
                                handler.sendMessage(msg);
                                synchronized (countDownLatch){
                                    countDownLatch.countDown();
                                }

                            }

                            @Override
                            public void onError(Throwable e) {
                                // The row still stops its spinner, but the app is not known clean.
                                mReportFailed = true;
                                Message msg = Message.obtain();
                                msg.obj = finalI;
                                msg.what = 2;
                                handler.sendMessage(msg);
                                synchronized (countDownLatch){
                                    countDownLatch.countDown();
                                }
                                LogUtils.e(e.getMessage());
                            }
                        });
                    }

                    // With zero user apps the latch starts at 0, so await returns at once and
                    // message 4 reports a clean scan unless a lookup failed.
                    countDownLatch.await();
                    handler.sendEmptyMessage(4);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        mCheckThread.start();
    }


    /**
     * Alternative scan over every installed app, without the greenChannel filter. It posts
     * progress to the main thread, saves or refreshes entities for third-party apps, and hands all
     * their hashes to getVirusData in one request.
     */
    public void onScanning() {
        mViewBinding.scan.start();
        mRunning = true;
        mCheckThread = new Thread() {
            @Override
            public void run() {
                super.run();
                final List<ApplicationInfo> appInfoList = getPackageManager().getInstalledApplications(0);//获取所有已安装的包
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < appInfoList.size() && mRunning; i++) {
                    final int finalI = i;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Progress is i * 99 / count. For example, i = 50 of 200 gives 24.75,
                            // formatted with "#.#"; it stays under 99, and the 100% comes from
                            // getVirusData.
                            mViewBinding.scan.setText(GeneralUtils.getSavePoint(finalI * 99 * 1.0F / appInfoList.size(),
                                    "#.#") + "%");
                            mViewBinding.scanFile.setText(appInfoList.get(finalI).sourceDir);
                        }
                    });

                    if (isUserApp(appInfoList.get(i))) {
                        // Hashes are joined with a trailing "*" each, so two apps give "a*b*",
                        // trimmed below to "a*b".
                        sb.append(ApplicationUtils.fileToSHA1(appInfoList.get(i).sourceDir)).append("*");
                        VirusEntity entity = AppInfoManager.getInstance().findVirusBySha(ApplicationUtils.fileToSHA1(appInfoList.get(i).sourceDir));
                        if (entity == null) {
                            entity = new VirusEntity();
                            entity.setApkSource(appInfoList.get(i).sourceDir);
                            entity.setPkgName(appInfoList.get(i).packageName);
                            entity.setAppName(appInfoList.get(i).name);
                            entity.setApkShaHash(ApplicationUtils.fileToSHA1(appInfoList.get(i).sourceDir));
                            entity.setIsVirus(false);
                            AppInfoManager.getInstance().saveVirus(entity);
                        } else {
                            entity.setApkSource(appInfoList.get(i).sourceDir);
                            AppInfoManager.getInstance().updateVirus(entity);
                        }
                        LogUtils.e("apkPath = " + appInfoList.get(i).sourceDir + ", sha1 = " + ApplicationUtils.fileToSHA1(appInfoList.get(i).sourceDir));
                    }
                }

                try {
                    // An interrupt during this pause is caught here; the mRunning check below then
                    // keeps a destroyed activity from sending the request.
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                // A length above 1 means at least one hash was appended.
                if (mRunning && sb.length() > 1) {
                    String shaList = sb.substring(0, sb.length() - 1);
                    LogUtils.e(sb.toString());
                    getVirusData(shaList);
                }
            }
        };
        mCheckThread.start();
    }

    private void handleVirus() {
        mViewBinding.scanPage.startAnimation(mScanOut);
        mViewBinding.virusList.startAnimation(mVirusIn);
    }

    /**
     * Defers to the default back handling only while the activity is not already finishing.
     */
    @Override
    public void onBackPressed() {
        if (!isFinishing()) {
            super.onBackPressed();
        }
    }

    
    /**
     * Records the time of a clean scan, which lets initActivity skip rescans within a minute, and
     * swaps the scan page for the result fragment.
     */
    private void handleSafety() {
        // Request callbacks can arrive after finish(), so they skip the animations and fragment
        // transaction then.
        if (isFinishing()) {
            return;
        }
        SharePreferenceUtils.saveLong(this, "last_virus", System.currentTimeMillis());
        mViewBinding.scanPage.startAnimation(mScanOut);
        mViewBinding.safetyContainer.startAnimation(mSafetyIn);
        // commitAllowingStateLoss is used because this can run after the activity's state was
        // saved, when commit would throw IllegalStateException.
        getSupportFragmentManager().beginTransaction().add(R.id.safety_container, ResultFragment.newInstance(3)).commitAllowingStateLoss();
    }

    //判断是否第三方应用
    private boolean isUserApp(ApplicationInfo applicationInfo) {
        // Third-party means neither FLAG_SYSTEM nor FLAG_UPDATED_SYSTEM_APP is set.
        return  !isSystemApp(applicationInfo) && !isSystemUpdateApp(applicationInfo);
    }

    /**
     * Substring match: an entry "com.foo" also excludes "com.foo.bar" and any package containing
     * it. An empty list excludes nothing.
     */
    private boolean isGreenChannel(ApplicationInfo info){
        for (String s: greenChannel){
            if(info.packageName.contains(s)){
                return  true;
            }
        }
        return  false;
    }

    //判断是否系统应用
    private boolean isSystemApp(ApplicationInfo applicationInfo) {
        return (applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
    }

    //判断是否系统应用上升更新的应用程序
    private boolean isSystemUpdateApp(ApplicationInfo applicationInfo) {
        return (applicationInfo.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0;
    }

    @Override
    public boolean handleMessage(Message message) {
        switch (message.what) {
            case 1://开始读取应用详细信息
                VirusEntity entity = (VirusEntity) message.obj;
                // Inflated with attachToRoot false so the new row is added once, by the addView
                // below.
                View content = getLayoutInflater().inflate(R.layout.include_item_virus, mViewBinding.lltVirus, false);
                ImageView appIcon = (ImageView) content.findViewById(R.id.app_icon);
                TextView appName = (TextView) content.findViewById(R.id.virus_apk);
                ImageButton uninstall = (ImageButton) content.findViewById(R.id.uninstall);
                ProgressBar progressBar = (ProgressBar) content.findViewById(R.id.progress_bar);
                progressBar.setVisibility(View.VISIBLE);
                uninstall.setVisibility(View.GONE);
                appIcon.setImageDrawable(entity.getAppDrawable(this));
                appName.setText(entity.getAppName());
                mViewBinding.lltVirus.addView(content);
                // Posted so the scroll runs after the new row has been laid out and the scroll
                // extent includes it.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        mViewBinding.scrollView.fullScroll(View.FOCUS_DOWN);
                    }
                });
                break;
            case 2://提示是否病毒的状态
                // obj holds the boxed row index from scanning(); it selects the row added by
                // message 1 for that app.
                int position = (int) message.obj;
                int isVirus = message.arg1;
                View child = mViewBinding.lltVirus.getChildAt(position);
                ImageButton btnUninstall = (ImageButton) child.findViewById(R.id.uninstall);
                ProgressBar pBar = (ProgressBar) child.findViewById(R.id.progress_bar);
                TextView vApk = (TextView) child.findViewById(R.id.virus_apk);
                pBar.setVisibility(View.GONE);
                btnUninstall.setVisibility(View.VISIBLE);
                // Only infected rows get the virus icon and red name; clean rows keep the default
                // look.
                if(isVirus == 1){
                    btnUninstall.setBackgroundResource(R.drawable.ic_virus);
                    vApk.setTextColor(getResources().getColor(R.color.colorRed));
                }
                break;
            case 3://带关键字的扫描信息
                String lable = (String) message.obj;
                mViewBinding.randomTextView.addKeyWord(lable);
                mViewBinding.randomTextView.show();
                break;
            case 4://扫描结束
                // Any infected app wins over a failed lookup. A failure with nothing found stops
                // the scan and shows an error without saving the time, so the next open rescans.
                if (!mVirus.isEmpty()) {
                    mVirusAdapter.updateAdapterData(mVirus);
                    handleVirus();
                } else if (mReportFailed) {
                    mViewBinding.scan.stop();
                    ToastUtils.showToast(this, getString(R.string.server_error));
                } else {
                    handleSafety();
                }
                break;
        }

        return false;
    }

    /**
     * Watches package removals to update the list after an uninstall started from an infected row.
     */
    class UninstalledReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the removal of the last tapped package counts; broadcast data has the form
            // "package:" followed by the package name.
            if (TextUtils.equals(intent.getAction(), Intent.ACTION_PACKAGE_REMOVED) &&
                    TextUtils.equals(intent.getDataString(), "package:" + mUninstallPkgName)) {
                // Removes the recorded row and its result, so the rows after it keep their own
                // details. Once no infected app is left, the screen switches to the clean result
                // and saves the time, as handleSafety does, unless a report lookup failed.
                mVirus.remove(mUninstallPosition);
                hasVirus.remove(mUninstallPosition);
                // Refreshes the adapter so its positions match mVirus again for the next uninstall
                // tap.
                mVirusAdapter.updateAdapterData(mVirus);
                if (mVirus.isEmpty() && !mReportFailed) {
                    SharePreferenceUtils.saveLong(AntivirusActivity.this, "last_virus", System.currentTimeMillis());
                    mViewBinding.safetyContainer.setVisibility(View.VISIBLE);
                    getSupportFragmentManager().beginTransaction().add(R.id.safety_container,
                            ResultFragment.newInstance(3)).commitAllowingStateLoss();
                }
            }
        }
    }
}
