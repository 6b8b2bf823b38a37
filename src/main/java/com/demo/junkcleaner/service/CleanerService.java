/*
 * Bound Android service that runs background tasks for cache scanning, cache cleaning, process
 * scanning and file matching, each reporting through a listener interface declared here. A client
 * binds, gets the service from CleanerServiceBinder.getService, then calls scanCache, cleanCache,
 * scanProcess or findFile. Each of these calls builds a new task, stores it in its field and
 * executes it. onCreate must run first, because it looks up two hidden PackageManager methods by
 * reflection and hands them to the scan and clean tasks. The status queries and getters report
 * only the latest task of each kind.
 */
package com.demo.junkcleaner.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.IPackageDataObserver;
import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.IBinder;

import com.demo.junkcleaner.bean.AppInfo;
import com.demo.junkcleaner.bean.AppProcessInfo;
import com.demo.junkcleaner.task.TaskClean;
import com.demo.junkcleaner.task.TaskFile;
import com.demo.junkcleaner.task.TaskProcess;
import com.demo.junkcleaner.task.TaskScan;
import com.demo.junkcleaner.util.FileUtil;

import java.lang.reflect.Method;
import java.util.List;

/**
 * 缓存清除服务类。
 */
public class CleanerService extends Service {
    private static final String TAG = "CleanerService";
    /**
     * 清除缓存并退出事件名称
     */
    public static final String ACTION_CLEAN_AND_EXIT = "com.mdhlkj.lovemaker.CLEAN_AND_EXIT";
    /**
     * 缓存服务绑定接口类
     */
    private CleanerServiceBinder mBinder;
    /**
     * {@link PackageManager#getPackageSizeInfo(String, IPackageStatsObserver)}方法对象
     */
    private Method mGetPackageSizeInfoMethod;
    /**
     * {@link PackageManager#freeStorageAndNotify(long, IPackageDataObserver)}方法对象
     */
    private Method mFreeStorageAndNotifyMethod;

    private TaskScan taskScan;
    private TaskClean taskClean;
    private TaskProcess taskProcess;
    private TaskFile taskFile;

    @Override
    public IBinder onBind(Intent intent) {
        // Every client gets the same binder, and that binder hands out the service object itself,
        // so binding works only from within the same process.
        return mBinder;
    }

    @SuppressWarnings("rawtypes")
    @Override
    public void onCreate() {
        mBinder = new CleanerServiceBinder();

        try {
            PackageManager pm = getPackageManager();
            // The methods are looked up on the runtime class of the PackageManager instance
            // because the public SDK hides them, so they cannot be called directly.
            Class pmClass = pm.getClass();
            mGetPackageSizeInfoMethod = pmClass.getMethod(
                    "getPackageSizeInfo", String.class, IPackageStatsObserver.class);
            mFreeStorageAndNotifyMethod = pmClass.getMethod(
                    "freeStorageAndNotify", long.class, IPackageDataObserver.class);
        } catch (NoSuchMethodException e) {
            // If getPackageSizeInfo is missing, freeStorageAndNotify is not looked up either; the
            // failure is only printed, and the unset Method field stays null and is passed to the
            // tasks as null.
            e.printStackTrace();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String action = intent.getAction();

        // Only ACTION_CLEAN_AND_EXIT starts work: it launches a cache scan whose callbacks are all
        // empty, so this code does not use the scan's results.
        if (action != null && action.equals(ACTION_CLEAN_AND_EXIT)) {
            scanCache(new OnActionListener() {

                @Override
                public void onScanStarted(Context context) {
                }

                @Override
                public void onScanProgressUpdated(Context context, int current, int max, AppInfo appInfo) {

                }

                @Override
                public void onScanCompleted(Context context, List<AppInfo> apps) {

                }
            });
        }

        // With START_NOT_STICKY, the system does not restart the service to redeliver this command
        // if the process is killed.
        return START_NOT_STICKY;
    }

    /**
     * 开始扫描
     *
     * @param listener 回调接口
     */
    public void scanCache(OnActionListener listener) {
        // Replaces any earlier scan task, so isScanning and getTaskScan follow only this one.
        taskScan = new TaskScan(mGetPackageSizeInfoMethod, listener);
        taskScan.setOnActionListener(listener);

        try {
            // An IllegalStateException from execute is printed rather than passed to the caller;
            // cleanCache, scanProcess and findFile have no such catch.
            taskScan.execute();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * 开始清理
     *
     * @param listener 回调接口
     */
    public void cleanCache(OnCleanListener listener) {
        taskClean = new TaskClean(mFreeStorageAndNotifyMethod, listener);

        taskClean.setOnCleanListener(listener);
        taskClean.execute();
    }

    /**
     * 开始扫描
     *
     * @param listener 回调接口
     */
    public void scanProcess(OnScanProcessListener listener) {
        taskProcess = new TaskProcess(listener);
        taskProcess.setOnScanProcessListener(listener);
        taskProcess.execute();
    }

    /**
     * 开始查找文件
     *
     * @param extension 文件的扩展名
     * @param listener  回调接口
     */
    public void findFile(String[] extension, FileUtil.OnFileMatchingListener listener) {
        taskFile = new TaskFile(listener, extension);
        taskFile.setOnFileMatchingListener(listener);
        taskFile.execute();
    }


    /**
     * 用于判断是否正在扫描应用缓存
     *
     * @return 如果正在扫描，则返回true
     */
    public boolean isScanning() {
        // Returns false until a scan has been started, because taskScan starts out null.
        return taskScan != null && taskScan.isScanning();
    }

    /**
     * 用于判断是否正在清除应用缓存
     *
     * @return 如果正在清除，则返回true
     */
    public boolean isCleaning() {
        return taskClean != null && taskClean.isCleaning();
    }

    /**
     * 用于判断是否正在匹配文件
     *
     * @return 如果正在匹配，则返回true
     */
    public boolean isMatching() {
        return taskFile != null && taskFile.isMatching();
    }

    /**
     * 用于判断是否正在扫描进程
     *
     * @return 如果正在扫描，则返回true
     */
    public boolean isFinding() {
        return taskProcess != null && taskProcess.isFinding();
    }

    public TaskScan getTaskScan() {
        return taskScan;
    }

    public TaskClean getTaskClean() {
        return taskClean;
    }

    public TaskProcess getTaskProcess() {
        return taskProcess;
    }

    public TaskFile getTaskFile() {
        return taskFile;
    }

    public interface OnActionListener {
        void onScanStarted(Context context);

        void onScanProgressUpdated(Context context, int current, int max, AppInfo appInfo);

        void onScanCompleted(Context context, List<AppInfo> apps);
    }

    public interface OnCleanListener {
        void onCleanStarted(Context context);

        void onCleanCompleted(Context context, long cacheSize);
    }

    public interface OnScanProcessListener {
        void onScanProgressUpdated(Context context, int current, int max, AppProcessInfo appInfo);

        void onScanProcessCompleted(Context context, List<AppProcessInfo> apps);
    }

    /**
     * 缓存清除服务绑定器类
     */
    public class CleanerServiceBinder extends Binder {
        /**
         * 获取CleanerService对象，以便调用接口方法。
         *
         * @return CleanerService对象实例
         */
        public CleanerService getService() {
            return CleanerService.this;
        }
    }
}
