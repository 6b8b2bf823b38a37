/*
 * IntentService that brings the AppInfoEntity table in line with the installed packages. For each
 * package it builds an AppInfo, skips some by package name or label, and then either queues a new
 * entity or refreshes the stored one. Both batches are written at the end. onCreate records the
 * start time and opens the DAO before onHandleIntent runs on the worker thread, and onDestroy logs
 * the elapsed time once the service stops.
 */
package com.demo.junkcleaner.service;

import android.app.IntentService;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.demo.junkcleaner.BaseApplication;
import com.demo.junkcleaner.bean.AppInfo;
import com.demo.junkcleaner.entity.AppInfoEntity;
import com.demo.junkcleaner.entity.AppInfoEntityDao;
import com.demo.junkcleaner.util.AppInfoUtil;
import com.demo.junkcleaner.util.GreenDaoUtil;
import com.cyvirel.base_module.base_utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class LauncherService extends IntentService {

    AppInfoEntityDao appInfoEntityDao;
    /**
     * Start time in milliseconds, set in onCreate and read in onDestroy.
     */
    long time;

    public LauncherService() {
        super(LauncherService.class.getSimpleName());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        time = System.currentTimeMillis();
        LogUtils.d("--->start find all app info");
        appInfoEntityDao = GreenDaoUtil.getInstance().getDaoSession().getAppInfoEntityDao();
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        PackageManager pm = BaseApplication.getContext().getPackageManager();
        // Flag 0 requests only basic package data.
        List<PackageInfo> packages = pm.getInstalledPackages(0);
        List<AppInfoEntity> appInfos = new ArrayList<>();
        List<AppInfoEntity> upDataAppInfo = new ArrayList<>();
        try {
            for (PackageInfo packageInfo : packages) {
                AppInfo appInfo = AppInfoUtil.getAppInfo(BaseApplication.getContext(), packageInfo);
                if (TextUtils.equals(appInfo.getPackName(), "com.android.settings")) {
                    continue;
                }
                // The label checks are case-sensitive substring tests: a label "Income" contains
                // "com" and is skipped, while "Compass" is kept.
                if (appInfo.getAppName().contains("com")) {
                    continue;
                }
                if (appInfo.getAppName().contains("org")) {
                    continue;
                }
                // unique returns null when no row has this package name; greenDAO throws if
                // several rows match, and that exception ends the loop through the catch below.
                AppInfoEntity unique = appInfoEntityDao.queryBuilder().where(AppInfoEntityDao.Properties.PackName.eq(appInfo.getPackName())).unique();
                if (unique == null) {
                    AppInfoEntity entity = new AppInfoEntity();
                    entity.setAppName(appInfo.getAppName());
                    entity.setCacheSize(appInfo.getCacheSize());
                    entity.setCodeSize(appInfo.getCodeSize());
                    entity.setDataDir(appInfo.getDataDir());
                    entity.setFileName(appInfo.fileName);
                    entity.setPackName(appInfo.getPackName());
                    entity.setUserApp(appInfo.isUserApp());
                    entity.setVersion(appInfo.getVersion());
                    entity.setDataSize(appInfo.getDataSize());
                    entity.setIsInstall(appInfo.isInstall);
                    entity.setIsLocked(false);
                    entity.setIsSetLock(false);
                    // A new row starts unlocked, with a lock time of zero.
                    entity.setLockTime(0L);
                    appInfos.add(entity);
                } else {
                    // Refreshes size, path, version and install data; the stored app name and lock
                    // fields keep their saved values.
                    unique.setCacheSize(appInfo.getCacheSize());
                    unique.setCodeSize(appInfo.getCodeSize());
                    unique.setDataDir(appInfo.getDataDir());
                    unique.setFileName(appInfo.fileName);
                    unique.setPackName(appInfo.getPackName());
                    unique.setUserApp(appInfo.isUserApp());
                    unique.setVersion(appInfo.getVersion());
                    unique.setDataSize(appInfo.getDataSize());
                    unique.setIsInstall(appInfo.isInstall);
                    upDataAppInfo.add(unique);
                }
            }
        } catch (Exception e) {
            // An exception stops the loop, but the entities collected before it are still written
            // below, because the writes sit outside the try.
            e.printStackTrace();
        }
        if (appInfos.size() > 0) {
            // Inserts all new rows in a single transaction; the size checks skip empty batches.
            appInfoEntityDao.saveInTx(appInfos);
        }
        if (upDataAppInfo.size() > 0) {
            appInfoEntityDao.updateInTx(upDataAppInfo);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.d("---> initialize find all app info ：" + (System.currentTimeMillis() - time) + " ms");
    }
}
