/*
 * Turns one installed PackageInfo into an AppInfo for the app screens, reading label and icon
 * through the package manager and the rest from ApplicationInfo fields.
 */
package com.demo.junkcleaner.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.demo.junkcleaner.bean.AppInfo;

public class AppInfoUtil {

    /**
     * Label, icon, flags and paths of an installed package; the sizes are left at 0 for the
     * caller's size query.
     */
    public static AppInfo getAppInfo(Context context, PackageInfo packageInfo) {
        PackageManager pm = context.getPackageManager();
        ApplicationInfo applicationInfo = packageInfo.applicationInfo;
        AppInfo appInfo = new AppInfo();
        appInfo.setAppIcon(applicationInfo.loadIcon(pm));
        appInfo.setUid(applicationInfo.uid);
        // FLAG_SYSTEM clear means the package is a user app, not part of the system image.
        appInfo.setUserApp((applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0);
        // FLAG_EXTERNAL_STORAGE clear means the package lives on internal storage.
        appInfo.setInRom((applicationInfo.flags & ApplicationInfo.FLAG_EXTERNAL_STORAGE) == 0);
        appInfo.setAppName(applicationInfo.loadLabel(pm).toString());
        appInfo.setPackName(packageInfo.packageName);
        appInfo.setVersion(packageInfo.versionName);
        appInfo.setDataDir(applicationInfo.dataDir);
        // sourceDir is the path of the installed APK.
        appInfo.fileName = applicationInfo.sourceDir;
        // True because the data came from an installed package.
        appInfo.isInstall = true;
        return appInfo;
    }
}
