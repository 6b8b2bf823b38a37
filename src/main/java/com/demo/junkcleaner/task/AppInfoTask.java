/*
 * Gathers installed packages into AppInfo items on a background thread, filling label, icon, flags
 * and paths, and gets cache, code and data sizes through the getPackageSizeInfo method found by
 * reflection. Each item is added to appInfoList and announced as an AppInfoEvent on EventBus with
 * a running count. Sizes arrive later on binder threads, so doInBackground waits on a latch before
 * returning. onPostExecute splits the finished list by the user-app flag and posts a final event
 * carrying both lists, with its finished flag set.
 */
package com.demo.junkcleaner.task;

import android.content.pm.ApplicationInfo;
import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageStats;
import android.os.AsyncTask;
import android.os.RemoteException;

import com.demo.junkcleaner.BaseApplication;
import com.demo.junkcleaner.bean.AppInfo;
import com.demo.junkcleaner.event.AppInfoEvent;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.greenrobot.eventbus.EventBus;

public class AppInfoTask extends AsyncTask<Void,Integer,List<AppInfo>>{
    /**
     * Appended by the worker and read by onProgressUpdate on the main thread, so both go through a
     * lock on the list itself.
     */
    List<AppInfo> appInfoList;//应用程序信息集合
    /**
     * Looked up on the first package and reused for every later one.
     */
    private Method mGetPackageSizeInfoMethod;//反射方法
    /**
     * Number of items added so far; also the count carried by the final event.
     */
    private int mAppCount=0;

    @Override
    protected List<AppInfo> doInBackground(Void... params) {
        PackageManager pm= BaseApplication.getContext().getPackageManager();//得到pm对象
        //通过getInstalledPackages()方法得到packageInfo对象
        List<PackageInfo> packageInfos=pm.getInstalledPackages(0);
        // The first update carries count 0 with the total, so listeners learn the total before any
        // item exists.
        publishProgress(0,packageInfos.size());
        appInfoList=new ArrayList<>();
        // Each package counts down once, from its size callback or from the catch below.
        final CountDownLatch countDownLatch = new CountDownLatch(packageInfos.size());
        for(PackageInfo packageInfo:packageInfos){
            final AppInfo appInfo=new AppInfo();
            //得到应用程序图标
            appInfo.setAppIcon(packageInfo.applicationInfo.loadIcon(pm));
            //得到应用程序信息
            int flag=packageInfo.applicationInfo.flags;

            appInfo.setUid(packageInfo.applicationInfo.uid);

            //应用程序是否是用户程序

            if((flag&ApplicationInfo.FLAG_SYSTEM)!=0){
                //系统应用
                appInfo.setUserApp(false);
            }else{
                //用户应用
                appInfo.setUserApp(true);
            }

            //是否存在手机或者sd卡中
            if((flag&ApplicationInfo.FLAG_EXTERNAL_STORAGE)!=0){
                //sd卡
                appInfo.setInRom(false);
            }else{
                // Any package without FLAG_EXTERNAL_STORAGE, system ones included, is marked as
                // stored on internal storage.
                appInfo.setInRom(true);
            }
            //应用程序名称
            appInfo.setAppName(packageInfo.applicationInfo.
                    loadLabel(pm).toString());
            //应用程序包名
            String packName=packageInfo.packageName;
            appInfo.setPackName(packName);
            //版本名称
            appInfo.setVersion(packageInfo.versionName);
            //应用程序数据路径
            appInfo.setDataDir(packageInfo.applicationInfo.dataDir);
            try{
                if (mGetPackageSizeInfoMethod==null){
                    mGetPackageSizeInfoMethod = BaseApplication.getContext().getPackageManager ().getClass ()
                            .getMethod ( "getPackageSizeInfo", String.class, IPackageStatsObserver.class );
                }
                // Sizes arrive later on a binder thread; the await below waits for them before the
                // lists are returned. A failed call is swallowed and the item is still added.
                mGetPackageSizeInfoMethod.invoke ( BaseApplication.getContext().getPackageManager (), packName, new IPackageStatsObserver.Stub () {
                    @Override
                    public void onGetStatsCompleted(PackageStats pStats, boolean succeeded) throws RemoteException {
                        // The four size fields are written on a binder thread under the item's own
                        // monitor.
                        synchronized (appInfo) {
                            appInfo.setCacheSize ( pStats.cacheSize );
                            appInfo.setCodeSize ( pStats.codeSize );
                            appInfo.setDataSize ( pStats.dataSize );
                            // The package size is the sum of the three parts: for example, 2 MB
                            // cache + 10 MB code + 3 MB data gives 15 MB.
                            appInfo.setPkgSize ( pStats.cacheSize+pStats.codeSize+pStats.dataSize );
                        }
                        countDownLatch.countDown();
                    }
                } );
            } catch (Exception ex) {
                // Counting down here as well lets the await finish even when the reflective call
                // throws before any callback is registered.
                countDownLatch.countDown();
            }

            synchronized (appInfoList) {
                appInfoList.add(appInfo);
            }
            // Published after the add, so count n reports the item at index n - 1.
            publishProgress(++mAppCount,packageInfos.size());
        }
        try {
            // An interruption is only printed, and the list is then returned even if some sizes
            // have not arrived.
            countDownLatch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return appInfoList;
    }

    @Override
    protected void onProgressUpdate(Integer... values) {

        try {
            AppInfoEvent event = new AppInfoEvent(values[0],values[1],false);
            // values[0] counts the items added, so the latest one is at values[0] - 1; the first
            // update, 0, has none, and its exception is swallowed.
            synchronized (appInfoList) {
                event.currentInfo = appInfoList.get(values[0] - 1);
            }
            EventBus.getDefault().post(event);
        } catch (Exception e) {
        }
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }

    @Override
    protected void onPostExecute(List<AppInfo> appInfos) {
        super.onPostExecute(appInfos);
        List<AppInfo> lstUser = new ArrayList<AppInfo>();
        List<AppInfo> lstSys = new ArrayList<AppInfo>();
        // Runs on the main thread after the worker returns; each item goes into exactly one of the
        // two lists by its user-app flag.
        for (AppInfo info : appInfos) {
            if (info.isUserApp ()) {
                lstUser.add(info);
            } else {
                lstSys.add(info);
            }
        }
        // Both numbers equal the final count, and the true flag marks this as the completing
        // event.
        AppInfoEvent event = new AppInfoEvent(mAppCount,mAppCount,true);
        event.setUserList(lstUser);
        event.setSystemList(lstSys);
        EventBus.getDefault().post(event);
    }

}
