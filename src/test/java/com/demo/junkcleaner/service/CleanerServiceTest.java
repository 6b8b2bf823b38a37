/*
 * Robolectric tests for CleanerService's cache scan, cache clean, process scan, file search and
 * start command, called through the instance its binder returns. A custom shadow makes
 * freeStorageAndNotify answer on the main looper, so cleaning can complete. Each test adds
 * packages to the shadow package manager with chosen flags and PackageStats, then starts a task
 * with a listener. idleUntil then pumps the main looper until the listener fills an
 * AtomicReference. setUp first clears the GreenDaoUtil and AppInfoManager singletons, so stored
 * app rows start fresh.
 */
package com.demo.junkcleaner.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.ApplicationPackageManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.IPackageDataObserver;
import android.content.pm.PackageInfo;
import android.content.pm.PackageStats;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.demo.junkcleaner.bean.AppInfo;
import com.demo.junkcleaner.bean.AppProcessInfo;
import com.demo.junkcleaner.db.AppInfoManager;
import com.demo.junkcleaner.entity.AppInfoEntityDao;
import com.demo.junkcleaner.util.FileUtil;
import com.demo.junkcleaner.util.GreenDaoUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowApplicationPackageManager;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = CleanerServiceTest.FreeingPackageManager.class)
public class CleanerServiceTest {

    /** Robolectric's package manager never answers freeStorageAndNotify; the system does, later. */
    @Implements(value = ApplicationPackageManager.class, isInAndroidSdk = false)
    public static class FreeingPackageManager extends ShadowApplicationPackageManager {
        @Implementation
        protected void freeStorageAndNotify(long size, IPackageDataObserver observer) {
            // Posting the reply instead of calling it inline makes the observer run later on the
            // main thread, as a system reply would.
            new Handler(Looper.getMainLooper()).post(() -> {
                try {
                    // Reports success with no package name.
                    observer.onRemoveCompleted(null, true);
                } catch (RemoteException e) {
                    // A RemoteException is rethrown unchecked so that it surfaces from the posted
                    // runnable.
                    throw new IllegalStateException(e);
                }
            });
        }
    }

    private ServiceController<CleanerService> controller;
    private CleanerService service;

    @Before
    public void setUp() {
        ReflectionHelpers.setStaticField(GreenDaoUtil.class, "instance", null);
        ReflectionHelpers.setStaticField(AppInfoManager.class, "instance", null);
        controller = Robolectric.buildService(CleanerService.class).create();
        // The tests reach the service through its binder, as a bound client would.
        service = ((CleanerService.CleanerServiceBinder) controller.get().onBind(new Intent())).getService();
    }

    static void install(String pkg, boolean system, PackageStats stats) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        // FLAG_INSTALLED is always set; FLAG_SYSTEM is added only when system is true.
        info.applicationInfo.flags = ApplicationInfo.FLAG_INSTALLED | (system ? ApplicationInfo.FLAG_SYSTEM : 0);
        // The stats are registered with the package so that size queries for it return them.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addPackage(info, stats);
    }

    /**
     * Waits about 5 s at most: each of 500 rounds idles the main looper and sleeps 10 ms, and the
     * loop stops once done is set. A timeout does not fail here; the caller's asserts then see
     * null.
     */
    static void idleUntil(AtomicReference<?> done) throws InterruptedException {
        for (int i = 0; i < 500 && done.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void scanCacheReportsProgressAndEveryPackageWithItsCacheSize() throws Exception {
        PackageStats stats = new PackageStats("com.a");
        stats.cacheSize = 3000;
        install("com.a", false, stats);
        PackageStats stats2 = new PackageStats("com.b");
        stats2.cacheSize = 5000;
        // com.b is a system app, and it is still expected in the result below.
        install("com.b", true, stats2);
        final List<Integer> progress = new ArrayList<>();
        final AtomicReference<List<AppInfo>> done = new AtomicReference<>();
        service.scanCache(new CleanerService.OnActionListener() {
            public void onScanStarted(Context context) {
                progress.add(0);
            }

            public void onScanProgressUpdated(Context context, int current, int max, AppInfo appInfo) {
                progress.add(appInfo == null ? -1 : current);
            }

            public void onScanCompleted(Context context, List<AppInfo> apps) {
                done.set(apps);
            }
        });
        idleUntil(done);
        // The expected count is read from the package manager, because it can list packages beyond
        // the two installed here.
        int installed = RuntimeEnvironment.getApplication().getPackageManager().getInstalledPackages(0).size();
        assertEquals(installed, done.get().size());
        // One start entry plus one update per package; for example, 3 packages give 4 entries.
        assertEquals(installed + 1, progress.size());
        // No update may carry a null AppInfo.
        assertFalse(progress.contains(-1));
        Map<String, Long> cache = new HashMap<>();
        for (AppInfo app : done.get()) {
            cache.put(app.getPackName(), app.getCacheSize());
        }
        assertEquals(3000L, (long) cache.get("com.a"));
        assertEquals(5000L, (long) cache.get("com.b"));
        // The scan must report itself finished once its callback has run.
        assertFalse(service.isScanning());
        // The stored rows keep the sizes that the callbacks brought.
        assertEquals(3000L, (long) GreenDaoUtil.getInstance().getDaoSession().getAppInfoEntityDao().queryBuilder()
                .where(AppInfoEntityDao.Properties.PackName.eq("com.a")).unique().getCacheSize());
    }

    /** Cancelled (without interrupt) once its first answer is queued, a task still ends its worker. */
    private static void cancelWhileWaiting(AsyncTask<?, ?, ?> task) throws InterruptedException {
        // Waits until the main looper has something queued, which is taken as the task's first
        // answer.
        for (int i = 0; i < 500 && shadowOf(Looper.getMainLooper()).isIdle(); i++) {
            Thread.sleep(10);
        }
        // false means the worker thread is not interrupted, so it has to notice the cancel itself.
        task.cancel(false);
        for (int i = 0; i < 500 && task.getStatus() != AsyncTask.Status.FINISHED; i++) {
            // Idling lets the task's final callback run on the main thread, which is what moves it
            // to FINISHED.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Fails if the worker never ended within about 5 s.
        assertEquals(AsyncTask.Status.FINISHED, task.getStatus());
    }

    @Test
    public void cancelledScanAndCleanEndTheirWorkers() throws Exception {
        for (int i = 0; i < 5; i++) {
            // Several packages leave the scan work to do when it is cancelled.
            install("com.p" + i, false, new PackageStats("com.p" + i));
        }
        // A null listener is passed, because only the task's status is checked.
        service.scanCache(null);
        cancelWhileWaiting(service.getTaskScan());
        service.cleanCache(null);
        cancelWhileWaiting(service.getTaskClean());
    }

    @Test
    public void cleanCacheReportsStartAndCompletionEveryTime() throws Exception {
        // Two rounds on the same service check that a second clean reports again.
        for (int i = 0; i < 2; i++) {
            final List<String> calls = new ArrayList<>();
            final AtomicReference<Long> done = new AtomicReference<>();
            service.cleanCache(new CleanerService.OnCleanListener() {
                public void onCleanStarted(Context context) {
                    calls.add("started");
                }

                public void onCleanCompleted(Context context, long cacheSize) {
                    done.set(cacheSize);
                }
            });
            idleUntil(done);
            assertEquals(Arrays.asList("started"), calls);
            // Exactly one start per clean, and the completion carries a size of 0 here.
            assertEquals(0L, (long) done.get());
        }
    }

    @Test
    public void scanProcessNamesProcessesAndFlagsSystemOnes() throws Exception {
        install("com.user", false, new PackageStats("com.user"));
        install("com.sys", true, new PackageStats("com.sys"));
        List<ActivityManager.RunningAppProcessInfo> running = new ArrayList<>();
        // The names cover an installed user app, an installed system app, a secondary process of
        // an uninstalled package, and a name with no package.
        for (String name : new String[]{"com.user", "com.sys", "com.gone:remote", "kernel_helper"}) {
            ActivityManager.RunningAppProcessInfo p = new ActivityManager.RunningAppProcessInfo();
            p.processName = name;
            running.add(p);
        }
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(running);
        final AtomicReference<List<AppProcessInfo>> done = new AtomicReference<>();
        service.scanProcess(new CleanerService.OnScanProcessListener() {
            public void onScanProgressUpdated(Context context, int current, int max, AppProcessInfo appInfo) {
            }

            public void onScanProcessCompleted(Context context, List<AppProcessInfo> apps) {
                done.set(apps);
            }
        });
        idleUntil(done);
        // A secondary process of a package that is not installed is listed too.
        assertEquals(4, done.get().size());
        // Results keep the running-process order, and appName is the process name.
        assertEquals("com.user", done.get().get(0).appName);
        assertFalse(done.get().get(0).isSystem);
        assertTrue(done.get().get(1).isSystem);
        assertEquals("com.gone:remote", done.get().get(2).appName);
        assertEquals("kernel_helper", done.get().get(3).appName);
        // kernel_helper matches no installed package, yet it is flagged as system.
        assertTrue(done.get().get(3).isSystem);
    }

    @Test
    public void findFileReportsFilesOfTheGivenSuffixes() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        new File(root, "Download").mkdirs();
        new File(root, "deep/er").mkdirs();
        // c.APK differs from a.apk only by case, d.tar.log has two dots, and Download and deep/er
        // hold nested files.
        for (String name : new String[]{"a.apk", "b.txt", "c.APK", "d.tar.log", "Download/e.zip", "deep/er/f.log"}) {
            assertTrue(new File(root, name).createNewFile());
        }
        final List<String> matched = new ArrayList<>();
        final List<String> found = new ArrayList<>();
        final AtomicReference<Boolean> done = new AtomicReference<>();
        service.findFile(new String[]{"apk", "log"}, new FileUtil.OnFileMatchingListener() {
            public void onFileFinding(File file) {
                found.add(file.getName());
            }

            public void onFileMatching(File file, String suffix) {
                matched.add(file.getName() + ":" + suffix);
            }

            public void onFileComplete() {
                done.set(true);
            }
        });
        idleUntil(done);
        // All six files reach onFileFinding, including those in subdirectories.
        assertEquals(6, found.size());
        matched.sort(null);
        // Sorted, the list shows that c.APK is not matched, d.tar.log matches log, and e.zip is
        // reported with suffix zip although only apk and log were asked for.
        assertEquals(Arrays.asList("a.apk:apk", "d.tar.log:log", "e.zip:zip", "f.log:log"), matched);
    }

    @Test
    public void cleanAndExitStartCommandRunsAScan() throws Exception {
        // A start command carrying ACTION_CLEAN_AND_EXIT must start a scan task; the loop then
        // waits up to about 5 s for it to finish.
        controller.withIntent(new Intent(CleanerService.ACTION_CLEAN_AND_EXIT)).startCommand(0, 1);
        for (int i = 0; i < 500 && service.getTaskScan().getStatus() != AsyncTask.Status.FINISHED; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(AsyncTask.Status.FINISHED, service.getTaskScan().getStatus());
    }
}
