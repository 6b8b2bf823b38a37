/*
 * Robolectric tests for StorageUtil's size formatting and for AppInfoManager's lock state,
 * listing, search and deletion over the greenDAO store. setUp clears the static instance fields of
 * GreenDaoUtil and AppInfoManager so both singletons are rebuilt for each test. It then inserts
 * three rows directly through the DAO: two user apps and one system app.
 */
package com.demo.junkcleaner.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.demo.junkcleaner.bean.StorageSize;
import com.demo.junkcleaner.entity.AppInfoEntity;
import com.demo.junkcleaner.util.GreenDaoUtil;
import com.demo.junkcleaner.util.StorageUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StoreTest {

    private AppInfoManager manager;

    @Before
    public void setUp() {
        // Both fields are cleared before getInstance, so the manager is built on a new
        // GreenDaoUtil.
        ReflectionHelpers.setStaticField(GreenDaoUtil.class, "instance", null);
        ReflectionHelpers.setStaticField(AppInfoManager.class, "instance", null);
        manager = AppInfoManager.getInstance();
        store("com.cam", "Camera", true);
        store("com.clock", "Clock", true);
        store("com.sys", "System UI", false);
    }

    private static void store(String pkg, String name, boolean userApp) {
        AppInfoEntity entity = new AppInfoEntity();
        entity.setPackName(pkg);
        entity.setAppName(name);
        entity.setUserApp(userApp);
        GreenDaoUtil.getInstance().getDaoSession().getAppInfoEntityDao().insert(entity);
    }

    /**
     * Appends a semicolon after each name, so one string shows both order and count, e.g.
     * Clock;Camera;.
     */
    private static String names(List<AppInfoEntity> list) {
        StringBuilder names = new StringBuilder();
        for (AppInfoEntity entity : list) {
            names.append(entity.getAppName()).append(';');
        }
        return names.toString();
    }

    @Test
    public void convertStorageKeepsOneDecimalUpToAHundredUnits() {
        assertEquals("1023 B", StorageUtil.convertStorage(1023));
        assertEquals("1.5 KB", StorageUtil.convertStorage(1536));
        // 1023 B has no decimal and 1536 is 1.5 KB. 100 MiB still shows as 100.0 MB, while
        // 157286400 bytes, which is 150 MiB, shows as 150 MB; the decimal is kept up to a value of
        // 100 in the unit.
        assertEquals("100.0 MB", StorageUtil.convertStorage(100L * 1024 * 1024));
        assertEquals("150 MB", StorageUtil.convertStorage(157286400));
        assertEquals("1.0 GB", StorageUtil.convertStorage(1024L * 1024 * 1024));
        // The same split as value and suffix: 1536 gives 1.5f and KB.
        StorageSize size = StorageUtil.convertStorageSize(1536);
        assertEquals("KB", size.suffix);
        assertEquals(1.5f, size.value, 0f);
        assertEquals("B", StorageUtil.convertStorageSize(1023).suffix);
    }

    @Test
    public void lockCountsOnlyWhenSetAndEnabled() {
        manager.enableLock("com.cam", true);
        // Enabling alone does not lock the app; isLocked also needs the set state, as the next two
        // asserts show.
        assertFalse(manager.isLocked("com.cam"));
        manager.setAppLockState("com.cam", true);
        assertTrue(manager.isSetLocked("com.cam"));
        assertTrue(manager.isLocked("com.cam"));
        // An unknown package gets no row: setting its lock state leaves isSetLocked false, and
        // findInfoByPackName returns null.
        manager.setAppLockState("com.unknown", true);
        assertFalse(manager.isSetLocked("com.unknown"));
        assertNull(manager.findInfoByPackName("com.unknown"));
    }

    @Test
    public void listsSplitUserAndSystemAppsWithLockedOnesFirst() {
        manager.setAppLockState("com.clock", true);
        // Clock is locked, so it is listed before Camera; System UI is the only system app and
        // appears only in the system list.
        assertEquals("Clock;Camera;", names(manager.getAllUserApp()));
        assertEquals("System UI;", names(manager.getAllSystemApp()));
        // ame occurs inside Camera only, so the search matches part of a name.
        assertEquals("Camera;", names(manager.findAppByName("ame")));
        manager.deletePkgByName("com.cam");
        // Deleting one of the three rows leaves two.
        assertEquals(2, manager.getAllInfoInDb().size());
    }
}
