/*
 * Checks that running LauncherService against Robolectric's package list stores exactly one
 * greenDAO row for each package it keeps. It also checks that the packages this test expects to be
 * left out get no row. A second run, after a package's version changes, must update that row
 * rather than add one.
 */
package com.demo.junkcleaner.service;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.demo.junkcleaner.entity.AppInfoEntity;
import com.demo.junkcleaner.entity.AppInfoEntityDao;
import com.demo.junkcleaner.util.GreenDaoUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LauncherServiceTest {

    /**
     * Registers the package with Robolectric's package manager, so the service sees it as
     * installed. The label goes in nonLocalizedLabel, so loading the label needs no string
     * resources.
     */
    private static void install(String packageName, String label, String version) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.versionName = version;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /**
     * Selects the stored rows whose PackName equals the package, so a duplicate shows up as a size
     * above 1.
     */
    private static List<AppInfoEntity> rows(AppInfoEntityDao dao, String packageName) {
        return dao.queryBuilder().where(AppInfoEntityDao.Properties.PackName.eq(packageName)).list();
    }

    @Test
    public void storesOneRowPerPackageSkippingNamedOnesAndUpdatesOnTheNextRun() {
        install("com.example.alpha", "Alpha", "1.0");
        install("com.example.beta", "Beta", "1.0");
        install("com.android.settings", "Settings", "1.0");
        install("com.example.named", "Tool com", "1.0");
        install("com.example.org", "The org app", "1.0");
        // The controller calls the service's intent handling on this thread, so the rows are
        // written before the asserts below run.
        Robolectric.buildIntentService(LauncherService.class).create().handleIntent().destroy();

        AppInfoEntityDao dao = GreenDaoUtil.getInstance().getDaoSession().getAppInfoEntityDao();
        assertEquals(1, rows(dao, "com.example.alpha").size());
        assertEquals(1, rows(dao, "com.example.beta").size());
        assertTrue(rows(dao, "com.android.settings").isEmpty());
        assertTrue(rows(dao, "com.example.named").isEmpty());
        assertTrue(rows(dao, "com.example.org").isEmpty());
        // The table size after the first run, kept so the second run can be shown to add no rows.
        long count = dao.count();

        // Installing the same package name again replaces its PackageInfo, so only versionName
        // changes, from 1.0 to 2.0.
        install("com.example.alpha", "Alpha", "2.0");
        Robolectric.buildIntentService(LauncherService.class).create().handleIntent().destroy();

        // An unchanged count together with the new version means the row for alpha was updated in
        // place.
        assertEquals(count, dao.count());
        assertEquals("2.0", rows(dao, "com.example.alpha").get(0).getVersion());
    }
}
