/*
 * Asks the system to free cached app data by invoking a reflected method, handed in by the caller,
 * on the PackageManager. It passes a byte count and an IPackageDataObserver, then waits on a
 * one-count latch for the observer's callback. The listener is told when cleaning starts and when
 * it completes, and is then cleared so completion fires once. Cancelling also clears it.
 */
package com.demo.junkcleaner.task;

import android.content.pm.IPackageDataObserver;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.RemoteException;
import android.os.StatFs;

import com.demo.junkcleaner.BaseApplication;
import com.demo.junkcleaner.service.CleanerService;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.CountDownLatch;

/**
 * @描述: 清理app缓存
 */
public class TaskClean extends AsyncTask<Void, Void, Long> {

    /**
     * Invoked with the PackageManager as receiver and with a long byte count and an
     * IPackageDataObserver as arguments.
     */
    private Method mFreeStorageAndNotifyMethod;//反射方法
    private CleanerService.OnCleanListener onCleanListener;

    public void setOnCleanListener(CleanerService.OnCleanListener onCleanListener) {
        this.onCleanListener = onCleanListener;
    }

    /**
     * Set on the worker thread at the start and cleared on completion or cancel. Callers read it
     * through isCleaning().
     */
    private boolean isCleaning;//是否正在执行清理

    public TaskClean(Method mFreeStorageAndNotifyMethod, CleanerService.OnCleanListener onCleanListener) {
        this.onCleanListener = onCleanListener;
        this.mFreeStorageAndNotifyMethod = mFreeStorageAndNotifyMethod;
    }

    @Override
    protected void onPreExecute() {
        if (onCleanListener != null) {
            onCleanListener.onCleanStarted(BaseApplication.getContext());
        }
    }

    @Override
    protected Long doInBackground(Void... params) {
        isCleaning = true;
        if (isCancelled())
            return 0L;
        final CountDownLatch countDownLatch = new CountDownLatch(1);
        StatFs stat = new StatFs(Environment.getDataDirectory().getAbsolutePath());
        long numBytes = stat.getBlockCount();
        long blockSize = stat.getBlockSize();
        // This is the total size of the data partition in bytes. For example, 1,000,000 blocks of
        // 4096 bytes give 4,096,000,000.
        numBytes *= blockSize;
        try {
            mFreeStorageAndNotifyMethod.invoke(BaseApplication.getContext().getPackageManager(), numBytes, new IPackageDataObserver.Stub() {
                        @Override
                        public void onRemoveCompleted(String packageName, boolean succeeded) throws RemoteException {
                            // Counted down even for a cancelled task, so the worker never waits
                            // on it forever.
                            countDownLatch.countDown();
                        }
                    }
            );
            // Blocks until the observer reports.
            countDownLatch.await();
        } catch (InvocationTargetException | InterruptedException | IllegalAccessException e) {
            e.printStackTrace();
        }
        // Always 0, so onCleanCompleted receives 0 rather than a measured amount.
        return 0L;
    }

    @Override
    protected void onPostExecute(Long cacheSize) {
        // A cancelled task reports no completion; onCancelled has already dropped the listener.
        if (isCancelled()) {
            return;
        }
        isCleaning = false;
        if (onCleanListener != null) {
            onCleanListener.onCleanCompleted(BaseApplication.getContext(), cacheSize);
            // Dropped so the listener is notified at most once and is not held by the finished
            // task.
            onCleanListener = null;
        }
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        isCleaning = false;
        onCleanListener = null;
    }

    public boolean isCleaning() {
        return isCleaning;
    }
}
