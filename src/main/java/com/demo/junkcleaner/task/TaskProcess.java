/*
 * Lists running processes from ActivityManager and builds an AppProcessInfo for each. When a
 * package matches the process name, that package supplies the system flag, icon and label. Memory,
 * CPU, status and thread count come from AppUtil.getMemInfo. Each finished item is appended to
 * appProcessInfos and announced through the listener's progress callback with its count, and the
 * whole list then goes to onScanProcessCompleted. A cancel stops the loop before the next process
 * and clears the listener, so no callback fires afterwards.
 */
package com.demo.junkcleaner.task;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;

import com.demo.junkcleaner.BaseApplication;
import com.demo.junkcleaner.bean.AppProcessInfo;
import com.demo.junkcleaner.bean.ProcessInfo;
import com.demo.junkcleaner.service.CleanerService;
import com.demo.junkcleaner.util.AppUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述: 进程扫描加载
 */
public class TaskProcess extends AsyncTask<Void,Integer,List<AppProcessInfo>>{
    private CleanerService.OnScanProcessListener onScanProcessListener;
    /**
     * Set when the scan starts and cleared on completion or cancel; exposed through isFinding().
     */
    private boolean isFinding;
    private int mAppCount = 0;
    /**
     * Created once in the constructor; the worker appends to it and onProgressUpdate reads it by
     * index.
     */
    List<AppProcessInfo> appProcessInfos;
    public TaskProcess(CleanerService.OnScanProcessListener onScanProcessListener) {
        this.onScanProcessListener = onScanProcessListener;
        appProcessInfos = new ArrayList<>();
    }

    public void setOnScanProcessListener(CleanerService.OnScanProcessListener onScanProcessListener) {
        this.onScanProcessListener = onScanProcessListener;
    }

    @Override
    protected List<AppProcessInfo> doInBackground(Void... params) {
        if (isCancelled()){
            return null;
        }
        isFinding = true;
        try {
            ActivityManager activityManager= (ActivityManager) BaseApplication.getContext().getSystemService(Context.ACTIVITY_SERVICE);
            PackageManager pm=BaseApplication.getContext().getPackageManager();
            List<ActivityManager.RunningAppProcessInfo> lstProcess=activityManager.getRunningAppProcesses();
            for(final ActivityManager.RunningAppProcessInfo appProcessInfo : lstProcess){
                if (isCancelled())
                    break;
                AppProcessInfo info = new AppProcessInfo(appProcessInfo.processName,appProcessInfo.pid,appProcessInfo.uid);
                // The whole process name is used as the package name, so only processes named
                // exactly after an installed package match here.
                ApplicationInfo applicationInfo = AppUtil.getApplicationInfo(BaseApplication.getContext(), appProcessInfo.processName);
                if (applicationInfo != null) {
                    if ((applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
//                       系统app
                        info.isSystem = true;
                    } else {
//                        第三方安装app
                        info.isSystem = false;
                    }
//                    应用icon
                    Drawable icon = applicationInfo.loadIcon(pm);
//                    应用名
                    String name = applicationInfo.loadLabel(pm).toString();
                    info.icon = icon;
                    info.appName = name;
                } else {
//                 没有从PackageManager找到应用 可能是系统app
                    if (appProcessInfo.processName.indexOf(":") != -1) {
                        // A name such as "pkg:remote" is a secondary process; the part before the
                        // colon is looked up as the package to get its icon, if it is installed.
                        // Such processes are still marked system and named by the full process name.
                        ApplicationInfo ownerInfo = AppUtil.getApplicationInfo(BaseApplication.getContext(), appProcessInfo.processName.split(":")[0]);
                        if (ownerInfo != null) {
                            info.icon = ownerInfo.loadIcon(pm);
                        }
                    }
                    info.isSystem = true;
                    info.appName = appProcessInfo.processName;
                }
                // The four fields of the result are copied without a null check.
                ProcessInfo processInfo = AppUtil.getMemInfo(appProcessInfo.processName);
                info.memory = processInfo.memory;
                info.cpu = processInfo.cpu;
                info.status = processInfo.status;
                info.threadsCount = processInfo.threadsCount;
                appProcessInfos.add(info);
                // Published after the add, so count n refers to the item at index n - 1.
                publishProgress(++mAppCount,lstProcess.size());
            }
        } catch (Exception e) {
            // Any exception inside the loop ends the scan, and the items added before it are still
            // returned.
            e.printStackTrace();
        }
        return appProcessInfos;
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        if (isCancelled()){
            return;
        }
        if (onScanProcessListener != null) {
            // The first count is 1, so values[0] - 1 starts at index 0 and always names the item
            // just added.
            onScanProcessListener.onScanProgressUpdated(BaseApplication.getContext(),values[0],values[1], appProcessInfos.get(values[0]-1));
        }
    }

    @Override
    protected void onPostExecute(List<AppProcessInfo> list) {
        if(isCancelled()){
            return;
        }
        isFinding = false;
        if (onScanProcessListener != null) {
            onScanProcessListener.onScanProcessCompleted(BaseApplication.getContext(), list);
            // Cleared so completion is reported once and the task no longer holds the listener.
            onScanProcessListener = null;
        }
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        isFinding = false;
        if (null!=onScanProcessListener){
            onScanProcessListener = null;
        }
    }

    public boolean isFinding() {
        return isFinding;
    }
}
