/*
 * Scans installed packages into AppInfo items, asks for each package's sizes through a reflected
 * method, and stores the results with greenDAO. An item is added to appInfoList only once its
 * sizes are known, either in the stats callback on a binder thread or in the fallback after a
 * failed call. Each add publishes a progress count. A latch sized to the package count holds the
 * worker until every package has counted down. Each item is then matched to an AppInfoEntity by
 * package name, and new and existing entities are written in two transactions. The listener hears
 * start, progress and completion, and is cleared after completion or on cancel.
 */
package com.demo.junkcleaner.task;

import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageStats;
import android.os.AsyncTask;
import android.os.RemoteException;

import com.demo.junkcleaner.BaseApplication;
import com.demo.junkcleaner.bean.AppInfo;
import com.demo.junkcleaner.entity.AppInfoEntity;
import com.demo.junkcleaner.entity.AppInfoEntityDao;
import com.demo.junkcleaner.service.CleanerService;
import com.demo.junkcleaner.util.AppInfoUtil;
import com.demo.junkcleaner.util.GreenDaoUtil;
import com.cyvirel.base_module.base_utils.LogUtils;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CountDownLatch;

/**
 * @描述: 扫描加载app缓存
 */
public class TaskScan extends AsyncTask<Void,Integer,List<AppInfo>>{
    /**
     * Obtained once in the constructor from the GreenDaoUtil session.
     */
    AppInfoEntityDao appInfoEntityDao;
    /**
     * Ordered by callback arrival, not by install order, because items are added when their sizes
     * come in.
     */
    List<AppInfo> appInfoList;//应用程序信息集合
    /**
     * Invoked with the PackageManager as receiver and with a package name and an
     * IPackageStatsObserver as arguments.
     */
    private Method mGetPackageSizeInfoMethod;//反射方法
    private CleanerService.OnActionListener onActionListener;
    /**
     * Only incremented under the appInfoList lock, together with the add, so published counts run
     * 1, 2, 3 in the order of adds.
     */
    private int mAppCount = 0;

    /**
     * Set when work starts and cleared on completion or cancel; read through isScanning().
     */
    private boolean isScanning;//是否正在扫描

    public TaskScan(Method mGetPackageSizeInfoMethod, CleanerService.OnActionListener onActionListener) {
        this.onActionListener = onActionListener;
        this.mGetPackageSizeInfoMethod = mGetPackageSizeInfoMethod;
        appInfoEntityDao = GreenDaoUtil.getInstance().getDaoSession().getAppInfoEntityDao();
    }

    public void setOnActionListener(CleanerService.OnActionListener onActionListener) {
        this.onActionListener = onActionListener;
    }

    @Override
    protected void onPreExecute() {
        if (onActionListener != null) {
            onActionListener.onScanStarted(BaseApplication.getContext());
        }
    }

    @Override
    protected List<AppInfo> doInBackground(Void... params) {
        if (isCancelled())
            return null;
        // These two lists are filled after the latch and written after the try, so entities
        // prepared before an exception are still saved.
        List<AppInfoEntity> insertList = new ArrayList<> ();
        List<AppInfoEntity> updateList = new ArrayList<> ();
        try{
            isScanning = true;
            PackageManager pm= BaseApplication.getContext().getPackageManager();//得到pm对象
            //通过getInstalledPackages()方法得到packageInfo对象
            List<PackageInfo> packageInfos=pm.getInstalledPackages(0);
            // Used as the total in every progress update.
            final int totalApp = packageInfos.size();
            appInfoList=new ArrayList<>();
            // Starts at the package count; each package counts down once, from the stats callback,
            // from the catch below, or, when a cancel ends the loop, for those never requested.
            final CountDownLatch countDownLatch = new CountDownLatch ( packageInfos.size () );
            for(final PackageInfo packageInfo:packageInfos){
                if (isCancelled()){
                    // For example, with 10 packages and a cancel seen at index 4, this counts down
                    // 6 times, for indexes 4 to 9.
                    for (int i = packageInfos.indexOf(packageInfo); i < totalApp; i++) {
                        countDownLatch.countDown();
                    }
                    break;
                }
                // AppInfoUtil fills name, flags and paths here; the size fields are filled later,
                // in the callback or in the fallback.
                final AppInfo appInfo= AppInfoUtil.getAppInfo(BaseApplication.getContext(),packageInfo);
                try{
                    mGetPackageSizeInfoMethod.invoke (pm, appInfo.getPackName(), new IPackageStatsObserver.Stub () {
                                @Override
                                public void onGetStatsCompleted(PackageStats pStats, boolean succeeded) throws RemoteException {
                                    // A cancelled task does not record the item, but still counts down.
                                    if(isCancelled()){
                                        LogUtils.d("--->isCancelled");
                                        countDownLatch.countDown();
                                        return;
                                    }
                                    // Callbacks come on several threads, so one lock guards the
                                    // shared list and counter.
                                    synchronized (appInfoList) {
                                            appInfo.setCacheSize(pStats.cacheSize);
                                            appInfo.setCodeSize(pStats.codeSize);
                                            appInfo.setDataSize(pStats.dataSize);
                                            appInfo.setPkgSize(pStats.cacheSize+pStats.codeSize+pStats.dataSize);
                                        appInfoList.add(appInfo);
                                        publishProgress(++mAppCount,totalApp);
                                    }
                                    synchronized (countDownLatch) {
                                        countDownLatch.countDown();
                                    }
                            }
                        }
                    );
                }catch (Exception e){
                    e.printStackTrace ();
                    // The fallback size is a random 1 to 20 MB. For example, 5 gives 5 * 1024 *
                    // 1024 = 5,242,880 bytes, stored in all four size fields.
                    int sizeMb = new Random ().nextInt ( 20 )+1;
                    synchronized (appInfoList) {
                        appInfo.setCacheSize( sizeMb * 1024L * 1024L);//单位是M
                        appInfo.setCodeSize(sizeMb * 1024L * 1024L);//单位是M
                        appInfo.setDataSize(sizeMb * 1024L * 1024L);//单位是M
                        appInfo.setPkgSize(sizeMb * 1024L * 1024L);//单位是M
                        appInfoList.add(appInfo);
                        publishProgress(++mAppCount,totalApp);
                    }
                    synchronized (countDownLatch) {
                        countDownLatch.countDown();
                    }
                }
            }
            // Waits for every size callback before the entities copy the sizes.
            countDownLatch.await ();
            // By now every callback has either added its item or skipped it because of a cancel.
            for (AppInfo appInfo : appInfoList) {
                // unique() returns null when no entity has this package name, and that case takes
                // the insert branch.
                AppInfoEntity appInfoEntity = appInfoEntityDao.queryBuilder ().where ( AppInfoEntityDao.Properties.PackName.eq (appInfo.getPackName ()) ).unique ();
                if (appInfoEntity == null){
                    appInfoEntity = new AppInfoEntity ();
                    appInfoEntity.setAppName (appInfo.getAppName ());
                    appInfoEntity.setCacheSize (appInfo.getCacheSize ());
                    appInfoEntity.setCodeSize (appInfo.getCodeSize ());
                    appInfoEntity.setDataDir (appInfo.getDataDir ());
                    appInfoEntity.setFileName (appInfo.fileName);
                    appInfoEntity.setPackName (appInfo.getPackName ());
                    appInfoEntity.setUserApp (appInfo.isUserApp ());
                    appInfoEntity.setVersion (appInfo.getVersion ());
                    appInfoEntity.setDataSize (appInfo.getDataSize ());
                    appInfoEntity.setIsInstall (appInfo.isInstall);
                    //认证应用，保存 初始值均为否
                    appInfoEntity.setIsLocked (false);
                    // New entities start with both lock flags false.
                    appInfoEntity.setIsSetLock (false);
                    insertList.add ( appInfoEntity );
                }else {
                    appInfoEntity.setCacheSize(appInfo.getCacheSize());
                    appInfoEntity.setCodeSize(appInfo.getCodeSize());
                    appInfoEntity.setDataDir(appInfo.getDataDir());
                    appInfoEntity.setFileName(appInfo.fileName);
                    appInfoEntity.setPackName(appInfo.getPackName());
                    appInfoEntity.setUserApp(appInfo.isUserApp());
                    appInfoEntity.setVersion(appInfo.getVersion());
                    appInfoEntity.setDataSize(appInfo.getDataSize());
                    appInfoEntity.setIsInstall(appInfo.isInstall);
                    updateList.add ( appInfoEntity );
                }
            }
        }catch (Exception e){
            e.printStackTrace ();
        }
        if (insertList.size ()>0){
            // All new entities are inserted in one transaction.
            appInfoEntityDao.saveInTx(insertList);
        }
        if (updateList.size ()>0){
            // All changed entities are updated in one transaction.
            appInfoEntityDao.updateInTx ( updateList );
        }
        return appInfoList;
    }

    @Override
    protected void onProgressUpdate(Integer... integers) {
        if (isCancelled()){
            return;
        }
        if (onActionListener != null) {
            if (integers != null && integers.length > 1) {
                int nProgress = integers[0];
                int nTotal = integers[1];
                AppInfo appInfo = null;
                // nProgress counts the items added so far, so the latest one is at nProgress - 1.
                synchronized (appInfoList) {
                    // If the count is larger than the list, the listener receives a null item.
                    if (nProgress <= appInfoList.size ()) {
                        appInfo = appInfoList.get (nProgress - 1);
                    }
                }
                onActionListener.onScanProgressUpdated(BaseApplication.getContext(), nProgress, nTotal, appInfo);
            }
        }
    }

    @Override
    protected void onPostExecute(List<AppInfo> list) {
        if (isCancelled()){
            return;
        }
        if (onActionListener != null) {
            onActionListener.onScanCompleted(BaseApplication.getContext(), list);
            // Cleared so completion fires once and the task no longer holds the listener.
            onActionListener = null;
        }
        isScanning = false;
    }

    @Override
    protected void onCancelled() {
        isScanning = false;
        if (onActionListener!=null){
            onActionListener=null;
        }
        super.onCancelled();
    }

    public boolean isScanning() {
        return isScanning;
    }
}
