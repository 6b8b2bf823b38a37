package com.demo.junkcleaner.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.demo.junkcleaner.entity.AppInfoEntity;
import com.demo.junkcleaner.util.GreenDaoUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class LauncherServiceTest {

    private static void install(String pkg, String label, String version) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.versionName = version;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.flags = ApplicationInfo.FLAG_INSTALLED;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    private static void runService() {
        LauncherService service = Robolectric.buildService(LauncherService.class).create().get();
        service.onHandleIntent(new Intent());
    }

    @Test
    public void storesOneRowPerAppAndUpdatesThemOnTheNextRun() {
        ReflectionHelpers.setStaticField(GreenDaoUtil.class, "instance", null);
        install("com.android.settings", "Settings", "1");
        install("a.notes", "Notes", "1");
        install("a.maps", "Maps", "1");
        install("a.unnamed", "a.unnamed.compat", "1");
        runService();
        install("a.notes", "Notes", "2");
        runService();
        List<AppInfoEntity> rows = GreenDaoUtil.getInstance().getDaoSession().getAppInfoEntityDao().loadAll();
        Map<String, String> versions = new HashMap<>();
        for (AppInfoEntity row : rows) {
            versions.put(row.getPackName(), row.getVersion());
        }
        assertEquals(rows.size(), versions.size());
        assertEquals("2", versions.get("a.notes"));
        assertEquals("1", versions.get("a.maps"));
        assertFalse(versions.containsKey("com.android.settings"));
        assertFalse(versions.containsKey("a.unnamed"));
    }
}
